/*
 * Binds the add/edit user dialog to its view model. Each screen state is split into fields that
 * are pushed into the text boxes, the role label and the role popup, and the widgets' edits, taps
 * and back presses are turned into AddUserEvent values for the view model's sink. One role popup
 * is built when the layout is created and serves both ways: state updates refill its items, and a
 * pick from it is sent back as an event.
 */
package com.bridabex.users.userManagementFlows.addUser

import android.graphics.Color
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.feedbacktree.flow.ui.views.LayoutBinder
import com.feedbacktree.flow.ui.views.core.ViewBinding
import com.feedbacktree.flow.ui.views.core.backPresses
import com.feedbacktree.flow.utils.mapNotNull
import com.bridabex.feedbackTreeUtils.context
import com.bridabex.feedbackTreeUtils.extensions.watchChanges
import com.bridabex.feedbackTreeUtils.extensions.watchClicks
import com.bridabex.ui.widgets.FilterItem
import com.bridabex.ui.widgets.FilterPopup
import com.bridabex.ui.widgets.filterChanged
import com.bridabex.users.R
import com.bridabex.users.databinding.DialogAddEditUserBinding
import com.bridabex.users.flows.addUser.AddEditUserViewModel
import com.bridabex.users.flows.addUser.AddUserEvent
import com.bridabex.users.utils.mapDistinct

/**
 * The inflate function builds the dialog's view binding and AddEditUserViewModel::sink is named as
 * the receiver for events; the lambda wires that binding, with `view` as the inflated binding.
 */
val AddEditUserLayout: ViewBinding<AddEditUserViewModel> = LayoutBinder.create(
    DialogAddEditUserBinding::inflate,
    AddEditUserViewModel::sink
) { view ->

    // Setup role popup
    val rolePopup = FilterPopup<AddUserEvent>(
        view.context,
        view.textRolePopup,
        textColor = R.color.common_link_button_text,
        textSize = view.textRolePopup.textSize
    )

    // setOnClickListener also makes the view clickable, so the isClickable value set later from
    // state must come after this line to have any effect. While the role is disabled, taps do not
    // open the popup.
    view.textRolePopup.setOnClickListener { rolePopup.show() }

    // The failure toast skips null values and then drops a toast equal to the one before it, so a
    // later state that still carries the same failure does not show it again. The back button and
    // the Cancel button both send CancelRequested, so they end the dialog the same way.
    bind { screen ->
        subscriptions = listOf(
            // First name
            screen
                .mapDistinct { it.getUserFirstName() }
                .subscribe { view.editTextAddEditFirstName.setText(it) },
            // Last name
            screen
                .mapDistinct { it.getUserLastName() }
                .subscribe { view.editTextAddEditLastName.setText(it) },
            // Employee Id
            screen
                .mapDistinct { it.employeeId }
                .subscribe { view.editTextAddEditEmployeeID.setText(it) },
            // PIN
            screen
                .mapDistinct { it.getPin() }
                .subscribe { view.editTextAddEditPin.setText(it) },
            // PIN hint
            screen
                .mapDistinct { it.getPinHint() }
                .subscribe { view.editTextAddEditPin.hint = it },
            // Role
            screen
                .mapDistinct { it.getRole() }
                .subscribe { view.textRolePopup.text = it },
            // Role popup data
            screen
                .mapDistinct { update -> update.getRolePopupDataList().map { data -> FilterItem(data.title, data.selected, data.event) } }
                .subscribe { rolePopup.updateFilters(it) },
            // Role text is only clickable and link-colored while enabled
            screen
                .mapDistinct { it.getRoleButtonEnabled() }
                .subscribe { enabled ->
                    view.textRolePopup.isClickable = enabled
                    // Enabled text takes the link color from resources, and disabled text takes
                    // the fixed Color.GRAY. The color is set again each time the enabled flag
                    // changes.
                    view.textRolePopup.setTextColor(
                        if (enabled) ContextCompat.getColor(view.context, R.color.common_link_button_text) else Color.GRAY
                    )
                },
            screen
                .mapNotNull { it.getFailureToast() }
                .distinctUntilChanged()
                .subscribe { toast ->
                    Toast.makeText(view.context, toast.message, Toast.LENGTH_LONG).show()
                },
        )

        // Bind events
        events = listOf(
            // First name changes
            view.editTextAddEditFirstName
                .watchChanges { AddUserEvent.EnteredFirstName(it) },
            // Last name changes
            view.editTextAddEditLastName
                .watchChanges { AddUserEvent.EnteredLastName(it) },
            // Employee Id changes
            view.editTextAddEditEmployeeID
                .watchChanges { AddUserEvent.EnteredEmployeeId(it) },
            // PIN changes
            view.editTextAddEditPin
                .watchChanges { AddUserEvent.EnteredPin(it) },
            // Role popup selection changed
            rolePopup.filterChanged(),
            // Save button clicked
            view.btnAddEditSave
                .watchClicks { AddUserEvent.SaveRequested },
            // Cancel button clicked
            view.btnAddEditCancel
                .watchClicks { AddUserEvent.CancelRequested },
            // Back button presses
            view.root.backPresses().map { AddUserEvent.CancelRequested }
        )
    }
}
