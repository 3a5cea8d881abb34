/*
 * Downloads a store's configuration and saves it, combining several reactive loads into one
 * Single<Boolean>. makeCurrentLocalConfigForStore picks between two paths. Each path zips a master
 * config, the temperature configs and one load per distribution-center code, and emits true only
 * when every part emits true; an error from any part fails the whole zip. Most loads pass a stored
 * update token to ConfigLoader.getAndUpdateConfig and write the result onto the Realm store object
 * inside RealmService update blocks. The distribution-center loads share one lazy deletion of the
 * store's existing StoreConfiguration rows.
 */
package com.bridabex.subtemp.loadconfiguration.core.loaders

import com.google.gson.JsonObject
import com.bridabex.subtemp.AppDelegate
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.database.manager.StoreConfigurationManager
import com.bridabex.subtemp.loadconfiguration.core.SIConfigCommon
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.ConfigurationEntity
import com.bridabex.subtemp.realm.pojos.Store
import com.bridabex.subtemp.realm.pojos.StoreConfiguration
import com.bridabex.subtemp.services.RestClientFactory
import com.bridabex.subtemp.utilities.EntityManager
import com.bridabex.subtemp.utilities.ZYLog
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.UUID

/**
 * Class responsible to load all configurations to particular store
 */
class StoreConfigLoader(private val store: Store, private val loadAllConfig: Boolean) {

    // region class functions

    fun makeCurrentLocalConfigForStore(): Single<Boolean> {
        // The POS path loads no product or UOM config; only the shop path loads those.
        return if (EntityManager.isSubwayPOSStore(store)) {
            loadSubwayPOSConfig()
        } else {
            loadSubShopConfig()
        }
    }

    // get temperature config for store
    fun loadZtConfigurations(): Single<Boolean> {
        // All five loads are built eagerly and zipped. None of them turns an error into a value
        // here, so one failed load fails the zipped result.
        val observable = listOf(loadValidRanges(), getItems(), getConfigForMeasurementPrograms(), getConfigForSchedules(), getConfigForCategories())
        return Single.zip(observable) { components ->
            components.all { it as Boolean }
        }
    }

    /**
     * Unlike loadZtConfigurations, this loads only programs and schedules. It maps each error to
     * true, so a failed download still gives true.
     */
    fun minimumZYConfigForNome(): Single<Boolean> {

        val observable = listOf(
                getConfigForMeasurementPrograms().onErrorReturn { true },
                getConfigForSchedules().onErrorReturn { true })
        return Single.zip(observable) { components ->
            components.all { it as Boolean }
        }
    }

    // endregion

    // region Private Functions

    private fun getConfigForCategories(): Single<Boolean> {
        // load categories
        val configKey = SIConfigCommon.configKeyForZTCategories()
        // The token is null when no configuration is saved under this key, and it is passed on as
        // null. processConfig does nothing, so only ConfigLoader's own handling applies.
        val configToken = SIConfigCommon.configurationWithKey(configKey)?.updateToken
        return ConfigLoader.getAndUpdateConfig(configKey, configToken, loadAllConfig, processConfig = { })
    }

    private fun getConfigForSchedules(): Single<Boolean> {
        // load schedules
        val configKey = SIConfigCommon.configKeyForZTSchedules()
        val configToken = SIConfigCommon.configurationWithKey(configKey)?.updateToken
        // Same token lookup as categories; processConfig is empty here too.
        return ConfigLoader.getAndUpdateConfig(configKey, configToken, loadAllConfig, processConfig = { })
    }

    private fun getItems(): Single<Boolean> {

        // The raw JSON response is saved as an alternate configuration under the fixed key
        // "ztItems". observeOn moves the save onto the main thread. The flatMap emits true once
        // the save returns, and errors are only logged before they go downstream.
        return RestClientFactory.temperatureConfigServicesClient().ztItems(store.number)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap({ jsonObject: JsonObject ->
                    val configurationEntity = ConfigurationEntity()
                    configurationEntity.data = jsonObject.toString()
                    configurationEntity.key = "ztItems"
                    SIConfigCommon.updateAlternateConfigurationWithKey(SubWayApplication.getAppContext(), "ztItems",
                            configurationEntity)
                    return@flatMap Single.just(true)
                })
                .doOnSubscribe({ ZYLog.log("requesting ztItems for store: ${store.number}") })
                .doOnError { ZYLog.log("enable to get ztItems for store: ${store.number}") }

    }

    private fun getConfigForMeasurementPrograms(): Single<Boolean> {
        // load measurement programs
        val configKey = SIConfigCommon.configKeyForZTPrograms()
        val configToken = SIConfigCommon.configurationWithKey(configKey)?.updateToken
        // Same token lookup as categories; processConfig is empty here too.
        return ConfigLoader.getAndUpdateConfig(configKey, configToken, loadAllConfig, processConfig = { })
    }

    private fun loadValidRanges(): Single<Boolean> {
        // Same pattern as getItems, but the response is saved under "valid_ranges".
        return RestClientFactory.rangesConfigServicesClient().validRanges(store.number)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap({ jsonObject: JsonObject ->
                    val configurationEntity = ConfigurationEntity()
                    configurationEntity.data = jsonObject.toString()
                    configurationEntity.key = "valid_ranges"
                    SIConfigCommon.updateAlternateConfigurationWithKey(SubWayApplication.getAppContext(), "valid_ranges",
                            configurationEntity)
                    return@flatMap Single.just(true)
                })
                .doOnSubscribe({ ZYLog.log("requesting valid ranges for store : ${store.number}") })
                .doOnError { ZYLog.log("enable to get valid ranges for store : ${store.number}") }
    }

    /**
     * Despite the name, this always creates a new StoreConfiguration. Its Int key is the hash of a
     * random UUID string, and it links this store to the ConfigurationEntity with the given id.
     * Earlier rows are removed only by the lazy step in getDistCentersConfig.
     */
    private fun createOrUpdateStoreConfiguration(configId: Int) {
        RealmService.getInstance().update { _ ->
            val storeConfig = RealmService.getInstance().createObject(StoreConfiguration::class.java,
                    UUID.randomUUID().toString().hashCode())
            storeConfig.store = store
            storeConfig.configuration = RealmService.getInstance().findNoCopy("id", configId, ConfigurationEntity::class.java)
        }
    }

    /**
     * Null when the app delegate, its settings or the code is missing.
     */
    private fun defaultPrimaryDCCode(): String? = AppDelegate.sharedDelegate()?.appSettings?.defaultPrimaryDCCode

    private fun altPrimaryDCConfigKey(): String? {
        val code = defaultPrimaryDCCode()
        // With no default primary DC code this is null, which makes the DC fallback in
        // getDistCentersConfig fail with an error.
        return if (code != null) SIConfigCommon.configKeyForSheetCode("DCX", code) else null
    }

    private fun getUOMConfig(): Single<Boolean> {
        // The key uses a sheet name chosen for this store. The loaded entity is saved to
        // store.uomConfig inside a Realm update.
        val configKey = SIConfigCommon.configKeyForSheetCode("SubShop", SIConfigCommon.uomSheetNameForStore(store))
        val storedToken = store.uomConfigToken
        return ConfigLoader.getAndUpdateConfig(configKey, storedToken, loadAllConfig, processConfig = { configurationEntity ->
            RealmService.getInstance().update { _ ->
                store.uomConfig = configurationEntity
            }
        })
    }

    /**
     * Loads the product config for the store's distribution center.
     *
     * @return Single that fails with an error when the config cannot be loaded
     */
    private fun loadProductConfig(): Single<Boolean> {

        // Any failure is replaced by a generic "no alternate config found" error, so the original
        // cause does not reach subscribers.
        val configKey = SIConfigCommon.configKeyForSheetCode("SubShop", store.distCenterCode)
        val storedToken = store.productConfigToken
        return ConfigLoader.getAndUpdateConfig(configKey, storedToken, loadAllConfig, processConfig = { configurationEntity ->
            RealmService.getInstance().update { _ ->
                store.productConfig = configurationEntity
            }
        }).onErrorResumeNext({
            Single.error(Exception("no alternate config found"))
        })
    }

    /**
     * With no distribution-center codes, the zip holds only the four fixed loads.
     */
    private fun loadSubShopConfig(): Single<Boolean> {
        // getDistCentersConfig() is called while the list is being built; its deletions wait until a
        // DC config has loaded.
        return Single.zip(listOf(
                loadSubShopMaster(),
                loadProductConfig(),
                getUOMConfig(),
                loadZtConfigurations()) + getDistCentersConfig()) { components ->
            components.all { it as Boolean }
        }
    }

    private fun loadSubShopMaster(): Single<Boolean> {
        val configKey = SIConfigCommon.configKeyForSubShopMaster()
        // The shop and POS master loads both read masterConfigToken.
        val storedToken = store.masterConfigToken
        return ConfigLoader.getAndUpdateConfig(configKey, storedToken, loadAllConfig, processConfig = { configurationEntity ->
            RealmService.getInstance().update { _ ->
                store.masterConfig = configurationEntity
                // clear the alternate sub shop code
                store.altSubShopCode = null
            }
        })
    }

    /**
     * Builds one Single per DC code, and only the store's own primary DC gets a fallback.
     */
    private fun getDistCentersConfig(): List<Single<Boolean>> {
        val configKeys = distCenterCodesForStore()
        val defaultKey = SIConfigCommon.configKeyForSheetCode("DCX", store.distCenterCode)

        // remove existing store configurations of this store
        // Runs once, when the first DC config has loaded and before its new StoreConfiguration is
        // saved, so a reload whose downloads all fail keeps the store's existing rows.
        val removeConfigurations = lazy {
            // Reads every StoreConfiguration whose store id matches, then removes them in one
            // Realm update. As a lazy value, repeated .value calls from the other DC loads do not
            // delete again.
            val configurations = RealmService.getInstance().findAll("store.id", store.id, StoreConfiguration::class.java)
            RealmService.getInstance().update {
                StoreConfigurationManager.remove(configurations)
            }
        }

        return configKeys.map {
            // Each code becomes a "DCX" sheet key whose token comes from the configuration saved
            // under it.
            val configKey = SIConfigCommon.configKeyForSheetCode("DCX", it)
            val storedToken = SIConfigCommon.configurationWithKey(configKey)?.updateToken
            // Only the key built from store.distCenterCode matches. altDCCode is cleared as soon
            // as the list is built, before any download, and is set again only when the fallback
            // succeeds.
            if (defaultKey == configKey) {
                RealmService.getInstance().update {
                    store.altDCCode = null
                }

                // fall back to the default primary DC config when the store's own DC config fails
                ConfigLoader.getAndUpdateConfig(configKey, storedToken, loadAllConfig, processConfig = { configurationEntity ->
                    removeConfigurations.value
                    createOrUpdateStoreConfiguration(configurationEntity.id)
                }).onErrorResumeNext({
                    // The fallback reuses the primary key's stored token with the alternate key.
                    // If the alternate key is null, the result is an error.
                    altPrimaryDCConfigKey()?.let { altPrimaryDCConfigKey ->
                        ConfigLoader.getAndUpdateConfig(altPrimaryDCConfigKey, storedToken, loadAllConfig, processConfig = { configurationEntity ->
                            store.altDCCode = defaultPrimaryDCCode()
                            removeConfigurations.value
                            createOrUpdateStoreConfiguration(configurationEntity.id)
                        })
                    } ?: Single.error(Exception("no alternate distribution centers config found"))
                })
            } else {
                // Non-primary DC configs have no fallback, so their errors reach the zip
                // unchanged.
                ConfigLoader.getAndUpdateConfig(configKey, storedToken, loadAllConfig, processConfig = { configurationEntity ->
                    removeConfigurations.value
                    createOrUpdateStoreConfiguration(configurationEntity.id)
                })
            }
        }
    }

    /**
     * Example: distCenterCode "A" and otherDistCenterCodes "B\n\nC" split to ["B","","C"], giving
     * ["A","B","","C"]. Filtering out empty strings leaves ["A","B","C"]. Duplicate codes are
     * kept, so a code listed twice gets two loads.
     */
    private fun distCenterCodesForStore(): List<String> {
        val uniqueCodes = mutableListOf<String>()
        store.distCenterCode?.let { uniqueCodes.add(it) }
        store.otherDistCenterCodes?.split("\n")?.let { uniqueCodes.addAll(it) }

        return uniqueCodes.filter { it.isNotEmpty() }
    }

    /**
     * Same DC and temperature loads as the shop path, with the POS master in place of the shop
     * master, product and UOM loads.
     */
    private fun loadSubwayPOSConfig(): Single<Boolean> {
        return Single.zip(listOf(
                loadSubwayPOSMaster(),
                loadZtConfigurations()) + getDistCentersConfig()) { components ->
            components.all { it as Boolean }
        }
    }

    private fun loadSubwayPOSMaster(): Single<Boolean> {
        val configKey = SIConfigCommon.configKeyForSubwayPOSMaster()
        // Shares masterConfigToken with loadSubShopMaster. Unlike it, this leaves altSubShopCode
        // unchanged.
        val storedToken = store.masterConfigToken
        return ConfigLoader.getAndUpdateConfig(configKey, storedToken, loadAllConfig, processConfig = { configurationEntity ->
            RealmService.getInstance().update { _ ->
                store.masterConfig = configurationEntity
            }
        })
    }

    // endregion
}
