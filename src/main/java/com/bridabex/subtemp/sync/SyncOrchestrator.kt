/*
 * Runs day log syncs so that each key (a day log id, or a day's string for fetches) has at most
 * one active run, and reports which keys are running. The public sync and fetchMergeable methods
 * pass a factory to scheduleSyncOperation. It either returns the subject already registered for
 * the key, or registers a new PublishSubject and subscribes to the factory's observable. On the
 * first result or on an error, it unregisters the key before emitting. A main-thread timer
 * periodically syncs today's day log and records lastTimeSync, which sets the first delay when the
 * timer is restarted.
 */
package com.bridabex.subtemp.sync

import com.bridabex.subtemp.database.manager.StoreManager
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.daos.DayLogDAO
import com.bridabex.subtemp.realm.manager.DayLogManager
import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.realm.pojos.Store
import com.bridabex.subtemp.rxfeedback.debug
import com.bridabex.subtemp.sync.SyncDayLogFlow.SyncOption
import com.bridabex.subtemp.sync.SyncDayLogFlow.SyncParams
import com.bridabex.subtemp.utilities.EntityManager
import com.bridabex.subtemp.utilities.ZYLog
import com.bridabex.subtemp.utilities.minsAgo
import com.bridabex.subtemp.utilities.startOfDay
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.Date
import java.util.concurrent.TimeUnit

class SyncOrchestrator private constructor() {
    private var timerDisposable: Disposable? = null
    /**
     * A new map is pushed on every add or remove rather than mutated in place, so
     * syncIsRunningObservable subscribers see each change.
     */
    private val syncObservablesByDayLogId: BehaviorSubject<Map<String, Observable<Boolean>>> =
        BehaviorSubject.createDefault(mapOf<String, Observable<Boolean>>())
    /**
     * Uses the same keys as syncObservablesByDayLogId; finish removes and disposes the entry,
     * which ends the source after its first value.
     */
    private val syncDisposablesByDayLogId: MutableMap<String, Disposable> = mutableMapOf()
    /**
     * While this is still Date(0), the timer's initial delay comes out negative and is raised to
     * 0, so the first tick fires at once.
     */
    private var lastTimeSync = Date(0)

    companion object {
        val SHARED by lazy { SyncOrchestrator() }

        private val TAG = SyncOrchestrator::class.java.simpleName

        // Periodic sync interval in minutes
        private const val SYNC_INTERVAL = 10L
    }

    private fun createSyncObservable(
        dayLogId: String,
        syncParams: SyncParams
    ): Observable<Boolean> {
        // The emitter looks up the day log on the main thread and never completes; flatMap hands
        // it to SyncDayLogFlow together with the day log's own store.
        return Observable.create<DayLog> { emitter ->
            emitter.onNext(DayLogManager.getInstance().getDayLogById(dayLogId))
        }
            .subscribeOn(AndroidSchedulers.mainThread())
            .flatMap { dayLog ->
                SyncDayLogFlow.sync(
                    SyncOption.SyncDayLog(dayLog = dayLog, syncParams = syncParams),
                    dayLog.store
                )
            }
    }

    private fun scheduleSyncOperation(
        syncId: String,
        createObservable: () -> Observable<Boolean>
    ): Observable<Boolean> {
        synchronized(this) {
            // A second request for a running key joins the existing subject instead of starting
            // another run.
            syncObservablesByDayLogId.value!![syncId]?.let { return it }

            val syncSubject = PublishSubject.create<Boolean>()
            // The key is registered before subscribing, so the running state is visible for the
            // whole run.
            syncObservablesByDayLogId.onNext(syncObservablesByDayLogId.value!!.toMutableMap().apply {
                put(syncId, syncSubject)
            })

            // Runs on every emitted value: it unregisters the key under the lock and emits the
            // result outside it.
            val finish = { success: Boolean ->
                synchronized(this) {
                    syncObservablesByDayLogId.onNext(syncObservablesByDayLogId.value!!
                        .toMutableMap()
                        .apply { remove(syncId) })

                    syncDisposablesByDayLogId.remove(syncId)?.dispose()
                }
                syncSubject.onNext(success)
            }
            // Errors are logged and turned into a false result, so observers get a value instead
            // of an error.
            val disposable = createObservable().subscribe(finish) { error ->
                ZYLog.log("$TAG: Sync $syncId failed: ${error.message}")
                finish(false)
            }

            syncDisposablesByDayLogId[syncId] = disposable
            return syncSubject
        }
    }

    fun fetchMergeable(
        day: Date,
        store: Store,
        isRemoteUponCreation: Boolean = false
    ): Observable<Boolean> {
        // Keys on the Date's string form, so fetches for the same day value share one run.
        val syncId = day.toString()
        return scheduleSyncOperation(syncId) {
            val syncDayLogFlowSyncOp =
                SyncOption.FetchRemote(day = day, isRemoteUponCreation = isRemoteUponCreation)
            SyncDayLogFlow.sync(syncDayLogFlowSyncOp, store)
        }
    }

    fun startPeriodicSync() {
        val timer by lazy {
            // For example, if the last sync was 4 minutes ago, the delay is (now - 4 min) - (now -
            // 10 min) = 360 s, and ticks then repeat every 600 s.
            Observable.interval(
                /* initialDelay = */ (lastTimeSync.time - SYNC_INTERVAL.toInt().minsAgo().time)
                    .div(1000)
                    .coerceAtLeast(minimumValue = 0),
                /* period = */ SYNC_INTERVAL * 60,
                /* unit = */ TimeUnit.SECONDS,
                /* scheduler = */ AndroidSchedulers.mainThread()
            )
        }

        // Drops any previous timer so repeated starts do not stack.
        timerDisposable?.dispose()

        timerDisposable = timer
            .debug("Periodic Sync Timer")
            .flatMap {
                val currentStore = EntityManager.currentStore()

                // Skipped ticks emit nothing, so lastTimeSync keeps its old value.
                if (currentStore == null || StoreManager.isDemoStore(currentStore))
                    return@flatMap Observable.empty()

                val dayLog = DayLogDAO(RealmService.getmRealm()).findLocal(Date().startOfDay(), currentStore.id)

                return@flatMap if (dayLog != null)
                    // If a tick arrives while the previous sync is still running, it gets the same
                    // subject back from scheduleSyncOperation.
                    sync(dayLog.id, SyncParams.FetchMergeAndSyncIfNeeded)
                else
                    Observable.empty()
            }
            .subscribe {
                // Updated for both true and false results.
                lastTimeSync = Date()
            }
    }

    fun stopPeriodicSync() {
        timerDisposable?.dispose()
        timerDisposable = null
    }

    fun sync(
        currentStore: Store?,
        syncParams: SyncParams
    ): Observable<Boolean>? {
        // Returns null, not an observable, for the demo store, for no store, and when nothing is
        // unsynced.
        if (currentStore != null && StoreManager.isDemoStore(currentStore)) {
            ZYLog.log("$TAG: Automatic All daylogs Sync not Available for demo store")
            return null
        }

        if (currentStore == null) {
            ZYLog.log("$TAG: Automatic All daylogs Sync not Available when no store available")
            return null
        } else ZYLog.log("$TAG: Automatic All daylogs Sync Started")

        val daysToBeSynced = DayLogManager.findDayLogsToSync(currentStore.id)
        daysToBeSynced.forEach { ZYLog.log("Daylog to Sync ${it.day} ${it.isSynced}") }

        val dayLogIdsToBeSynced = daysToBeSynced
            .filterNot { it.isSynced }
            .map { dayLog -> dayLog.id }

        return if (dayLogIdsToBeSynced.isNotEmpty()) {
            sync(dayLogIdsToBeSynced, syncParams)
        } else {
            ZYLog.log("${TAG}: No daylogs to Sync")
            null
        }
    }

    /**
     * Emits the current state at once, then again on every map change, possibly repeating the same
     * value.
     */
    fun syncIsRunningObservable(dayLogId: String): Observable<Boolean> {
        return syncObservablesByDayLogId.map { syncOperations ->
            syncOperations.containsKey(dayLogId)
        }
    }


    fun sync(
        dayLogId: String,
        syncParams: SyncParams
    ): Observable<Boolean> {
        return scheduleSyncOperation(dayLogId) {
            createSyncObservable(dayLogId, syncParams)
        }
    }

    fun sync(
        dayLogIds: List<String>,
        syncParams: SyncParams,
    ): Observable<Boolean> =
        synchronized(this) {
            // Holding the lock registers all ids as one step; zip waits for one result per id and
            // gives true only if every result is true, so callers pass a non-empty list, as
            // sync(Store) ensures.
            val syncObservables = dayLogIds.map { dayLogId ->
                sync(dayLogId, syncParams)
            }

            Observable.zip(syncObservables) { results ->
                results.map { it as Boolean }
            }.map { success ->
                success.all { it == true }
            }
        }
}
