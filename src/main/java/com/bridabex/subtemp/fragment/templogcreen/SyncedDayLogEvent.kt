/*
 * Turns any Boolean into the synced day log event, so the input value is ignored.
 */
package com.bridabex.subtemp.fragment.templogcreen

import kotlin.Function1

internal object SyncedDayLogEvent : Function1<Boolean, TempLogEvent> {
    override fun invoke(isDone: Boolean): TempLogEvent {
        return TempLogEvent.SyncedDayLog
    }
}
