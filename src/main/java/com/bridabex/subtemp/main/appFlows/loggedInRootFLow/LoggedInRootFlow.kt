package com.bridabex.subtemp.main.appFlows.loggedInRootFLow

import androidx.fragment.app.FragmentActivity
import com.bridabex.subtemp.loadconfiguration.flow.UpdateConfigFlowInput
import com.bridabex.subtemp.loadconfiguration.flow.updateConfigWithErrorHandlingFlow
import com.bridabex.subtemp.rxfeedback.startModalsFlow
import com.bridabex.subtemp.sync.SyncOrchestrator
import com.bridabex.subtemp.utilities.EntityManager
import com.bridabex.subtemp.utilities.Preferences
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/** The outcome of one configuration sync of the signed-in store. */
data class UpdateConfigurationCompleted(val success: Boolean)

/** Every configuration sync that the signed-in root flow finishes. */
val updateConfigCompletedPublishSubject: PublishSubject<UpdateConfigurationCompleted> = PublishSubject.create()

private data class SyncRequest(val reloadAllConfig: Boolean, val skipSettings: Boolean)

private val syncRequests = PublishSubject.create<SyncRequest>()

/** Main screens whose root flow runs; a restarted screen opens before the old one closes, so the last one stops the sync. */
private var runningRootFlows = 0

/** Asks the signed-in root flow for a configuration sync of the current store. */
fun startSync(reloadAllConfig: Boolean, skipSettings: Boolean) = syncRequests.onNext(SyncRequest(reloadAllConfig, skipSettings))

/**
 * The root flow while signed in (the main screen runs it): each requested configuration sync, and
 * one a day, runs in turn with its progress and failure modals; each outcome is published. The
 * store's day logs sync every 10 minutes meanwhile.
 */
fun FragmentActivity.startLoggedInRootFlow(): Disposable =
    Observable.merge(syncRequests, Observable.interval(1, 1, TimeUnit.DAYS).map { SyncRequest(false, false) })
        .observeOn(AndroidSchedulers.mainThread())
        .concatMap { request ->
            val store = EntityManager.currentStore() ?: return@concatMap Observable.just(false)
            startModalsFlow(
                UpdateConfigFlowInput(store, Preferences.isNomeLoginMode, request.reloadAllConfig, request.skipSettings),
                updateConfigWithErrorHandlingFlow
            ).take(1)
        }
        .doOnSubscribe { runningRootFlows++; SyncOrchestrator.SHARED.startPeriodicSync() }
        .doFinally { if (--runningRootFlows == 0) SyncOrchestrator.SHARED.stopPeriodicSync() }
        .subscribe { success -> updateConfigCompletedPublishSubject.onNext(UpdateConfigurationCompleted(success)) }
