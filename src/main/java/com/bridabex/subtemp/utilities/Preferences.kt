package com.bridabex.subtemp.utilities

import android.content.Context
import com.bridabex.networking.ServerEnvironments
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.ble.LastConnectedDevice
import settings.PreferenceStore
import java.util.Date

/** The app's settings: server token and environment, login modes, developer switches. */
object Preferences : PreferenceStore({
    SubWayApplication.getAppContext().getSharedPreferences("preferences", Context.MODE_PRIVATE)
}) {
    var zyToken: String by string()
    var environment: String by string(defaultValue = ServerEnvironments.LOCAL)

    @get:JvmName("nomeLoginMode")
    var isNomeLoginMode: Boolean by boolean()

    @get:JvmName("portalLoginEnabled")
    var isPortalLoginEnabled: Boolean by boolean()

    var isSyncDayLogsEnabled: Boolean by boolean(defaultValue = true)
    var devSheets: Boolean by boolean()
    var showAllItemsEveryday: Boolean by boolean()
    var loggedOutUserOnBohaPortalUpdate: Boolean by boolean()
    var approvedLicenseAgreementVersion: String? by stringOrNull()

    /** When the store configuration was last synced; long ago when never. */
    @get:JvmName("lastStoreConfigSyncDateValue")
    var lastStoreConfigSyncDate: Date by date(defaultValue = Date(0))

    /** The advertised names of the measuring devices connected last, comma-separated. */
    var lastConnectedDeviceNames: String by string()

    val lastConnectedDevices: List<LastConnectedDevice>
        get() = lastConnectedDeviceNames.split(',').filter { it.isNotEmpty() }.map(::LastConnectedDevice)

    fun isNomeLoginMode(): Boolean = isNomeLoginMode

    fun isPortalLoginEnabled(): Boolean = isPortalLoginEnabled

    fun getLastStoreConfigSyncDate(): Date = lastStoreConfigSyncDate

    fun setLastConfigSyncDate(date: Date) {
        lastStoreConfigSyncDate = date
    }

    /** Leaves the Nome login mode. */
    fun resetNomePreferences() {
        remove("isNomeLoginMode")
    }
}
