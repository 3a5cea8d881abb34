package com.bridabex.subtemp.services.common.StoresResponse

/**
 * Reply of a sign-in or a store-list request (read with Gson). statusCode is 1 on success and -1
 * when the reply has none; the token is the session token of a sign-in.
 */
data class StoresResponse(
    val statusCode: Int = -1,
    val token: String = "",
    val isMasterLocationCode: Boolean? = null,
    val accessRights: AccessRights = AccessRights(),
    val masterAccessCode: Int = 0,
    val stores: List<StoresItem>? = null,
)

/**
 * loginType "account" is a partner-id (user name) sign-in.
 */
data class AccessRights(val loginType: String? = null, val permissions: Permissions? = null)

data class Permissions(val storeSettings: Boolean = false, val accountSettings: Boolean = false)

/**
 * One store of the reply; key is the store number and accessCode 0 means none. goTempEnabled and
 * goTemp360Enabled are the store-level licence flags used when appsLicenses has no entry.
 */
data class StoresItem(
    val key: String = "",
    val keyStripped: String? = null,
    val accessCode: Int = 0,
    val tenantId: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val timeZone: String? = null,
    val fafMarket: String? = null,
    val daContract: String? = null,
    val allowEditStoreSettings: Boolean = false,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val address1: String? = null,
    val address2: String? = null,
    val country: String? = null,
    val city: String? = null,
    val state: String? = null,
    val postalCode: String? = null,
    val posSoftware: String? = null,
    val systemOfMeasurement: String? = null,
    val uomRegion: String? = null,
    val dcFlags: List<String>? = null,
    val distCenters: List<DistCentersItem>? = null,
    val hideProductImage: Boolean = false,
    val qualityNetLicensed: Boolean = false,
    val goTempEnabled: Boolean = false,
    val goTemp360Enabled: Boolean = false,
    val appsLicenses: AppsLicenses? = null,
)

data class DistCentersItem(val code: String = "", val name: String? = null, val primary: Boolean = false)

/**
 * Licences per app; temp is this app's suite.
 */
data class AppsLicenses(val temp: AppLicense? = null)

/**
 * An app suite's licence and the licences of its modules (Temp, Sense).
 */
data class AppLicense(val enabled: Boolean? = null, val temp: ModuleLicense? = null, val sense: ModuleLicense? = null)

data class ModuleLicense(val enabled: Boolean? = null)
