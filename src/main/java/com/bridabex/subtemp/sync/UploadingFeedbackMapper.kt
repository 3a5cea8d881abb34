/*
 * Handles the Uploading state by sending a day log to the temperature service and emitting its
 * response as a ReceivedUploadedResult event. The header and full JSON are built first, and the
 * header's stats are copied into the local day log in a Realm transaction. Then a PDF report is
 * generated and uploaded with both JSONs under the store number.
 */
package com.bridabex.subtemp.sync

import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.transaction
import com.bridabex.subtemp.services.RestClientFactory
import com.bridabex.subtemp.utilities.Preferences
import com.bridabex.subtemp.utilities.getValueOrNull
import io.reactivex.Observable

object UploadingFeedbackMapper : (SyncDayLogFlow.State.Uploading) -> Observable<SyncDayLogFlow.Event> {
    override fun invoke(query: SyncDayLogFlow.State.Uploading): Observable<SyncDayLogFlow.Event> {
        SyncDayLogFlow.logEffect("Uploading")

        // Throws before any JSON or network work when day-log sync is turned off in preferences.
        if (!Preferences.isSyncDayLogsEnabled) {
            throw Throwable("Sync disabled from Dev settings")
        }

        // Requires a SyncDayLog option; any other option makes this cast throw.
        val dayLog = (query.syncOption.option as SyncDayLogFlow.SyncOption.SyncDayLog).dayLog
        val headerJson = DayLogToHeaderJson.convertHeaderFromLocalData(
            dayLog,
            query.jsonVersion
        )
        val dayLogJson = DayLogToJson.convert(
            dayLog,
            query.jsonVersion.toString(),
            (query.syncOption.option as SyncDayLogFlow.SyncOption.SyncDayLog).syncParams == SyncDayLogFlow.SyncParams.ManualUpload
        )

        RealmService.getmRealm().transaction {
            DayLogToHeaderJson.updateLocalCachedStatsFromRemoteHeader(
                dayLog,
                headerJson.measureStats,
                headerJson.dailyMeasureStats
            )
        }

        return SyncDayLogFlow.generatePdfReport(dayLog)
            .flatMap { pdfByteArray ->
                RestClientFactory.temperatureService().saveTempLog(
                    dayLog.store.number,
                    headerJson,
                    dayLogJson,
                    pdfByteArray.getValueOrNull()
                )
            }
            .toObservable()
            .map { SyncDayLogFlow.Event.ReceivedUploadedResult(it) }
    }
}
