/*
 * Reads and writes Store records in the Realm database through RealmService, and records which
 * store is current in UserDefaultsHelper and EntityManager. A new store gets a random integer id
 * and then default StoreSettings straight away, so createStoreWithNumber returns a store whose
 * settings are already set. The needs-update state is a flag, a timestamp and a reason, and all
 * three are written together inside one update block. Demo stores are found by a case-insensitive
 * match of the store number against a fixed string.
 */
package com.bridabex.subtemp.database.manager

import android.content.Context

import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.Store
import com.bridabex.subtemp.realm.pojos.StoreSettings
import com.bridabex.subtemp.settings.MeasurementMode
import com.bridabex.subtemp.utilities.EntityManager
import com.bridabex.subtemp.utilities.Preferences
import com.bridabex.subtemp.utilities.SubwayLog
import com.bridabex.subtemp.utilities.UserDefaultsHelper
import com.bridabex.subtemp.utilities.ZYLog

import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.UUID

object StoreManager {

    /**
     * Queries only stores whose authorized field is true. It copies the results into an ArrayList
     * so they can be sorted, then orders them with StoreNumberComparator.
     */
    fun authorizedStoresSortedByNumber(): List<Store> {
        val realm = RealmService.getmRealm()
        val results = realm.where(Store::class.java).equalTo("authorized", true).findAll()
        val list = ArrayList(results)
        Collections.sort(list, StoreNumberComparator())
        return list
    }

    // creates a unique store settings object and assigns it if there's not one set yet
    fun assignDefaultStoreSettingsToStore(store: Store): StoreSettings {
        if (store.storeSettings == null) {
            RealmService.getInstance().update {
                // The primary key is the Int hash of a random UUID string.
                val id = UUID.randomUUID().toString().hashCode()
                val settings = RealmService.getInstance().createObject(StoreSettings::class.java, id)
                settings.locationsAllowedFlags = ""
                // The settings must point to a managed Store. An unmanaged store is swapped for
                // the managed record with the same id, and that lookup gives null if no such
                // record exists.
                settings.store = if (store.isManaged) store else RealmService.getmRealm().where(Store::class.java)
                                        .equalTo("id", store.id).findFirst()
                settings.settingsImageRecognitionAccuracyThreshold = 0.7f
                settings.setOfflineRecognitionEnabled(true)
                settings.setSettingsImageRecognition(true)
                settings.settingsTemperatureFrequency = 1
                settings.settingsTemperatureSampleSize = 3
                // The default mode depends on the login mode: ItemList under Nome login mode,
                // FoodRecognition otherwise.
                settings.setSettingsMeasurementMode((if (Preferences.isNomeLoginMode()) MeasurementMode.ItemList else MeasurementMode.FoodRecognition).value)
                settings.setCorrectiveActionsCanBeTakenLater(true)
                settings.setAutomaticallyPromptForNextTask(false)
                store.storeSettings = settings
            }
        }
        // When settings already exist, nothing is written and the existing object is returned.
        return store.storeSettings
    }

    fun createStoreWithNumber(number: String): Store {
           val id = UUID.randomUUID().toString().hashCode()
            // The store is created inside the write and then looked up again by id after the write
            // ends. Default settings are therefore attached to the stored record.
            RealmService.getInstance().update {
                val store: Store = RealmService.getInstance().createObject(Store::class.java, id).apply {
                    this.number = number
                }
            }
        val store = RealmService.getInstance().findNoCopy("id", id, Store::class.java)
        assignDefaultStoreSettingsToStore(store)
        return store
    }

    fun findAll(): List<Store> {
        return RealmService.getInstance().findAll(Store::class.java)
    }

    //  MARK:- Current Store Number
    fun assignCurrentStoreWithStore(context: Context, store: Store) {
        val storageService = UserDefaultsHelper.getInstance(context)
        storageService.setStoreNumber(context, store.number)
        EntityManager.setCurrentStore(context, store)
        PluralManager.resetPlurals()
    }

    //  MARK:- isDemoStore
    fun isDemoStore(store: Store): Boolean {
        return store.number.equals("99999", ignoreCase = true)
    }

    // MARK:- Needs Update

    fun resetNeedsUpdateForStore(store: Store) {
        // Clears the flag, the date and the reason in one update, even if the flag was already
        // false.
        RealmService.getInstance().update {
            store.isNeedsUpdate = false
            store.setNeedsUpdateOn(null)
            store.setNeedsUpdateReason("")
        }

        SubwayLog.e("Store %s RESET Needs Update!", store.number)
    }

    fun setNeedsUpdateForStore(store: Store, reason: String) {
        // Only the first call while the flag is clear records anything. Later calls keep the
        // original date and reason and log nothing.
        if (!store.isNeedsUpdate) {
            RealmService.getInstance().update {
                store.isNeedsUpdate = true
                store.setNeedsUpdateOn(Date())
                store.setNeedsUpdateReason(reason)
            }
            ZYLog.log("Store %s Needs Update: %s", store.number, reason)
        }
    }

    /**
     * The return type is nullable, so callers must handle a number that matches no store.
     */
    fun storeWithNumber(storeNumber: String): Store? {
        return RealmService.getInstance().findNoCopy("number", storeNumber, Store::class.java)
    }

    /**
     * Same check as the Store overload, for when only the number is at hand.
     */
    fun isDemoStore(storeNumber: String): Boolean {
        return storeNumber.equals("99999", ignoreCase = true)
    }
}
