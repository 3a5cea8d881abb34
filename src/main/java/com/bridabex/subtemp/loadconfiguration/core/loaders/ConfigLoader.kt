/*
 * Fetches a configuration entity from the sheets service, reusing the stored copy when its update
 * token still matches the cloud's. Both public methods run one private Rx chain: a file-list
 * query, a token comparison, and then either the stored entity or a download written through
 * SIConfigCommon. Dev or live endpoints follow Preferences.devSheets on each call, and results are
 * observed on the Android main thread.
 */
package com.bridabex.subtemp.loadconfiguration.core.loaders

import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.loadconfiguration.core.SIConfigCommon
import com.bridabex.subtemp.realm.pojos.ConfigurationEntity
import com.bridabex.subtemp.services.RestClientFactory
import com.bridabex.subtemp.utilities.Preferences
import com.bridabex.subtemp.utilities.ZYLog
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

object ConfigLoader {
    // region Enums

    private enum class CloudServiceMode(val value: String) {
        Dev("dev"),
        Live("live");
    }
    // endregion

    // region Private Methods

    private fun getCloudMode(): CloudServiceMode {
        // Read on every load, so changing the preference switches environments for the next
        // request without restarting.
        return if (Preferences.devSheets) { CloudServiceMode.Dev } else { CloudServiceMode.Live }
    }
    // endregion

    // region Private Methods
    private fun loadOrUpdateConfiguration(configurationKey: String,
                                          version: String?,
                                          loadAllConfig: Boolean,
                                          processConfig: (ConfigurationEntity) -> Unit) : Single<Pair<ConfigurationEntity, Boolean>> {
        // Queries file for given key and if it has changed updates local configuration file with new data
        val cloudMode = getCloudMode()
        val endpoint = RestClientFactory.sheetsServicesClient()
        return endpoint.queryFiles(cloudMode.value, configurationKey,"","","")
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                ZYLog.log("Checking changes for file with key: $configurationKey")
            }
            .doOnError {
                ZYLog.log("Error - Checking changes with key: $configurationKey")
            }
            .flatMap { queryResponse ->
                val updatedToken = queryResponse.files?.find { it.key == configurationKey }?.token
                val currentConfig =
                    SIConfigCommon.configurationWithKey(configurationKey)
                val localToken = currentConfig?.updateToken
                // Reuse needs an existing entity, a non-empty local token equal to the cloud
                // token, and loadAllConfig false; a key absent from the response yields a null
                // cloud token, which forces a download.
                if (currentConfig !== null && !localToken.isNullOrEmpty() && updatedToken == localToken && !loadAllConfig) {
                    processConfig(currentConfig)
                    // The Boolean reports whether the reused token equals the caller's version,
                    // e.g. version "abc" and local token "abc" give true, while a null version
                    // gives false.
                    return@flatMap Single.just(Pair(currentConfig, localToken == version))
                }

                val fileEndpoint = RestClientFactory.sheetsServicesClient()

                return@flatMap fileEndpoint.getFileWithKey(cloudMode.value, configurationKey)
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap {
                        // Persists the downloaded data as a string under the key, with source
                        // "Cloud" and the new token, and returns the stored entity.
                        val configuration =
                            SIConfigCommon.updateLocalConfigurationWithKey(SubWayApplication.getAppContext(),
                                configurationKey,
                                it.name,
                                null,
                                "Cloud",
                                it.data.toString(),
                                it.token)
                        processConfig(configuration)
                        // processConfig runs on both paths, but a fresh download always reports
                        // false, even if its token equals version.
                        return@flatMap Single.just(Pair(configuration, false))
                    }
                    .doOnSubscribe {
                        ZYLog.log("Loading file with key : $configurationKey")
                    }
                    .doOnError {
                        it.printStackTrace()
                        ZYLog.log("Error - Loading file with key : $configurationKey")
                    }
            }
    }
    // endregion

    // region Public Methods
    fun getAndUpdateConfig(configurationKey: String,
                           version: String?,
                           loadAllConfig: Boolean,
                           processConfig: (ConfigurationEntity) -> Unit) : Single<Boolean> {
        // Exposes only the Boolean, so callers learn whether the config matched their version but
        // do not get the entity.
        return loadOrUpdateConfiguration(configurationKey, version, loadAllConfig, processConfig).map { it.second }
    }

    // Loads config from local file and downloads configuration if newer version of file is present in cloud
    fun getConfig(configurationKey: String,
                  version: String?,
                  loadAllConfig: Boolean) : Single<ConfigurationEntity> {
        // Passes a no-op callback and keeps only the entity.
        return loadOrUpdateConfiguration(configurationKey, version, loadAllConfig) {}.map { it.first }
    }
    // endregion
}
