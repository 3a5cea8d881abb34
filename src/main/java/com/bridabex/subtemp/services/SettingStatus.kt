package com.bridabex.subtemp.services

import org.json.JSONObject
import java.util.Date

/**
 * What loading one kind of cloud settings gave: new settings (stored), no change since the date
 * the app has, or no settings on the server.
 */
sealed class SettingStatus {
    class Loaded(val json: JSONObject, val lastModifiedDate: Date) : SettingStatus()
    object UpToDate : SettingStatus()
    object NotAvailable : SettingStatus()
}

/**
 * inventory is null when the inventory app's settings were not requested.
 */
data class SettingResult(val store: SettingStatus, val account: SettingStatus, val inventory: SettingStatus?)

data class ParsedSettings(val json: JSONObject?, val lastModifiedDate: Date?)

/**
 * The kinds of cloud settings: the query parameter that sends the date the app has, and the keys
 * of the settings and of their date in the reply.
 */
enum class SettingsType(val queryParamKey: String, val settingsKey: String, val lastModifiedDateKey: String) {
    Account("accountSettingsModifiedSince", "accountSettings", "lastModifiedAccountSettings"),
    Store("storeSettingsModifiedSince", "storeSettings", "lastModifiedStoreSettings"),
}
