/*
 * Device-local key-value settings kept in SharedPreferences under the name "NomeMpSettings". Each
 * nullable property removes its key when set to null, so reading it back gives null rather than an
 * old value; fetchLogs instead reads false when unset. ETags are kept per store under keys made of
 * a prefix and the store number, and resetSyncEtags clears them together.
 */
package com.bridabex.nomeMp.data

import com.bridabex.delightUtils.platformContext
import com.russhwolf.settings.Settings
import com.russhwolf.settings.SharedPreferencesSettings

/**
 * The shared core's own settings, kept on the device: the terminal's location and sign-in rule,
 * the reseller's support details, and the ETags of the last config syncs of each store.
 */
object NomeMpSettings {
    /**
     * Created lazily on first access, so platformContext must be ready before any property is read
     * or written.
     */
    private val settings: Settings by lazy { SharedPreferencesSettings.Factory(platformContext).create("NomeMpSettings") }

    var locationId: String?
        get() = settings.getStringOrNull("locationId")
        set(value) = put("locationId", value)

    /**
     * Booleans need their own null branch because put only writes strings.
     */
    var nomeLoginRequired: Boolean?
        get() = settings.getBooleanOrNull("nomeLoginRequired")
        set(value) = if (value == null) settings.remove("nomeLoginRequired") else settings.putBoolean("nomeLoginRequired", value)

    var resellerSupportEmail: String?
        get() = settings.getStringOrNull("resellerSupportEmail")
        set(value) = put("resellerSupportEmail", value)

    var resellerKbUrl: String?
        get() = settings.getStringOrNull("resellerKbUrl")
        set(value) = put("resellerKbUrl", value)

    var resellerChatSupported: Boolean?
        get() = settings.getBooleanOrNull("resellerChatSupported")
        set(value) = if (value == null) settings.remove("resellerChatSupported") else settings.putBoolean("resellerChatSupported", value)

    /** Whether the app should send its logs with the next config update. */
    var fetchLogs: Boolean
        get() = settings.getBoolean("fetchLogs", false)
        set(value) = settings.putBoolean("fetchLogs", value)

    /**
     * For store "12" the key is "querySettingsEtag_12"; both ETag prefixes end in "Etag_", which
     * resetSyncEtags matches.
     */
    fun getPortalQuerySettingsSyncEtag(storeNumber: String): String? = settings.getStringOrNull("querySettingsEtag_$storeNumber")

    fun setPortalQuerySettingsSyncEtag(storeNumber: String, etag: String?) = put("querySettingsEtag_$storeNumber", etag)

    fun getPortalQueryTempSyncEtag(storeNumber: String): String? = settings.getStringOrNull("queryTempEtag_$storeNumber")

    fun setPortalQueryTempSyncEtag(storeNumber: String, etag: String?) = put("queryTempEtag_$storeNumber", etag)

    /**
     * Collects the matching keys first, then removes each; any key containing "Etag_" goes, which
     * covers both ETag kinds for every store.
     */
    fun resetSyncEtags() = settings.keys.filter { it.contains("Etag_") }.forEach(settings::remove)

    /**
     * Null removes the key rather than storing an empty string.
     */
    private fun put(key: String, value: String?) = if (value == null) settings.remove(key) else settings.putString(key, value)
}
