package com.bridabex.subtemp.rxfeedback

/**
 * A representation of an alert dialog button and its corresponding action.
 *
 * @property title - The title of the button.
 * @property event - The event that should be emitted when the button is pressed.
 */
data class AlertAction<Event> (
        val title: String,
        val event: Event
)
