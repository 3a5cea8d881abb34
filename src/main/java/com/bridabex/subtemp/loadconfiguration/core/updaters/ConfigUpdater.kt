/*
 * Copies a store's stored JSON configurations into Realm objects. updateStore runs its steps in a
 * fixed order: categories, locations, programs, schedules, then items. Items come last because
 * they look up the Category and MeasurementProgram rows the earlier steps wrote. Every step reads
 * its JSON through config(), so an absent configuration yields an empty object and that step
 * writes nothing. Any exception stops the remaining steps and goes to onFail.
 * updateStoreWorkflowsAndSchedules is the reduced portal path. restoreSavedSettings then lays the
 * store's saved settings over the result.
 */
package com.bridabex.subtemp.loadconfiguration.core.updaters

import android.content.Context
import android.os.Message
import com.bridabex.subtemp.loadconfiguration.core.SIConfigCommon
import com.bridabex.subtemp.loadconfiguration.settings.GoTempStoreSettingsRestorer
import com.bridabex.subtemp.loadconfiguration.settings.SettingsExporter
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.manager.TimeIntervalManager
import com.bridabex.subtemp.realm.pojos.Category
import com.bridabex.subtemp.realm.pojos.MeasurementProgram
import com.bridabex.subtemp.realm.pojos.Product
import com.bridabex.subtemp.realm.pojos.ProgramItem
import com.bridabex.subtemp.realm.pojos.Store
import com.bridabex.subtemp.realm.pojos.TimeInterval
import com.bridabex.subtemp.realm.pojos.TimeSchedule
import com.bridabex.subtemp.utilities.Log
import org.json.JSONArray
import org.json.JSONObject

/**
 * Writes a store's stored configurations (loaded by StoreConfigLoader) into Realm: categories,
 * locations, workflows, time schedules and the items to measure with their programs; then the
 * store's saved settings over them.
 */
class ConfigUpdater(private val log: Log) {

    /** Reports through one of the callbacks (the message's obj holds the error on failure). */
    fun updateStore(context: Context, store: Store, onSuccess: (Message) -> Boolean, onFail: (Message) -> Boolean) {
        // One try covers all steps, so the first exception skips every later step.
        try {
            // A single session is handed to both updaters of this run.
            val session = UpdateSession()
            val updateContext = updateContext(store)
            // Must precede updateItems, which resolves each product's category by the same idFor
            // id.
            updateCategories(store, config(SIConfigCommon.configKeyForZTCategories()))
            LocationUpdater(log, session).updateWithContext(context, updateContext)
            // Writes the MeasurementProgram rows that updateItems later finds by storeId and type.
            ProgramUpdater(log, session).updateWithContext(context, updateContext)
            updateSchedules(store, config(SIConfigCommon.configKeyForZTSchedules()))
            updateItems(store, config(ITEMS_CONFIG_KEY))
            // The callbacks' Boolean results are ignored, and success passes an empty message.
            onSuccess(Message.obtain())
        } catch (exception: Exception) {
            log.logError("Configuration update failed for store %s: %s", store.number, exception.message)
            // The failing exception travels in obj for the caller to read.
            onFail(Message.obtain().apply { obj = exception })
        }
    }

    /** The portal-login path: only the workflows and the time schedules. */
    fun updateStoreWorkflowsAndSchedules(context: Context, store: Store, isNomeLogin: Boolean): Boolean = try {
        // Uses a fresh session and only the program and schedule steps. Categories, locations and
        // items are left as they are, and any exception turns into false.
        ProgramUpdater(log, UpdateSession()).updateWithContext(context, updateContext(store))
        updateSchedules(store, config(SIConfigCommon.configKeyForZTSchedules()))
        true
    } catch (exception: Exception) {
        log.logError("Workflow update failed for store %s: %s", store.number, exception.message)
        false
    }

    /**
     * Falls back to an empty JSONObject when configDictFromConfiguration gives null. optJSONArray
     * then returns null, which objects() maps to an empty list.
     */
    private fun config(key: String): JSONObject =
        SIConfigCommon.configDictFromConfiguration(SIConfigCommon.configurationWithKey(key), log) ?: JSONObject()

    /**
     * The master and workflow configs fall back to empty objects. The valid ranges stay null when
     * they were never stored.
     */
    private fun updateContext(store: Store) = UpdateContext(
        store,
        SIConfigCommon.configDictFromConfiguration(store.masterConfig, log) ?: JSONObject(),
        config(SIConfigCommon.configKeyForZTPrograms()),
        SIConfigCommon.configDictFromConfiguration(SIConfigCommon.configurationWithKey(VALID_RANGES_CONFIG_KEY), log)
    )

    /**
     * A stable Int id: the same store id and key always hash the same, so later runs find and
     * update the same row. Example: store id "7" with key "dairy" hashes "7/dairy".
     */
    private fun idFor(store: Store, key: String) = "${store.id}/$key".hashCode()

    /** {"categories":[{key, name, isVirtual}]} */
    private fun updateCategories(store: Store, config: JSONObject) = RealmService.getInstance().update { realm ->
        config.optJSONArray("categories").objects().forEach {
            // getString throws when "key" is missing, which fails the whole updateStore.
            val key = it.getString("key")
            // Reuses the existing row by id, or creates one with that primary key.
            val category = realm.where(Category::class.java).equalTo("id", idFor(store, key)).findFirst()
                ?: RealmService.getInstance().createObject(Category::class.java, idFor(store, key))
            category.key = key
            // With no "name", the key doubles as the name.
            category.name = it.optString("name", key)
            category.isVirtual = it.optBoolean("isVirtual")
            category.store = store
        }
    }

    /** {"timeSchedules":[{key, isDefault, timeIntervals:[{key, title, startTime, endTime}]}]}, times "HH:mm:ss". */
    private fun updateSchedules(store: Store, config: JSONObject) = RealmService.getInstance().update { realm ->
        config.optJSONArray("timeSchedules").objects().forEach { scheduleJson ->
            val key = scheduleJson.getString("key")
            // Looked up by store id and key. A new schedule gets the primary key "<store
            // number>/<key>".
            val schedule = realm.where(TimeSchedule::class.java).equalTo("store.id", store.id).equalTo("key", key).findFirst()
                ?: RealmService.getInstance().createObject(TimeSchedule::class.java, "${store.number}/$key")
            schedule.key = key
            schedule.store = store
            // A schedule without "isDefault" counts as default, and ZyToNomeDbUseCase copies the
            // default one.
            schedule.setDefault(scheduleJson.optBoolean("isDefault", true))
            // Intervals are rebuilt from scratch each run, so ones dropped from the config
            // disappear.
            schedule.timeIntervals.deleteAllFromRealm()
            scheduleJson.optJSONArray("timeIntervals").objects().forEachIndexed { index, intervalJson ->
                val interval = RealmService.getInstance().createObject(TimeInterval::class.java, "${schedule.uuid}/${intervalJson.getString("key")}")
                interval.timeScheduleUuid = schedule.uuid
                interval.key = intervalJson.getString("key")
                interval.title = intervalJson.optString("title", interval.key)
                // A missing startTime or endTime throws and fails the update.
                interval.startTime = TimeIntervalManager.parseDate(intervalJson.getString("startTime"))
                interval.endTime = TimeIntervalManager.parseDate(intervalJson.getString("endTime"))
                // Kept as text, "00:00:00" when absent.
                interval.firstNotificationTime = intervalJson.optString("firstNotificationTime", "00:00:00")
                interval.isEnabled = intervalJson.optBoolean("enabled", true)
                // One-based position in the JSON array. ZyToNomeDbUseCase sorts by it.
                interval.order = index + 1
                schedule.timeIntervals.add(interval)
            }
        }
    }

    /**
     * {"ztItems":[{key, name, imageName, category, isSenseSupported, programs:[workflow type]}]}: the store's products
     * (a 360 sensor measures those that are sense supported); the others are removed.
     */
    private fun updateItems(store: Store, config: JSONObject) = RealmService.getInstance().update { realm ->
        val items = config.optJSONArray("ztItems").objects()
        // Products missing from the config are deleted, with their program items and containers
        // first. Example: the store has A and B and the config lists B and C, so A is deleted, B
        // updated and C created.
        store.products.filter { product -> items.none { it.getString("key") == product.key } }.forEach {
            it.supportedProgramItems.deleteAllFromRealm()
            it.containers.deleteAllFromRealm()
            it.deleteFromRealm()
        }
        items.forEach { itemJson ->
            val key = itemJson.getString("key")
            val product = realm.where(Product::class.java).equalTo("id", idFor(store, key)).findFirst()
                ?: RealmService.getInstance().createObject(Product::class.java, idFor(store, key)).apply { isMeasurementEnabled = true }
            product.key = key
            product.name = itemJson.optString("name", key)
            product.imageName = itemJson.optString("imageName")
            product.zyIngKey = key
            product.isSupportAutomaticMeasurements = itemJson.optBoolean("isSenseSupported")
            product.store = store
            // An absent or unknown category leaves the product with a null category.
            product.category = realm.where(Category::class.java).equalTo("id", idFor(store, itemJson.optString("category"))).findFirst()
            itemJson.optJSONArray("programs").strings().forEach { type ->
                val program = realm.where(MeasurementProgram::class.java).equalTo("storeId", store.id).equalTo("type", type).findFirst()
                    ?: return@forEach log.info("Item %s: program %s not found", key, type)
                // Adds only links not yet present, so existing program items keep their enabled
                // flag. Links to types no longer listed stay in place.
                if (product.supportedProgramItems.none { it.program?.uuid == program.uuid }) {
                    // The primary key joins the product id and the program uuid.
                    val programItem = RealmService.getInstance().createObject(ProgramItem::class.java, "${product.id}/${program.uuid}")
                    programItem.product = product
                    programItem.program = program
                    programItem.category = product.category
                    programItem.enabled = true
                    product.supportedProgramItems.add(programItem)
                }
            }
        }
    }

    /**
     * The store's saved settings (SettingsLoader keeps them) over its configuration, through
     * [GoTempStoreSettingsRestorer]: the time schedule, each product's containers (made anew; the
     * default one for a product the settings do not list, or with no settings) and programs, and the
     * equipment monitoring devices.
     */
    fun restoreSavedSettings(store: Store) {
        // With no saved settings, parsing "{}" yields an empty object.
        val saved = JSONObject(store.storeSettings?.subtempSavedSettingsData ?: "{}")
        // Guarantees the restorer a products array, empty when nothing was saved.
        if (!saved.has(SettingsExporter.PRODUCTS)) saved.put(SettingsExporter.PRODUCTS, JSONArray())
        // Containers are cleared in the same update just before the restorer recreates them.
        RealmService.getInstance().update { realm ->
            store.products.forEach { it.containers.deleteAllFromRealm() }
            GoTempStoreSettingsRestorer(saved, null).restoreState(store, realm)
        }
    }

    /**
     * A null array gives an empty list. getJSONObject throws if an entry is not an object.
     */
    private fun JSONArray?.objects(): List<JSONObject> = if (this == null) emptyList() else (0 until length()).map { getJSONObject(it) }

    private fun JSONArray?.strings(): List<String> = if (this == null) emptyList() else (0 until length()).map { getString(it) }

    companion object {
        /** The store's items, from the server's equipments list (StoreConfigLoader stores it under this key). */
        const val ITEMS_CONFIG_KEY = "ztItems"
        /**
         * Read by updateContext, which leaves the ranges null when this configuration is absent.
         */
        const val VALID_RANGES_CONFIG_KEY = "valid_ranges"
    }
}
