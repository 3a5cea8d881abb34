package com.bridabex.subtemp.settings.notifications.model.responsebody

/** The server's answer to registering or activating a phone number; the app reads none of its fields yet. */
class RegisterAndActivatePhoneResult
