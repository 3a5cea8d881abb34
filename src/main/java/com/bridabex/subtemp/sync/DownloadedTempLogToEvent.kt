/*
 * Wraps a downloaded DayLogJson in the DownloadedTempLog flow event.
 */
package com.bridabex.subtemp.sync

object DownloadedTempLogToEvent : (DayLogJson) -> SyncDayLogFlow.Event {
    override fun invoke(it: DayLogJson): SyncDayLogFlow.Event {
        return SyncDayLogFlow.Event.DownloadedTempLog(it)
    }
}
