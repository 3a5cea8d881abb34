package com.bridabex.subtemp.rxfeedback

/**
 * An identifiable representation of how an alert dialog should be presented.
 *
 * @property id - A unique id for this alert. Used to diff alerts.
 * @property title - The title of the alert.
 */
data class BottomSheetAlert<Event> (
        val id: String,
        val title: String,
        val cancelButtonEvent: Event,
        val alertActions: List<AlertAction<Event>?>
) {
    // Bottom sheet alerts are identified by their id only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so a subclass instance never compares equal.
        if (BottomSheetAlert::class.java != other?.javaClass) return false

        other as BottomSheetAlert<*>

        // Title, cancel event and actions are ignored when comparing.
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the id alone to stay consistent with equals.
        return id.hashCode()
    }
}
