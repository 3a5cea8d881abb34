/*
 * Groups plain data holders that each bundle the records one log step works on: an entry with its
 * optional session, or a day log. Only the interval in Measure and the note in EnterDayLogNote can
 * be reassigned after construction.
 */
package com.bridabex.subtemp.fragment.templogcreen

import com.bridabex.nomeMp.data.TaskMeta
import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry
import com.bridabex.subtemp.realm.pojos.MeasurementSession
import com.bridabex.subtemp.realm.pojos.TimeInterval

object TempLogQuery {


    /**
     * taskMeta defaults to null and sits before parameters without defaults, so a call that omits
     * it must pass the later arguments by name.
     */
    data class Measure(
            val measurementLogEntry: MeasurementLogEntry,
            val measurementSession: MeasurementSession?,
            val taskMeta: TaskMeta? = null,
            val wasAutomaticallyTriggered: Boolean,
            var currentTimeInterval: TimeInterval?
    )

    data class EnterCookAmount(
            val measurementLogEntry: MeasurementLogEntry,
            val measurementSession: MeasurementSession?
    )

    data class EnterDayLogNote(
            val dayLog: DayLog,
            var note: String? = null
    )


    data class ReviewDayLog(val dayLog: DayLog)

}
