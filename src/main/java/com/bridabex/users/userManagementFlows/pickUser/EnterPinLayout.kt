/*
 * Binds the PIN entry screen to its EnterPinViewModel by setting up a keypad grid and a back label
 * once, then binding per screen. Keypad presses are pushed into a PublishSubject, so they join the
 * sign-in clicks and back presses as one list of PickUserAction events.
 */
package com.bridabex.users.userManagementFlows.pickUser

import androidx.recyclerview.widget.GridLayoutManager
import com.feedbacktree.flow.ui.views.LayoutBinder
import com.feedbacktree.flow.ui.views.core.ViewBinding
import com.feedbacktree.flow.ui.views.core.backPresses
import com.jakewharton.rxbinding3.view.clicks
import com.bridabex.feedbackTreeUtils.context
import com.bridabex.users.R
import com.bridabex.users.databinding.EnterPinUserBinding
import com.bridabex.users.flows.pickUser.EnterPinViewModel
import com.bridabex.users.flows.pickUser.PickUserAction
import com.bridabex.users.utils.mapDistinct
import io.reactivex.subjects.PublishSubject

val EnterPinLayout: ViewBinding<EnterPinViewModel> = LayoutBinder.create(
    EnterPinUserBinding::inflate,
    EnterPinViewModel::sink,
    { view ->
        val keypadSubject = PublishSubject.create<PickUserAction>()
        // The adapter's callback forwards each keypad event into the subject.
        val keypadAdapter = KeypadAdapter(KeypadButton.userPinKeypad()) { event ->
            keypadSubject.onNext(event)
        }

        view.keypad.layoutManager = GridLayoutManager(view.context, 4)
        view.keypad.adapter = keypadAdapter
        view.actionBar.leftItems {
            // The click handler here is empty; taps are read later through button("back"), so this
            // id must match that lookup.
            label(view.context.getString(R.string.back), id = "back") {}
        }

        bind { screen ->
            subscriptions = listOf(
                screen.map { it.userPin }
                    .subscribe { view.pinText.text = it.toString() },

                screen.map { it.currentUserName }
                    .subscribe { view.userNameText.text = it },

                screen.mapDistinct { it.storeDisplayName }
                    .subscribe { view.actionBar.setLogo(it) },

                screen.map { it.state.input.buttonTitle }
                    .subscribe { view.signInButton.text = it.toString() }
            )

            // Both the action bar back button and the system back press map to Dismissed, so
            // either one ends the screen the same way.
            events = listOf(
                keypadSubject,
                view.signInButton.clicks().map { PickUserAction.Submitted },
                view.actionBar.button("back").clicks().map { PickUserAction.Dismissed },
                view.root.backPresses().map { PickUserAction.Dismissed }
            )
        }
    }
)
