package com.bridabex.subtemp.settings.notifications.model

/**
 * Checks the text entered for one notification-rule parameter before it is taken.
 */
fun interface NotificationParameterValidator {
    fun isValid(value: String): Boolean
}
