/*
 * Loads and updates a store's Nome configuration and reports the outcome as one event. Program
 * loading, Nome sync chained to Ops sync, the store config update and, unless settings are
 * skipped, settings loading run as Singles that are zipped together. The outcome is true only if
 * the programs were already current and the Nome data was up to date.
 */
package com.bridabex.subtemp.loadconfiguration.flow

import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.loadconfiguration.core.loaders.StoreConfigLoader
import com.bridabex.subtemp.loadconfiguration.core.updaters.ConfigUpdater
import com.bridabex.subtemp.services.SettingResult
import com.bridabex.subtemp.utilities.Log
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4

internal object UpdateNomeConfigurationFlow : (State.LoadingUpdatingNomeConfiguration) -> Observable<Event> {
    override fun invoke(
        state: State.LoadingUpdatingNomeConfiguration
    ): Observable<Event> {
        val minimumConfig = StoreConfigLoader(state.store, state.reloadAllConfig).minimumZYConfigForNome()
        // Emits true if the files are up to date, false after a successful workflow update, and an
        // error if that update fails.
        val programs = minimumConfig.flatMap { filesUpToDate ->
            if (filesUpToDate) {
                Single.just(true)
            } else ConfigUpdater(Log()).let {
                if (it.updateStoreWorkflowsAndSchedules(
                        SubWayApplication.getAppContext(),
                        state.store,
                        true
                    )
                ) Single.just(false)
                else Single.error(
                    Throwable("Failed to load the insert the programs")
                )
            }
        }
        // The combined result only reflects the programs and the Nome data sync
        val updateConfigurationSingle = if (state.skipSettings) {
            val nomeSync = syncNomeConfig(state.store.number, state.reloadAllConfig)
            // Ops sync starts only after Nome sync succeeds; the Nome flag is kept and the Ops
            // result is dropped.
            val postUpdate = nomeSync.flatMap { isPortalSyncNomeConfUpToDate ->
                syncDataWithOps(state.store.number, state.reloadAllConfig).map { isPortalSyncNomeConfUpToDate }
            }
            // Any failing source fails the zip, and the store-config result is ignored. Example:
            // programs false and Nome true gives false.
            Single.zip(
                programs,
                postUpdate,
                updateStoreConfig(state.reloadAllConfig),
                Function3<Boolean, Boolean, Boolean, Boolean> { isProSuccess, nomeDataUpToDate, _ ->
                    isProSuccess && nomeDataUpToDate
                })
        } else {
            val settings = loadSettingsForNome(state.store, state.reloadAllConfig)
            val nomeSync = syncNomeConfig(state.store.number, state.reloadAllConfig)
            val postUpdate = nomeSync.flatMap { isPortalSyncNomeConfUpToDate ->
                syncDataWithOps(state.store.number, state.reloadAllConfig).map { isPortalSyncNomeConfUpToDate }
            }
            // Same as above, except that the SettingResult only has to succeed.
            Single.zip(
                settings,
                programs,
                postUpdate,
                updateStoreConfig(state.reloadAllConfig),
                Function4<SettingResult, Boolean, Boolean, Boolean, Boolean> { _, isProSuccess, nomeDataUpToDate, _ ->
                    isProSuccess && nomeDataUpToDate
                })
        }
        // onErrorReturn follows map, so zip errors become Failure events, and both kinds of event
        // then reach FetchLogsFlatMapper.
        return updateConfigurationSingle
            .toObservable()
            .map(UpdatedNomeConfigurationMapper)
            .onErrorReturn(LoadingFailureMapper)
            .flatMap(FetchLogsFlatMapper)
    }
}
