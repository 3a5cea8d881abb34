package com.bridabex.subtemp.rxfeedback

/**
 * An identifiable representation of how an alert dialog should be presented.
 *
 * @property id - A unique id for this alert. Used to diff alerts.
 * @property title - The title of the alert.
 * @property message - The message of the alert.
 * @property positiveAction - The optional action that should be taken when the positive button is pressed.
 * @property negativeAction - The optional action that should be taken when the negative button is pressed.
 * @property neutralAction - The optional action that should be taken when the neutral button is pressed.
 * @property dismissEvent - An optional event emitted when the alert is cancelled.
 */
data class Alert<Event> (
        val id: String,
        val title: String,
        val message: String,
        val positiveAction: AlertAction<Event>? = null,
        val negativeAction: AlertAction<Event>? = null,
        val neutralAction: AlertAction<Event>? = null,
        val dismissEvent: Event
) {
    // Alerts are identified by their id only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match rather than an is-check, so an instance of a subclass never equals an
        // Alert.
        if (Alert::class.java != other?.javaClass) return false

        other as Alert<*>

        // Title, message, actions and dismissEvent play no part, so a changed message under the
        // same id still compares equal.
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // Built from the id alone so that equal alerts always share a hash code.
        return id.hashCode()
    }
}
