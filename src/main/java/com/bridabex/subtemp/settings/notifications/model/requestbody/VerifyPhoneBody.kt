package com.bridabex.subtemp.settings.notifications.model.requestbody

/** The code that activates a registered phone number. */
data class VerifyPhoneBody(val code: String)
