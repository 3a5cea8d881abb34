/*
 * Binds the change-PIN dialog layout to its view model. Screens set the displayed user name.
 * Clicks on the cancel and save buttons become ChangePinEvent values, which go to the view model's
 * sink.
 */
package com.bridabex.users.userManagementFlows.changePin

import com.feedbacktree.flow.ui.views.LayoutBinder
import com.feedbacktree.flow.ui.views.core.ViewBinding
import com.jakewharton.rxbinding3.view.clicks
import com.bridabex.users.flows.changePin.ChangePinEvent
import com.bridabex.users.flows.changePin.ChangePinViewModel
import com.bridabex.users.utils.mapDistinct
import com.bridabex.users.databinding.DialogChangePinBinding

val ChangePinLayout: ViewBinding<ChangePinViewModel> = LayoutBinder.create<ChangePinViewModel, ChangePinEvent, DialogChangePinBinding>(
    { inflater, container, attacher -> DialogChangePinBinding.inflate(inflater, container, attacher) },
    ChangePinViewModel::sink
) { view ->
    bind { screens ->

        setSubscriptions(listOf(
                screens.mapDistinct { it.userFullName }.subscribe {
                    view.userNameText.text = it
                }
        ))

        // The cast widens the element type, so the cancel and save streams share the
        // ChangePinEvent type that setEvents takes as one list.
        val cancelEvents = view.cancelButton.clicks()
                .map { ChangePinEvent.Dismissed as ChangePinEvent}

        val saveEvents = view.saveButton.clicks()
                .map {
                    // Both PIN fields are read at click time, so each event carries whatever text
                    // the inputs hold when save is pressed.
                    ChangePinEvent.SaveClicked(
                            view.currentPinInput.text,
                            view.newPinInput.text
                    ) as ChangePinEvent
                }

        setEvents(
                listOf(
                        cancelEvents,
                        saveEvents,
                )
        )
    }
}
