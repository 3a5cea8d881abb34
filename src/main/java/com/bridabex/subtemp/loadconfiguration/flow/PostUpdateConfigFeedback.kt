/*
 * Performs the work for the PostUpdateConfiguration state and turns its outcome into one Event
 * stream. It first converts the database in the direction picked by isNomeLogin, restores saved
 * settings and prepares the current day log synchronously. It then downloads the store logo and
 * uploads the dashboard configuration together. After both finish, it calls
 * markStoreCompletedUpdate on the main thread and emits PostUpdateConfigurationCompleted. An error
 * along that chain is mapped to an event by PostUpdateConfigFeedbackError.
 */
package com.bridabex.subtemp.loadconfiguration.flow

import com.bridabex.nomeMp.useCase.UploadDashboardConfigUseCase
import com.bridabex.subtemp.loadconfiguration.core.loaders.StoreLogoLoader
import com.bridabex.subtemp.loadconfiguration.core.updaters.ConfigUpdater
import com.bridabex.subtemp.loadconfiguration.core.uploadconfig.uploadConfig
import com.bridabex.subtemp.loadconfiguration.dbConversion.NomeToZyDbUseCase
import com.bridabex.subtemp.loadconfiguration.dbConversion.ZyToNomeDbUseCase
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.manager.DayLogManager
import com.bridabex.subtemp.realm.manager.TimeScheduleManager
import com.bridabex.subtemp.rxfeedback.andThen
import com.bridabex.subtemp.utilities.Log
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

internal object PostUpdateConfigFeedback : (State.PostUpdateConfiguration) -> Observable<Event> {

    /**
     * Called from Completable.create, so it runs only after both network completables finish. The
     * emitter completes after the mark returns, and an exception thrown here becomes an error that
     * onErrorReturn maps.
     */
    private fun completeStoreUpdate(state: State.PostUpdateConfiguration, emitter: CompletableEmitter): Unit {
        markStoreCompletedUpdate(state.store)
        emitter.onComplete()
    }

    override operator fun invoke(state: State.PostUpdateConfiguration): Observable<Event> {
        // These steps run when invoke is called, not on subscription. An exception from them
        // leaves invoke instead of becoming an event.
        if (state.isNomeLogin)
            NomeToZyDbUseCase.saveToRealmDb(state.store.number)
        else
            ZyToNomeDbUseCase.toNomeDB(state.store)
        // The saved settings go over the configuration, the schedule over the temp sessions above.
        ConfigUpdater(Log()).restoreSavedSettings(state.store)

        // Both use the Realm from RealmService and run after the conversion and settings restore
        // above.
        TimeScheduleManager.instance.enableTimeIntervalsForDayLog(state.store, RealmService.getmRealm())
        DayLogManager.fixMeasurementLogEntriesContainerForCurrentDayLog(state.store.id, RealmService.getmRealm())

        // mergeArray subscribes to both completables at once and finishes when both do. The first
        // error cancels the other and skips ahead to onErrorReturn.
        val completionStep = Completable
                .mergeArray(
                        StoreLogoLoader.downloadAndSaveStoreLogo(state.store.number),
                        UploadDashboardConfigUseCase.uploadConfig(state.store))
                .observeOn(AndroidSchedulers.mainThread())
                .andThen(Completable.create { emmitter -> completeStoreUpdate(state, emmitter) })
                .andThen<Event>(Event.PostUpdateConfigurationCompleted)
                .onErrorReturn(PostUpdateConfigFeedbackError::invoke)

        return completionStep
    }
}
