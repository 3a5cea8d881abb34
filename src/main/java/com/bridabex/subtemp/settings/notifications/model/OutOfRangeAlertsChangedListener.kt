/*
 * Function object that forwards each invocation straight to the supplied onChanged callback.
 */
package com.bridabex.subtemp.settings.notifications.model

class OutOfRangeAlertsChangedListener(
    private val onChanged: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onChanged()
    }
}
