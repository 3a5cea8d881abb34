/*
 * Maps the check-for-changes response to an event: a file path means the server has changes, and
 * no path means no changes.
 */
package com.bridabex.subtemp.sync

object CheckForChangesToEvent : (TemperatureServices.CheckForChangesResponse) -> SyncDayLogFlow.Event {
    override fun invoke(changes: TemperatureServices.CheckForChangesResponse): SyncDayLogFlow.Event = changes.run {
        // When filePath is set, lastUploadedDate and jsonVersion must be non-null and jsonVersion
        // must be an integer string, or this throws.
        filePath?.let {
            SyncDayLogFlow.Event.ReceivedCheckForChanges(
                SyncDayLogFlow.DayLogServerState(
                    filePath!!,
                    lastUploadedDate!!,
                    jsonVersion!!.toInt()
                )
            )
        } ?: SyncDayLogFlow.Event.NoChangesAvailable
    }
}
