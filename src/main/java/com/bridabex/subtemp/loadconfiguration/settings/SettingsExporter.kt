/*
 * Builds the settings JSON for one store: general settings, products, disabled item-less tasks,
 * monitored equipment and the time schedule, under the keys declared here. General settings come
 * from the store's Realm settings, and the products and their program items from the store. The
 * sensors come through MonitoringDeviceDAO, and the sessions and weekdays from the shared core's
 * TempingSessionsUseCase. The key constants are also what the reading side uses, so a renamed
 * value would stop saved settings from being read back.
 */
package com.bridabex.subtemp.loadconfiguration.settings

import com.bridabex.nomeMp.useCase.TempingSessionsUseCase
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.daos.MonitoringDeviceDAO
import com.bridabex.subtemp.realm.pojos.Store
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Exports a store's settings as the JSON that the cloud keeps and [GoTempStoreSettingsRestorer]
 * (with SettingsManager.restoreGeneralSettings) reads back: general settings, per-product containers
 * and program flags, the disabled item-less tasks, the monitored equipment and the time schedule.
 */
object SettingsExporter {
    /**
     * Key names of the exported JSON; changing a value changes the stored format.
     */
    const val GENERAL_SETTINGS = "generalSettings"
    const val IMAGE_RECOGNITION = "imageRecognition"
    const val IMAGE_RECOGNITION_THRESHOLD = "imageRecognitionThreshold"
    const val TEMPERATURE_FREQUENCY = "temperatureFrequency"
    const val TEMPERATURE_SAMPLE_SIZE = "temperatureSampleSize"
    const val OFFLINE_RECOGNITION = "offlineRecognition"
    const val MEASUREMENT_MODE = "measurementMode"
    const val CORRECTIVE_ACTIONS_CAN_BE_TAKEN_LATER = "correctiveActionsCanBeTakenLater"
    const val AUTOMATICALLY_PROMPT_FOR_NEXT_TASK = "automaticallyPromptForNextTask"
    /**
     * ConfigUpdater.restoreSavedSettings adds an empty array under this key when it is absent.
     */
    const val PRODUCTS = "products"
    const val PRODUCT_KEY = "productKey"
    const val PRODUCT_NB_OF_CONTAINERS = "nbOfContainers"
    const val CONTAINERS_CONFIG = "containersConfig"
    const val CONTAINER_KEY = "key"
    const val CONTAINER_NAME = "name"
    const val ENABLED_PROGRAMS = "enabledPrograms"
    const val DISABLED_PROGRAMS = "disabledPrograms"
    /**
     * Holds a store-wide array of program types, not per-product entries.
     */
    const val DISABLED_REGULAR_TAKS = "disabledRegularTasks"
    const val EQUIPMENT_MONITORING_SETTINGS = "equipmentMonitoringSettings"
    const val TIME_SCHEDULE = "timeSchedule"
    const val TEMP_SESSIONS = "tempSessions"
    const val TEMP_SESSION_DAYS = "tempSessionDays"
    const val TIME_INTERVALS = "timeIntervals"

    /**
     * Returns one object with five members: general, products, disabled item-less tasks, equipment
     * and time schedule.
     */
    fun storeSettingsJson(store: Store): JsonObject {
        val settings = store.storeSettings
        val general = JsonObject().apply {
            // Each general flag is copied from the store's settings object under its constant key.
            addProperty(IMAGE_RECOGNITION, settings.isSettingsImageRecognition)
            addProperty(IMAGE_RECOGNITION_THRESHOLD, settings.settingsImageRecognitionAccuracyThreshold)
            addProperty(TEMPERATURE_FREQUENCY, settings.settingsTemperatureFrequency)
            addProperty(TEMPERATURE_SAMPLE_SIZE, settings.settingsTemperatureSampleSize)
            addProperty(OFFLINE_RECOGNITION, settings.isOfflineRecognitionEnabled)
            addProperty(MEASUREMENT_MODE, settings.settingsMeasurementMode)
            addProperty(CORRECTIVE_ACTIONS_CAN_BE_TAKEN_LATER, settings.isCorrectiveActionsCanBeTakenLater)
            addProperty(AUTOMATICALLY_PROMPT_FOR_NEXT_TASK, settings.isAutomaticallyPromptForNextTask)
        }
        val products = JsonArray()
        val disabledRegularTasks = JsonArray()
        // Each product yields either one products entry or disabled task types, never both.
        store.products.forEach { product ->
            val programItems = product.supportedProgramItems
            // Item-less tasks carry no containers: only their disabled programs are kept, store-wide.
            if (programItems.any { it.program.isItemLess }) {
                // If any of the product's program items is item-less, only its disabled types are
                // written here. Example: item-less tasks A enabled and B disabled contribute just
                // "B", and the product gets no products entry.
                programItems.filter { !it.enabled }.forEach { disabledRegularTasks.add(it.program.type) }
                return@forEach
            }
            products.add(JsonObject().apply {
                addProperty(PRODUCT_KEY, product.key)
                // A product with measurement off reports 0 containers, though containersConfig
                // still lists them.
                addProperty(PRODUCT_NB_OF_CONTAINERS, if (product.isMeasurementEnabled) product.containers.size else 0)
                add(CONTAINERS_CONFIG, JsonArray().apply {
                    product.containers.forEach {
                        add(JsonObject().apply { addProperty(CONTAINER_KEY, it.key); addProperty(CONTAINER_NAME, it.name) })
                    }
                })
                // Program types are split by each item's enabled flag into the two arrays.
                add(ENABLED_PROGRAMS, programTypes(programItems.filter { it.enabled }.map { it.program.type }))
                add(DISABLED_PROGRAMS, programTypes(programItems.filter { !it.enabled }.map { it.program.type }))
            })
        }
        return JsonObject().apply {
            add(GENERAL_SETTINGS, general)
            add(PRODUCTS, products)
            add(DISABLED_REGULAR_TAKS, disabledRegularTasks)
            add(EQUIPMENT_MONITORING_SETTINGS, equipmentJson(store))
            add(TIME_SCHEDULE, timeScheduleJson(store.number))
        }
    }

    private fun programTypes(types: List<String>) = JsonArray().apply { types.forEach { add(it) } }

    /** The 360 sensors, one entry per monitored container (the equipment is its product container key). */
    private fun equipmentJson(store: Store): JsonArray {
        // Finds every monitoring device recorded for this store id.
        val devices = MonitoringDeviceDAO(RealmService.getmRealm()).findMonitoringDevicesByStoreId(store.id)
        return JsonArray().apply {
            // Sensors sharing a container key form one equipment entry; those without a container
            // group under a null key. Example: two sensors on one container give one entry listing
            // both.
            devices.groupBy { it.container?.productContainerKey }.forEach { (equipmentKey, sensors) ->
                add(JsonObject().apply {
                    add("equipment", JsonObject().apply { addProperty("descriptionId", equipmentKey) })
                    add("subtemp360", JsonArray().apply {
                        sensors.forEach {
                            add(JsonObject().apply {
                                addProperty("macAddress", it.macAddress)
                                addProperty("deviceHardwareType", it.monitoringDeviceTypeString)
                                addProperty("location", it.location)
                            })
                        }
                    })
                })
            }
        }
    }

    /** The temp sessions and, per session and weekday (0 = Sunday), whether it is on. */
    private fun timeScheduleJson(storeNumber: String): JsonObject {
        // Built from the temp sessions the shared core holds for this store number, such as those
        // ZyToNomeDbUseCase writes.
        val sessions = JsonArray()
        TempingSessionsUseCase.getTempSessions(storeNumber).forEach {
            sessions.add(JsonObject().apply {
                addProperty("key", it.key)
                addProperty("title", it.title)
                addProperty("startTime", it.startTime)
                addProperty("endTime", it.endTime)
                addProperty("isEnabled", it.isEnabled)
            })
        }
        val days = JsonArray()
        // One entry per session and weekday row, so seven days of two sessions give fourteen
        // entries.
        TempingSessionsUseCase.getTempSessionsDays(storeNumber).forEach {
            days.add(JsonObject().apply {
                addProperty("sessionKey", it.tempSessionId.key)
                addProperty("day", it.dayOfWeek)
                addProperty("isEnabled", it.isEnabled)
            })
        }
        // Sessions and weekday rows sit side by side, joined by the session key.
        return JsonObject().apply {
            add(TEMP_SESSIONS, sessions)
            add(TEMP_SESSION_DAYS, days)
        }
    }
}
