/*
 * Fetches one store's account, SubTemp store and inventory-app settings from the settings service
 * and writes whichever came back with new content into Realm. Each request sends the locally known
 * modification date for its kind. The shared private loadSettings turns the response into a
 * SettingStatus through settingsWithResponseJSON, and only for a Loaded status runs the matching
 * process function, on the main thread. The public loadSettings zips the three statuses into a
 * SettingResult, while loadSettingsForNome leaves out the inventory request.
 */
package com.bridabex.subtemp.services

import com.bridabex.subtemp.AppDelegate
import com.bridabex.subtemp.R
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.app.current
import com.bridabex.subtemp.database.manager.AccountManager
import com.bridabex.subtemp.database.manager.SettingsManager
import com.bridabex.subtemp.database.manager.StoreManager
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.Store
import com.bridabex.subtemp.realm.pojos.Tenant
import com.bridabex.subtemp.utilities.DateHelper
import com.bridabex.subtemp.utilities.Preferences
import com.bridabex.subtemp.utilities.UserDefaults
import com.bridabex.subtemp.utilities.ZYLog
import com.bridabex.subtemp.utilities.getLastSelectedTenant
import com.bridabex.utils.system.AppFlavor
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Singles
import org.json.JSONException
import org.json.JSONObject
import java.util.Date
import java.util.HashMap

/**
 * The three dates are the modification times already held locally; a null date leaves that type's
 * date parameter off its request.
 */
internal class SettingsLoader(private val store: Store, private val accountSettingsDate: Date?, private val storeSettingsDate: Date?, private val subventoryStoreSettingsDate: Date?) {

    private fun inventoryAppName(): String {
        val tenant = UserDefaults().getLastSelectedTenant()
        // Subway tenants always get SubVentory whatever the flavor; other tenants take the name
        // from the build flavor, and any flavor besides Go and Boha throws IllegalStateException.
        return if (tenant == Tenant.subway) {
            "SubVentory"
        } else {
            when (AppFlavor.current) {
                AppFlavor.Go -> "GoVentory"
                AppFlavor.Boha -> "BohaVentory"
                else -> error("We shouldn't reach here")
            }
        }
    }

    private fun loadAccountSettings(): Single<SettingStatus> {
        return loadSettings(accountSettingsDate, SettingsType.Account, "SubTemp") { this.processAccountSettings(it) }
    }

    private fun loadStoreSettings(): Single<SettingStatus> {
        return loadSettings(storeSettingsDate, SettingsType.Store, "SubTemp") { this.processSubTempStoreSettings(it) }
    }

    private fun loadSubventoryStoreSettings(): Single<SettingStatus> {

        // inventoryAppName is called while the Single is being built, so an unsupported flavor
        // throws from loadSettings itself instead of arriving as a stream error.
        return loadSettings(subventoryStoreSettingsDate, SettingsType.Store, inventoryAppName()) { this.processSubventorySettings(it) }
    }

    private fun processAccountSettings(loaded: SettingStatus.Loaded) {
        val account = AccountManager.accountWithStore(store)
        ZYLog.log("There are new AccountSettings on the server modified on" + loaded.lastModifiedDate)
        // The account fields, its new date and the store link are written in one Realm update; the
        // auto sign-out setup, the second account update and the change notification all run after
        // that block.
        RealmService.getInstance().update {
            AccountManager.updateAccount(account, loaded.json)
            account.lastModifiedDate = loaded.lastModifiedDate
            store.account = account
        }
        AppDelegate.sharedDelegate().setupAutoSignOutWithAccount(SubWayApplication.getAppContext(), account)
        AccountManager.updateAccount(SubWayApplication.getAppContext(), account, "Loading account settings with store: " + store.number, false, false, null)
        SettingsManager.postSettingsChangedNotification(SubWayApplication.getAppContext())
    }

    private fun processSubTempStoreSettings(loaded: SettingStatus.Loaded) {
        ZYLog.log("There are new SubTemp StoreSettings on the server modified on" + loaded.lastModifiedDate)
        // The SubTemp settings are both applied to the store through restoreGeneralSettings and
        // kept as a raw JSON string, with the date written in the same update.
        RealmService.getInstance().update {
            SettingsManager.restoreGeneralSettings(store, loaded.json)
            val settings = store.storeSettings
            settings.subtempSavedSettingsData = loaded.json.toString()
            StoreManager.setNeedsUpdateForStore(store, SubWayApplication.getAppContext().getString(R.string.updated_settings_from_the_cloud_))
            settings.subtempLastModifiedDate = loaded.lastModifiedDate
        }
    }

    /**
     * Unlike the SubTemp path, the inventory settings are only stored as raw JSON and marked for
     * update; nothing applies them to the store here.
     */
    private fun processSubventorySettings(loaded: SettingStatus.Loaded) {
        ZYLog.log("There are new SubVentory StoreSettings on the server modified on" + loaded.lastModifiedDate)
        RealmService.getInstance().update {
            val settings = store.storeSettings
            settings.subVentorySavedSettingsData = loaded.json.toString()
            StoreManager.setNeedsUpdateForStore(store, SubWayApplication.getAppContext().getString(R.string.updated_settings_from_the_cloud_))
            settings.subVentoryLastModifiedDate = loaded.lastModifiedDate
        }
    }

    fun loadSettings(): Single<SettingResult> {
        // The zip lambda gets the statuses in account, store, inventory order, but SettingResult
        // takes the store status first and the account status second; an error in any of the three
        // requests fails the whole zip.
        return Singles.zip(loadAccountSettings(), loadStoreSettings(), loadSubventoryStoreSettings()) { settingStatus, settingStatus2, settingStatus3 -> SettingResult(settingStatus2, settingStatus, settingStatus3) }
    }

    /**
     * Loads only the account and store settings, without the inventory app settings.
     */
    fun loadSettingsForNome(): Single<SettingResult> {
        // Same argument swap as the three-way version, with null where the inventory status would
        // be.
        return Singles.zip(loadAccountSettings(), loadStoreSettings()) { settingStatus, settingStatus2 -> SettingResult(settingStatus2, settingStatus, null) }
    }

    private fun loadSettings(date: Date?, type: SettingsType, appName: String, processSettings: (SettingStatus.Loaded) -> Unit): Single<SettingStatus> {
        val zyToken = Preferences.zyToken
        val params = RetrofitHelper.addDefaultParams(SubWayApplication.getAppContext(), HashMap())
        if (date != null) params[type.queryParamKey] = DateHelper.dateToISO8601String(date)
        params["type"] = type.toString()
        params["appName"] = appName
        // observeOn before flatMap makes settingsWithResponseJSON, the process callbacks and their
        // Realm writes run on the Android main thread. The Gson object is converted to a string
        // and reparsed as an org.json JSONObject.
        return RestClientFactory.settingsService().loadSettings(zyToken, store.number, params)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { ZYLog.log("requesting settings for store : " + store.number) }
                .doOnError { ZYLog.log("enable to get settings for store key : " + store.number) }
                .flatMap { jsonObject ->
                    val parsed = settingsWithResponseJSON(JSONObject(jsonObject.toString()), type.settingsKey, type.lastModifiedDateKey)
                    // A response holding both the settings object and a date gives Loaded and
                    // triggers processSettings; a date alone gives UpToDate; no date gives
                    // NotAvailable even when settings are present.
                    val settingStatus: SettingStatus = when {
                        parsed.json != null && parsed.lastModifiedDate != null -> {
                            val s = SettingStatus.Loaded(parsed.json, parsed.lastModifiedDate)
                            processSettings(s)
                            s
                        }
                        parsed.lastModifiedDate != null -> SettingStatus.UpToDate
                        else -> SettingStatus.NotAvailable
                    }
                    Single.just(settingStatus)
                }
    }

}

/**
 * The date value is stringified before ISO 8601 parsing, and a missing date key gives null. The
 * settings key must hold a JSON object, otherwise the cast throws ClassCastException; a missing
 * key gives null settings.
 */
@Throws(JSONException::class)
internal fun settingsWithResponseJSON(responseJSON: JSONObject, settingsName: String, lastModifiedDateName: String): ParsedSettings {
    val lastModifiedDate: Date? = when {
        responseJSON.has(lastModifiedDateName) -> DateHelper.dateFromISO8601String(responseJSON.get(lastModifiedDateName).toString())
        else -> null
    }
    return when {
        responseJSON.has(settingsName) -> {
            val json = responseJSON.get(settingsName) as JSONObject
            ParsedSettings(json, lastModifiedDate)
        }
        else -> ParsedSettings(null, lastModifiedDate)
    }
}
