/*
 * Adds top-level functions that read and write more keys on the helper's package-visible
 * preferences and on its getDate and setDate. Their keys land in the same file as the Java class's
 * keys and follow its rules: defaults for absent keys and apply() for writes. UserDefaults() is
 * the shortcut to the instance for the application context. The tenant functions keep a tenant as
 * two keys, an id and a name.
 */
package com.bridabex.subtemp.utilities

import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.realm.pojos.Tenant
import java.util.Date
import java.util.Locale

/** The user defaults of the app context. */
fun UserDefaults(): UserDefaultsHelper = UserDefaultsHelper.getInstance(SubWayApplication.getAppContext())

fun isMultiTenant(defaults: UserDefaultsHelper): Boolean = defaults.preferences.getBoolean("multiTenant", false)

fun setMultiTenant(defaults: UserDefaultsHelper, multiTenant: Boolean) =
    defaults.preferences.edit().putBoolean("multiTenant", multiTenant).apply()

/** Empty until a configuration update has been recorded for some app version. */
fun getLastAppVersionWithUpdatedConfiguration(defaults: UserDefaultsHelper): String =
    defaults.preferences.getString("lastAppVersionWithUpdatedConfiguration", "") ?: ""

fun setLastAppVersionWithUpdatedConfiguration(defaults: UserDefaultsHelper, version: String) =
    defaults.preferences.edit().putString("lastAppVersionWithUpdatedConfiguration", version).apply()

/**
 * This is null until a date has been stored under this key, because getDate checks for the key
 * first.
 */
fun getForceUpdateLastShowAlertDate(defaults: UserDefaultsHelper): Date? = defaults.getDate("forceUpdateLastShowAlertDate")

fun setForceUpdateLastShowAlertDate(defaults: UserDefaultsHelper, date: Date) = defaults.setDate("forceUpdateLastShowAlertDate", date)

fun getAppUpdateDate(defaults: UserDefaultsHelper): Date? = defaults.getDate("appUpdateDate")

fun setBillingLastReadFromServerDate(defaults: UserDefaultsHelper, date: Date) = defaults.setDate("billingLastReadFromServerDate", date)

/** The language the app shows, by default the device's. */
fun getAppLanguage(defaults: UserDefaultsHelper): String =
    defaults.preferences.getString("appLanguage", null) ?: Locale.getDefault().language

fun getLatestLanguageSentToServer(defaults: UserDefaultsHelper): String =
    defaults.preferences.getString("latestLanguageSentToServer", "") ?: ""

fun getSendEmailsUsingDeviceClient(defaults: UserDefaultsHelper): Boolean =
    defaults.preferences.getBoolean("sendEmailsUsingDeviceClient", false)

fun getEncryptedAccessCode(defaults: UserDefaultsHelper): String =
    defaults.preferences.getString("encryptedAccessCode", "") ?: ""

fun isEnabledFingerPrintAlert(defaults: UserDefaultsHelper): Boolean =
    defaults.preferences.getBoolean("enabledFingerPrintAlert", false)

/** The exporter version that new day logs are written with. */
fun getCurrentMeasurementsExporterJSONVersion(defaults: UserDefaultsHelper): Int =
    defaults.preferences.getInt("currentMeasurementsExporterJSONVersion", 1)

fun UserDefaultsHelper.getLoadSenseInTemplog(): Boolean = preferences.getBoolean("loadSenseInTemplog", false)

/** The tenant chosen at the last sign-in; null when none. */
fun getLastSelectedTenant(defaults: UserDefaultsHelper): Tenant? {
    // The id alone decides whether a tenant exists. With an id but no stored name, the tenant gets
    // an empty name.
    val id = defaults.preferences.getString("lastSelectedTenantId", null) ?: return null
    return Tenant(id, defaults.preferences.getString("lastSelectedTenantName", "") ?: "")
}

/**
 * Both this extension and the top-level getLastSelectedTenant would compile to static methods with
 * the same name and the same UserDefaultsHelper parameter. The JVM name keeps their signatures
 * apart and gives Java callers lastSelectedTenant.
 */
@JvmName("lastSelectedTenant")
fun UserDefaultsHelper.getLastSelectedTenant(): Tenant? = getLastSelectedTenant(this)

fun setLastSelectedTenant(defaults: UserDefaultsHelper, tenant: Tenant?) {
    // A null tenant puts null for both keys, which SharedPreferences treats as removing them, so
    // getLastSelectedTenant then returns null.
    defaults.preferences.edit()
        .putString("lastSelectedTenantId", tenant?.tenantId)
        .putString("lastSelectedTenantName", tenant?.name)
        .apply()
}
