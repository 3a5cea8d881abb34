package com.bridabex.subtemp.model.settingsjson

import com.google.gson.JsonObject

/**
 * The body that saves settings to the cloud: the account part, the store part, or both.
 */
data class SettingsJSON(
    val developerMode: String,
    val accountSettings: AccountSettingsJSON?,
    val storeSettings: JsonObject?
)
