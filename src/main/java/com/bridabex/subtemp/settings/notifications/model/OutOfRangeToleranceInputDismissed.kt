package com.bridabex.subtemp.settings.notifications.model

/**
 * No-op callback: dismissing the input leaves the parameter and label unchanged.
 */
object OutOfRangeToleranceInputDismissed : () -> Unit {
    override fun invoke() {
    }
}
