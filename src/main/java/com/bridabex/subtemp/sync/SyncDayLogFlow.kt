/*
 * Syncs one day log with a server as an RxFeedback state machine. sync builds a starting State
 * from the request, and six feedback loops turn States into Events that the reducer folds into the
 * next State. A request either fetches the remote copy of a day or syncs a given DayLog. Depending
 * on that log, the machine starts by checking for changes, by fetching, or by uploading directly.
 * Callers see only a Boolean, once the machine reaches Completed, and helpers for PDF reports,
 * JSON versions and logging sit beside the flow.
 */
package com.bridabex.subtemp.sync

import pdf.PdfPrintJob

import com.jakewharton.rx.replayingShare
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.realm.pojos.Store
import com.bridabex.subtemp.realm.pojos.Tenant
import com.bridabex.subtemp.reportview.dailyreport.DailyReportBuilder
import com.bridabex.subtemp.rxfeedback.Reducer
import com.bridabex.subtemp.rxfeedback.mapNotNull
import com.bridabex.subtemp.rxfeedback.reactNullable
import com.bridabex.subtemp.services.base.Result
import com.bridabex.subtemp.sync.mergers.DayLogMerger
import com.bridabex.subtemp.utilities.UserDefaults
import com.bridabex.subtemp.utilities.ZYLog
import com.bridabex.subtemp.utilities.getCurrentMeasurementsExporterJSONVersion
import com.bridabex.subtemp.utilities.getLastSelectedTenant

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.Date

import org.notests.rxfeedback.Observables
import org.notests.rxfeedback.Optional
import org.notests.rxfeedback.ObservableSchedulerContext
import org.notests.rxfeedback.system

object SyncDayLogFlow {

    // The Subway tenant gets no PDF report.
    internal fun generatePdfReport(dayLog: DayLog): Single<Optional<ByteArray>> {
        if (getLastSelectedTenant(UserDefaults()) == Tenant.subway) {
            // Optional.None lets callers skip the report without treating it as an error.
            return Single.just(Optional.None<ByteArray>())
        }

        // The HTML is rendered as soon as this method runs, but printing starts only when the
        // Single is subscribed.
        val report = DailyReportBuilder(listOf(dayLog), mutableListOf(
                "BaseDailyReport.css"))
        val reportString = report.html()

        val pdfPrintJob = PdfPrintJob("DailyReportDocument",
                DailyReportPageSource(report))

        // The emitter is handed to PdfPrintCallback, so this Single finishes only through that
        // callback.
        return Single.create { emitter: SingleEmitter<Optional<ByteArray>> ->
            pdfPrintJob.print(SubWayApplication.getAppContext(), reportString.toString(),
                    PdfPrintCallback(emitter))
        }
    }

    internal fun jsonVersionDayLog(dayLog: DayLog): Int {
        // A jsonVersion of 0 counts as unset and falls back to the current exporter version from
        // user defaults; for example 0 gives the stored current version, while 3 stays 3.
        return if (dayLog.jsonVersion == 0)
            getCurrentMeasurementsExporterJSONVersion(UserDefaults())
        else dayLog.jsonVersion
    }

    internal fun logEffect(effect: String) {
        ZYLog.log("SyncDayLog.Effect = $effect")
    }



    enum class SyncParams {
        ManualUpload,
        AutomaticUpload,
        FetchMergeAndSyncIfNeeded
    }

    /**
     * Holds the remote file path, update date and JSON version of a day log on the server; initial
     * also builds one from a remote DayLog's own stored fields.
     */
    data class DayLogServerState(
            val filePath: String,
            val newLastUploadedDate: Date,
            val jsonVersion: Int,
    )

    /**
     * SyncDayLog always passes false; FetchRemote takes the flag from its caller.
     */
    sealed class SyncOption(val isRemoteUponCreation: Boolean) {
        class SyncDayLog(val dayLog: DayLog, val syncParams: SyncParams) : SyncOption(false)

        class FetchRemote(val day: Date, isRemoteUponCreation: Boolean) : SyncOption(isRemoteUponCreation)
    }

    /**
     * Null when the request fetches a remote day rather than syncing a given DayLog.
     */
    val SyncRequest<out SyncOption>.dayLog: DayLog?
        get() {
            val dayLogSyncOption = option as? SyncOption.SyncDayLog
            val dayLog = dayLogSyncOption?.dayLog
            return dayLog
        }

    /**
     * These functions expose the extension properties under plain names for Java callers.
     */
    @JvmName("dayLogOf")
    fun getDayLog(request: SyncRequest<out SyncOption>): DayLog? = request.dayLog

    @JvmName("dayLogDayOf")
    fun getDayLogDay(request: SyncRequest<out SyncOption>): Date = request.dayLogDay

    private val SyncRequest<out SyncOption>.dayLogDay: Date
        get() {
            // The when covers both SyncOption subclasses, so it needs no else branch, and a new
            // subclass would stop it compiling.
            return when (option) {
                is SyncOption.SyncDayLog -> {
                    val dayLogSyncOpetion = option as SyncOption.SyncDayLog
                    val dayLog = dayLogSyncOpetion.dayLog

                    dayLog.day
                }
                is SyncOption.FetchRemote -> {
                    val fetchRemoteSyncOption = option as SyncOption.FetchRemote
                    fetchRemoteSyncOption.day
                }
            }
        }

    data class SyncRequest<T: SyncOption>(
            val store: Store,
            val option: T,
    ) {

    }

    /**
     * Uploading and ProcessingSuccess require a request typed to SyncDayLog, since only a request
     * carrying a DayLog can be uploaded; Completed is the only state that sync passes on to
     * callers.
     */
    sealed class State {
        data class CheckingForChanges(val syncOption: SyncRequest<out SyncOption>) : State()
        data class Fetching(val syncOption: SyncRequest<out SyncOption>, val serverState: DayLogServerState) : State()
        data class Merging(
                val syncOption: SyncRequest<out SyncOption>,
                val remoteDayLog: DayLogJson,
                val serverState: DayLogServerState,
                val syncStartTime: Date,
                val attemptNumber: Int) : State()
        data class Uploading(
                val syncOption: SyncRequest<SyncOption.SyncDayLog>,
                val jsonVersion: Int,
                val syncStartTime: Date) : State()
        data class ProcessingSuccess(
                val syncOption: SyncRequest<SyncOption.SyncDayLog>,
                val newLastUploadedDate: Date,
                val jsonVersion: Int,
                val syncStartTime: Date,
        ): State()
        /**
         * Keeps the Merging state it came from together with its own attempt number.
         */
        data class UpdatingConfiguration(
                val mergingState: Merging,
                val attemptNumber: Int): State()
        data class Completed(val success: Boolean): State()
    }

    sealed class Event {
        data class ReceivedCheckForChanges(val serverState: DayLogServerState): Event()
        data class DownloadedTempLog(val dayLogJson: DayLogJson): Event()
        object NoChangesAvailable: Event()
        data class MergeCompleted(val result: Result<DayLog, DayLogMerger.MergeError>): Event()
        data class UpdatedConfiguration(val success: Boolean): Event()
        data class ReceivedUploadedResult(val result: TemperatureServices.SaveTempLogResponse): Event()
        object ProcessedSuccessResponse: Event()
    }


    private fun initial(syncOption: SyncOption, store: Store) : State {
        // Built only in the branches that use it; the local-only branch builds its own request
        // instead.
        val request by lazy {
            SyncRequest(store, syncOption)
        }
        val state = when (syncOption) {
            is SyncOption.FetchRemote ->
                State.CheckingForChanges(request)

            is SyncOption.SyncDayLog -> {
                val dayLog = syncOption.dayLog
                // Mergeable is checked before remote, so a log that is both goes through the
                // change check first.
                if(dayLog.isMergeable()) {
                    State.CheckingForChanges(request)
                } else if(dayLog.isRemote()) {
                    // The server state comes from the log's stored remote fields, so this path
                    // skips the change check and goes straight to fetching.
                    val dayInfo = DayLogServerState(
                        dayLog.remoteFilePath,
                        dayLog.remoteLastUpdatedDate,
                        dayLog.jsonVersion
                    )

                    State.Fetching(request, dayInfo)
                } else {
                    // A day log that only exists locally is uploaded directly.
                    val uploadRequest = SyncRequest(store, syncOption)

                    // The JSON version is the fixed value 4 here, not the log's own version or
                    // jsonVersionDayLog, and syncStartTime is taken when the initial state is
                    // built.
                    State.Uploading(uploadRequest, 4, Date())
                }


            }
        }


        return state;
    }

    /**
     * Each feedback pairs a query over the current State with effects that emit Events, and sync
     * registers all six.
     */
    private fun checkForChangesFeedback(): (ObservableSchedulerContext<State>) -> Observable<Event> =
            reactNullable(
                    query = CheckForChangesStateCast,
                    effects = CheckForChangesObservable
            )

    private fun downloadTempLogFeedback(): (ObservableSchedulerContext<State>) -> Observable<Event> =
            reactNullable(
                    query = DownloadStateCast,
                    effects = DownloadTempLogObservable
            )

    private fun mergeFeedback(): (ObservableSchedulerContext<State>) -> Observable<Event> =
            reactNullable(
                    query = MergeStateCast,
                    effects = MergeDayLogObservable
            )

    private fun updateConfigurationFeedback(): (ObservableSchedulerContext<State>) -> Observable<Event> =
            reactNullable(
                    query = UpdatingConfigurationFilter,
                    effects = UpdateConfigurationFeedbackMapper
            )

    private fun uploadingFeedback(): (ObservableSchedulerContext<State>) -> Observable<Event> =
            reactNullable(
                    query = UploadingFilter,
                    effects = UploadingFeedbackMapper
            )

    private fun processingSuccessResponseFeedback(): (ObservableSchedulerContext<State>) -> Observable<Event> =
            reactNullable(
                    query = ProcessingSuccessStateCast,
                    effects = ProcessingSuccessObservable
            )


    /**
     * The reducer is built from ReduceFunction and decides every transition between the States
     * above.
     */
    fun reduce(): (State, Event) -> State {
        return Reducer.create(ReduceFunction)
    }



    /**
     * Runs the machine on the Android main thread and emits the success flag of each Completed
     * state; replayingShare shares one run among concurrent subscribers and replays the last value
     * to late ones.
     */
    fun sync(syncOption: SyncOption, store: Store): Observable<Boolean> {
        return Observables.system(
                initial(syncOption, store),
                reduce(),
                AndroidSchedulers.mainThread(),
                listOf(

                        checkForChangesFeedback(),
                        downloadTempLogFeedback(),

                        mergeFeedback(),
                        updateConfigurationFeedback(),
                        uploadingFeedback(),

                        processingSuccessResponseFeedback(),
                ))
                .mapNotNull {
                    // Only Completed passes this filter, so intermediate states produce no output.
                    when (it) {
                        is State.Completed -> it
                        else -> null
                    }
                }
                .map { it.success }
                .onErrorReturn {
                    // Any error in the machine ends the stream with false, so callers cannot tell
                    // a failed run from an unsuccessful Completed.
                    false
                }
                .replayingShare()
    }
}
