/*
 * Refreshes a store's configuration as a feedback-loop flow while a loading modal is shown. The
 * initial state depends on the input: a Nome login starts in LoadingUpdatingNomeConfiguration, and
 * any other login starts in LoadingConfig. Feedbacks react to the current state, run Rx Singles
 * and emit Events. The UpdateConfigStepper turns those Events into the next State or a Boolean
 * result. The top-level helpers wrap callback-based sync, settings and store-list loaders as
 * Singles, and record a finished update in Realm.
 */
package com.bridabex.subtemp.loadconfiguration.flow

import com.feedbacktree.flow.core.Flow
import com.feedbacktree.flow.core.ObservableSchedulerContext
import com.feedbacktree.flow.core.Step
import com.feedbacktree.flow.core.StepperFactory
import com.feedbacktree.flow.core.react
import com.feedbacktree.flow.ui.core.modals.Modal
import com.bridabex.nomeMp.useCase.OpsSyncUseCase
import com.bridabex.nomeMp.useCase.SyncUseCase
import com.bridabex.subtemp.R
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.database.manager.AccountManager
import com.bridabex.subtemp.database.manager.StoreManager
import com.bridabex.subtemp.loadconfiguration.core.loaders.StoreConfigLoader
import com.bridabex.subtemp.nome.useCases.SerialNumberUtil
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.Store
import com.bridabex.subtemp.rxfeedback.getString
import com.bridabex.subtemp.services.AuthorizationService
import com.bridabex.subtemp.services.SVNotificationService
import com.bridabex.subtemp.services.SettingResult
import com.bridabex.subtemp.services.SettingsLoader
import com.bridabex.subtemp.utilities.Preferences
import com.bridabex.subtemp.utilities.UserDefaults
import com.bridabex.subtemp.utilities.ZYLog
import com.bridabex.subtemp.utilities.daysAgo
import com.bridabex.subtemp.utilities.setLastAppVersionWithUpdatedConfiguration

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles

import modals.LoadingModal

import java.util.Date

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The arguments are, in order, the initial-state builder, the stepper, the feedback list and the
 * modal renderer. Each state listed in the renderer maps to a LoadingModal with the same
 * updating-configuration text, so the modal stays unchanged while the flow moves between these
 * states.
 */
val UpdateConfigFlow = Flow<UpdateConfigFlowInput, State, Event, Boolean, Modal>(
    { input ->
        if (input.isNomeLogin) {
            // The reload flag is true when either a full reload is requested or the store is
            // flagged as needing an update. For example, reloadAllConfig false with isNeedsUpdate
            // true still gives true.
            State.LoadingUpdatingNomeConfiguration(input.store,
                input.reloadAllConfig || input.store.isNeedsUpdate,
                skipSettings = input.skipSettings)
        } else
            State.LoadingConfig(input.store,
                input.reloadAllConfig || input.store.isNeedsUpdate,
                skipSettings = input.skipSettings)
    },
    stepper(),
    listOf(
        loadConfigurationFeedback(),
        updateConfigurationFeedback(),
        loadUpdateNomeConfigurationFeedback(),
        postUpdateConfigFeedback()
    ),
    { state, context ->
        when (state) {
            is State.LoadingConfig,
            is State.UpdatingConfiguration,
            is State.LoadingUpdatingNomeConfiguration,
            -> LoadingModal(getString(R.string.updating_configuration_))
            is State.PostUpdateConfiguration -> LoadingModal(getString(R.string.updating_configuration_))
        }
    }
)

/**
 * When reloadAllConfig is true, null is passed in place of each of the three last-modified dates.
 * Otherwise the dates stored on the account and on the store settings are passed to
 * SettingsLoader.
 */
fun loadAllSettings(store: Store, reloadAllConfig: Boolean): Single<SettingResult> {

    val account = AccountManager.accountWithStore(store)
    val accountLastModifiedDate = if (reloadAllConfig) null else account.lastModifiedDate
    val storeSettings = store.storeSettings

    val lastSubtempModifiedDate = if (reloadAllConfig) null else storeSettings.subtempLastModifiedDate

    val lastSubventoryModifiedDate = if (reloadAllConfig) null else storeSettings.subVentoryLastModifiedDate

    return SettingsLoader(store, accountLastModifiedDate, lastSubtempModifiedDate, lastSubventoryModifiedDate).loadSettings()
}

/**
 * Runs while the state is LoadingConfig. The sheets config Single is built before the branch and
 * is used by both zips.
 */
private fun loadConfigurationFeedback(): (ObservableSchedulerContext<State>) -> Observable<Event> = react(
    query = { state: State -> state as? State.LoadingConfig },
    effects = { request ->
        val updatedSheetsConfigSingle =
            StoreConfigLoader(request.store, request.reloadAllConfig).makeCurrentLocalConfigForStore()

        if (request.skipSettings) {
            // When skipSettings is set, settings are not loaded. Only the sheets result reaches
            // the event, and the ops sync and store-list results are discarded. zip waits for all
            // three Singles, and an error from any of them becomes a Failure event.
            Singles.zip(
                syncDataWithOps(request.store.number, request.reloadAllConfig),
                updatedSheetsConfigSingle,
                updateStoreConfig(request.reloadAllConfig)
                ) { _, sheetsConfigUpToDate, _ ->
                    Event.LoadedConfiguration(sheetsConfigUpToDate) as Event
                }
                .onErrorReturn {
                    Event.Failure(
                        "loadConfigurationFeedback"
                    )
                }
                .toObservable()
        } else {

            // LoadedConfiguration is true only when no new settings were loaded and the sheets
            // were already up to date. For example, newSettingsLoaded true gives !true and x,
            // which is false.
            Singles.zip(
                loadAllSettings(request.store, request.reloadAllConfig),
                syncDataWithOps(request.store.number, request.reloadAllConfig),
                updatedSheetsConfigSingle,
                updateStoreConfig(request.reloadAllConfig)
            ) { settingsLoaded, _, sheetsConfigUpToDate, _ ->
                Event.LoadedConfiguration(
                    !settingsLoaded.newSettingsLoaded and sheetsConfigUpToDate
                ) as Event
            }
                .onErrorReturn {
                    // An error from any of the four zipped Singles is replaced by this Failure
                    // event, so the stream ends with an event rather than an error.
                    Event.Failure(
                        "loadConfigurationFeedback"
                    )
                }
                .toObservable()
        }
    }
)

/**
 * Works like loadAllSettings, but this variant always passes null for the subventory date and
 * calls loadSettingsForNome.
 */
fun loadSettingsForNome(store: Store, reloadAllConfig: Boolean): Single<SettingResult> {

    val account = AccountManager.accountWithStore(store)
    val accountLastModifiedDate = if (reloadAllConfig) null else account.lastModifiedDate
    val storeSettings = store.storeSettings

    val subtempLastModifiedDate = if (reloadAllConfig) null else storeSettings.subtempLastModifiedDate

    return SettingsLoader(store, accountLastModifiedDate, subtempLastModifiedDate, null).loadSettingsForNome()
}

/**
 * Runs while the state is LoadingUpdatingNomeConfiguration, and hands the matched state to
 * flatMapFetchLogs.
 */
private fun loadUpdateNomeConfigurationFeedback(): (ObservableSchedulerContext<State>) -> Observable<Event> =
    react(
        query = { state: State -> state as? State.LoadingUpdatingNomeConfiguration },
        effects = ::flatMapFetchLogs
    )

fun markStoreCompletedUpdate(store: Store) {
    // All three writes run inside one Realm update block. They stamp the config date with the
    // current time, clear the store's needs-update flag and record the app version.
    RealmService.getInstance().update {
        store.setConfigDate(Date())
        StoreManager.resetNeedsUpdateForStore(store)
        setLatestAppVersionWithUpdatedConfiguration()
    }
}

private fun postUpdateConfigFeedback(): (ObservableSchedulerContext<State>) -> Observable<Event> = react(
    query = PostUpdateConfigFeedbackQuery,
    effects = PostUpdateConfigFeedbackEffects
)

/**
 * The notification is sent from a coroutine on MainScope. The returned Completable completes at
 * once, whether or not the send has finished or succeeded.
 */
fun requestLogs(): Completable {
    val svNotificationService = SVNotificationService()
    val toString = getString(R.string.fetch_logs_serial_number) + SerialNumberUtil.getSerialNumber()

    MainScope().launch {
        ZYLog.log("Requesting logs")
        svNotificationService.sendNotification("support", getString(R.string.fetch_logs_from_field),
            "",
            "",
            getString(R.string.fetch_logs_subject_field), toString, false, true)
    }

    return Completable.complete()
}

private fun setLatestAppVersionWithUpdatedConfiguration() {
    val softwareVersions = SubWayApplication.versionsRequiringUpdateConfiguration
    // Sorting uses the elements' natural order, so the last element is the highest, and its
    // version is stored. An empty set stores an empty version string.
    val latestVersion = softwareVersions.toList().sorted().lastOrNull()?.version ?: ""
    setLastAppVersionWithUpdatedConfiguration(UserDefaults(), latestVersion)
}

private fun stepper(): (State, Event) -> Step<State, Boolean> =
    StepperFactory.create(UpdateConfigStepper)

fun syncDataWithOps(storeNumber: String, reloadAllConfig: Boolean): Single<Boolean> {
    // Demo stores skip the ops sync and report success immediately.
    if (StoreManager.isDemoStore(storeNumber)) {
        return Single.just(true)
    }
    // Adapts the callback-based sync to a Single. syncDataWithOpsCallback receives the emitter,
    // and the Single completes only when that callback signals through it.
    return Single.create { singleEmitter ->
            OpsSyncUseCase.syncDataWithOps(storeNumber, reloadAllConfig, syncDataWithOpsCallback(singleEmitter))
        }
    }


fun syncNomeConfig(storeNumber: String, reloadAllConfig: Boolean): Single<Boolean> {
    // Same callback-to-Single bridge as syncDataWithOps, but with no demo-store shortcut.
    return Single.create { singleEmitter ->
        SyncUseCase.sync(storeNumber, reloadAllConfig, syncNomeConfigCallback(singleEmitter))
    }
}

private fun updateConfigurationFeedback(): (ObservableSchedulerContext<State>) -> Observable<Event> = react(
    query = UpdateConfigurationQuery,
    effects = UpdateConfigurationEffects
)

fun updateStoreConfig(reloadAllConfig: Boolean): Single<Boolean> {
    // The store list is refreshed at most once a day unless a full reload is requested.
    if (!reloadAllConfig && Preferences.getLastStoreConfigSyncDate() >= daysAgo(1)) {
        // No network call is made here. The zips in loadConfigurationFeedback ignore this value.
        return Single.just(true)
    } else {
        // If getAppContext returns null, the !! throws inside Single.create, and RxJava delivers
        // the exception as an error. loadConfigurationFeedback then turns that error into a
        // Failure event.
        return Single.create<Boolean> {
            AuthorizationService().updateListOfStoresWithCompletion(
                SubWayApplication.getAppContext()!!, updateStoreConfigCallback(it))
        }
    }
}
