/*
 * Runs the download step of the day-log sync: it fetches the log file at the path the server
 * reported during the check and wraps the resulting DayLogJson in a DownloadedTempLog event.
 */
package com.bridabex.subtemp.sync

import com.bridabex.subtemp.services.RestClientFactory
import io.reactivex.Observable

object DownloadTempLogObservable : (SyncDayLogFlow.State.Fetching) -> Observable<SyncDayLogFlow.Event> {
    override fun invoke(query: SyncDayLogFlow.State.Fetching): Observable<SyncDayLogFlow.Event> {
        SyncDayLogFlow.logEffect("Download")
        return RestClientFactory.temperatureService().downloadTemplog(query.serverState.filePath)
            .map(DownloadedTempLogToEvent)
            .toObservable()
    }
}
