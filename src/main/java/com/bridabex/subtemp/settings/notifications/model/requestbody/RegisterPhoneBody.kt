package com.bridabex.subtemp.settings.notifications.model.requestbody

/** The phone number to register for the store's notifications. */
data class RegisterPhoneBody(val phoneNumber: String)
