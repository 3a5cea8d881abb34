/*
 * Sealed set of route values, so a when over TempLogRoute can cover every variant without an else
 * branch; each variant carries only the records it names.
 */
package com.bridabex.subtemp.fragment.templogcreen

import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry
import com.bridabex.subtemp.realm.pojos.MeasurementSession

sealed class TempLogRoute {

    data class GoToMeasure(
            val measurementLogEntry: MeasurementLogEntry,
            val measurementSession: MeasurementSession?,
    ) : TempLogRoute()

    data class ReviewMeasurements(
            val measurementLogEntry: MeasurementLogEntry
    ) : TempLogRoute()

    data class GoToCorrectiveAction(
            val measurementSession: MeasurementSession
    ) : TempLogRoute()

    /**
     * GoToBle holds no data, so it is one shared instance rather than a data class.
     */
    object GoToBle : TempLogRoute()

    data class GoToExportDayLog(
            val dayLog: DayLog,
    ) : TempLogRoute()

}
