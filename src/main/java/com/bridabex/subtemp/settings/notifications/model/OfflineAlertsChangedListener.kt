/*
 * Function object that forwards each invocation straight to the supplied onChanged callback.
 */
package com.bridabex.subtemp.settings.notifications.model

class OfflineAlertsChangedListener(
    private val onChanged: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onChanged()
    }
}
