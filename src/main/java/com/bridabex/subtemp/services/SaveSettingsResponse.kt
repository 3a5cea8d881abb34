package com.bridabex.subtemp.services

import java.util.Date

/**
 * The dates the server gave the settings it saved; a kind of settings not sent has none.
 */
data class SaveSettingsResponse(val lastModifiedAccountSettings: Date? = null, val lastModifiedStoreSettings: Date? = null)
