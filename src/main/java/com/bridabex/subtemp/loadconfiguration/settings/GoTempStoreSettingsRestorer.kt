/*
 * Rebuilds a store's configuration from an exported settings JSON object in three steps, which
 * restoreState runs in a fixed order: time schedule, then products, then equipment sensors. For
 * products, the exported array is turned into a lookup map keyed by product key. Each store
 * product then gets its containers, program flags and measurement switch from that map, or falls
 * back to defaults. For equipment, the monitoring configs are parsed with Gson, and each listed
 * sensor is saved as a MonitoringDevice tied to the store and to a matching auto-measurement
 * container.
 */
package com.bridabex.subtemp.loadconfiguration.settings

import android.util.Log
import android.util.Pair
import com.google.gson.Gson
import com.bridabex.nomeMp.data.ZySettings
import com.bridabex.subtemp.database.manager.ProductManager
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.daos.BaseDAO
import com.bridabex.subtemp.realm.daos.MonitoringDeviceDAO
import com.bridabex.subtemp.realm.daos.ProductDAO
import com.bridabex.subtemp.realm.pojos.Container
import com.bridabex.subtemp.realm.pojos.MonitoringDevice
import com.bridabex.subtemp.realm.pojos.MonitoringDeviceType
import com.bridabex.subtemp.realm.pojos.Product
import com.bridabex.subtemp.realm.pojos.ProgramItem
import com.bridabex.subtemp.realm.pojos.Store
import com.bridabex.subtemp.utilities.Preferences
import com.bridabex.subtemp.utilities.ZYLog
import com.bridabex.subtemp.utilities.asStringArray
import com.bridabex.subtemp.utilities.jsonObjects
import io.realm.Realm
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 *
 * Restores the settings of a [Store] from an exported settings JSON object
 *
 */
class GoTempStoreSettingsRestorer(private val configDict: JSONObject, private val postRestoreSettingsBlock: ((store: Store) -> Unit)?) : IStoreSettingsRestorer {
    /**
     * Holds one product's exported settings: units is the exported container count,
     * containerConfig holds (key, name) pairs, and the two lists hold program type keys to switch
     * on or off.
     */
    class ProductConfig(val units: Int, val containerConfig: List<Pair<String, String>>, val enabledProgramKeys: List<String>?, val disabledProgramKeys: List<String>?)

    /**
     * Maps product key to ProductConfig. An entry that lacks a required field or has a wrong type
     * is logged and skipped, so the other entries still load. A later entry with the same key
     * replaces an earlier one.
     */
    private fun createLookupConfig(productsConfigJsonArray: JSONArray): Map<String, ProductConfig> {
        val lookUpConfig = mutableMapOf<String, ProductConfig>()

        for (i in 0 until productsConfigJsonArray.length()) {
            try {
                val productConfigJson = productsConfigJsonArray.getJSONObject(i)
                val containerKeyNameJsonArray = productConfigJson.getJSONArray(SettingsExporter.CONTAINERS_CONFIG)
                // Every container object must have both a key and a name. One bad container drops
                // the whole product entry through the catch below.
                val containersConfig = (0 until containerKeyNameJsonArray.length()).map {
                    val containerKeyName = containerKeyNameJsonArray.getJSONObject(it)
                    Pair(containerKeyName.getString(SettingsExporter.CONTAINER_KEY), containerKeyName.getString(SettingsExporter.CONTAINER_NAME))
                }
                val productKey = productConfigJson.getString(SettingsExporter.PRODUCT_KEY)
                val units = productConfigJson.getInt(SettingsExporter.PRODUCT_NB_OF_CONTAINERS)
                // A missing program array becomes an empty list, so the fields built here are
                // never null.
                val enabledProgramsKeys = productConfigJson.optJSONArray(SettingsExporter.ENABLED_PROGRAMS)?.asStringArray()
                        ?: emptyList<String>()
                val disabledProgramsKeys = productConfigJson.optJSONArray(SettingsExporter.DISABLED_PROGRAMS)?.asStringArray()
                        ?: emptyList<String>()
                lookUpConfig[productKey] = ProductConfig(units, containersConfig, enabledProgramsKeys, disabledProgramsKeys)

            } catch (ex: JSONException) {
                ZYLog.log("Error failed to parse products config$ex")
            }
        }
        return lookUpConfig
    }

    /**
     * Sorts the store's products by name, ignoring case, so they are handled in that order. Each
     * product then takes one of three paths: item-less products, configured products, or default.
     */
    private fun doRestoreProducts(nextStore: Store, lookupConfig: Map<String, ProductConfig>, disabledReguarTAPrograms: List<String>, realm: Realm) {
        ZYLog.log("Start Looping over the products to restore their state")
        // attach the default containers to the newly created products
        nextStore.products.sortWith { p0: Product, p1: Product ->
            p0.name.compareTo(p1.name, true)
        }
        nextStore.products.forEach {
            // If any of the product's program items is item-less, the product only gets its
            // program flags from the store-wide disabled list. It gets no containers and its
            // measurement flag is left unchanged.
            val hasItemLess = it.supportedProgramItems.any { programItem ->
                programItem.program.isItemLess
            }
            if (hasItemLess) {
                it.supportedProgramItems.forEach { programItem ->
                    programItem.enabled = !disabledReguarTAPrograms.contains(programItem.program.type)
                }
                // Returning from the lambda skips only this product and moves on to the next one.
                return@forEach
            }
            // Looks up the raw key first, then the ZYInvKey form of the key, so an export that
            // uses either form matches.
            val productConfig = lookupConfig[it.key] ?: lookupConfig[ProductManager.ZYInvKey(it.key)]
            if (productConfig != null) {
                productConfig.containerConfig.forEach { containerPair ->
                    val container = RealmService.getInstance().createObject(Container::class.java)
                    container.key = containerPair.first
                    container.name = containerPair.second
                    it.containers.add(container)
                }

                val enabledProgramKeys = productConfig.enabledProgramKeys
                val disabledProgramKeys = productConfig.disabledProgramKeys
                if (enabledProgramKeys != null && !enabledProgramKeys.isEmpty() && disabledProgramKeys != null && !disabledProgramKeys.isEmpty()) {
                    // Each enabled key sets enabled = true on every ProgramItem of this product
                    // with that program type. The disabled keys then set their matches to false,
                    // so a key that appears in both lists ends up disabled.
                    enabledProgramKeys.forEach { enabledKey ->
                        realm.where(ProgramItem::class.java)
                                .equalTo("product.id", it.id)
                                .equalTo("program.type", enabledKey)
                                .findAll().forEach { programItem ->
                                    programItem.enabled = true
                                }
                    }
                    disabledProgramKeys.forEach { disabledKey ->
                        realm.where(ProgramItem::class.java)
                                .equalTo("product.id", it.id)
                                .equalTo("program.type", disabledKey)
                                .findAll().forEach { programItem ->
                                    programItem.enabled = false
                                }
                    }
                }

                // A unit count of 0 turns measurement off, and any positive count turns it on.
                it.isMeasurementEnabled = productConfig.units > 0
            } else {
                // create default container
                Log.v("Config Restorer", "Creating default config for product" + it.name)
                val container = RealmService.getInstance().createObject(Container::class.java)
                // For example, store number 7 gives "DefaultContainer-7-" followed by the ZYInvKey
                // form of the product key. The name is left empty.
                container.key = "DefaultContainer-${nextStore.number}-" + ProductManager.ZYInvKey(it.key)
                container.name = ""
                it.containers.add(container)
                it.isMeasurementEnabled = true
            }
        }
        ZYLog.log("Done Looping over the products to restore their state")
    }

    /**
     * Does nothing when the equipment array is absent. A new ProductDAO and MonitoringDeviceDAO
     * are built for each equipment config.
     */
    private fun restoreEquipmentAndSensors(nextStore: Store, realm: Realm) {
        // reconfigure the devices
        configDict
                .optJSONArray(SettingsExporter.EQUIPMENT_MONITORING_SETTINGS)?.let {
                    val gson = Gson()
                    val equipmentParsedList = it.jsonObjects().map { jsonObj ->
                        gson.fromJson(jsonObj.toString(), ZySettings.EquipmentMonitoringConfig::class.java)
                    }
                    equipmentParsedList.forEach { equipConfig ->
                        ZYLog.log("imported equipment devices $equipConfig ")
                        // The container is the first auto-measurement container of the store whose
                        // productContainerKey equals this key. With no match, the devices are
                        // saved with a null container.
                        val productKey = equipConfig.equipment?.descriptionId
                        val productDAO = ProductDAO(realm)
                        val deviceDAO: BaseDAO<MonitoringDevice, String> = MonitoringDeviceDAO(realm)
                        val container: Container? = productDAO.supportedAutoMeasurementContainers(nextStore).firstOrNull {
                            it.productContainerKey == productKey
                        }
                        equipConfig.subtemp360.forEach { sens360 ->
                            val deviceType = if (sens360.deviceHardwareType.isNullOrEmpty()) {
                                MonitoringDeviceType.laird.value
                            } else {
                                sens360.deviceHardwareType
                            }
                            // Each sensor is saved as a MonitoringDevice built from its MAC
                            // address, the container found above, the store, the device type and
                            // the location. A null type is stored as an empty string.
                            val realmDevice = MonitoringDevice(sens360.macAddress, container, null, nextStore, deviceType ?: "", sens360.location)
                            deviceDAO.save(realmDevice)
                        }
                    }
                }
    }

    /**
     * getJSONArray throws JSONException when the products array is missing. Nothing here catches
     * it, so the exception leaves restoreState before the equipment step runs.
     */
    private fun restoreProducts(nextStore: Store, realm: Realm) {
        // reconfigure the products
        val productsConfigJsonArray = configDict.getJSONArray(SettingsExporter.PRODUCTS)
        // A missing list of disabled regular programs becomes empty, so no item-less program is
        // disabled because of it.
        val disabledReguarTAPrograms = configDict.optJSONArray(SettingsExporter.DISABLED_REGULAR_TAKS)?.asStringArray()
                ?: emptyList<String>()
        val lookupConfig = createLookupConfig(productsConfigJsonArray)
        doRestoreProducts(nextStore, lookupConfig, disabledReguarTAPrograms, realm)
    }

    /**
     * The whole step is skipped when the schedule object is absent or when Nome login mode is on.
     * JSON errors are only printed.
     */
    private fun restoreTimeSchedule(nextStore: Store) {
        // reconfigure the time intervals schedule
        configDict.optJSONObject(SettingsExporter.TIME_SCHEDULE)?.let { timeSpan ->
            try {
                if (!Preferences.isNomeLoginMode) {
                    val tempSessionsArray = timeSpan.optJSONArray(SettingsExporter.TEMP_SESSIONS)
                    val tempSessionDaysArray = timeSpan.optJSONArray(SettingsExporter.TEMP_SESSION_DAYS)
                    // The newer format is used only when both the sessions array and the days
                    // array are present and non-empty. Otherwise the TIME_INTERVALS array is
                    // required, and if it is missing the catch below swallows the error.
                    if (tempSessionsArray != null && tempSessionsArray.length() > 0 && tempSessionDaysArray != null && tempSessionDaysArray.length() > 0) {
                        // means we are using the newest version
                        ZySettings.updateTempSessionDaysFromSettings(tempSessionDaysArray.toString(), nextStore.number)
                    } else {
                        // using older version
                        val intervalsArray = timeSpan.getJSONArray(SettingsExporter.TIME_INTERVALS)
                        ZySettings.updateSessionDaysUsingOldSavedSettings(intervalsArray.toString(), nextStore.number)
                    }
                }
            } catch (jse: JSONException) {
                jse.printStackTrace()
            }
        }
    }

    /**
     * Runs the steps in order: time schedule, products, then equipment. A failure while reading
     * the products array stops the equipment step from running.
     */
    override fun restoreState(store: Store, realm: Realm) {
        restoreTimeSchedule(store)
        restoreProducts(store, realm)
        restoreEquipmentAndSensors(store, realm)
    }

}
