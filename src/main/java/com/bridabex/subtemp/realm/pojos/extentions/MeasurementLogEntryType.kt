package com.bridabex.subtemp.realm.pojos.extentions

import com.bridabex.subtemp.realm.pojos.DayLog

/**
 * Where a measurement log entry belongs: to a measurement log (one time interval) or to the day log itself
 * (a daily entry).
 */
sealed class MeasurementLogEntryType {
    data class MeasurementLog(val measurementLog: com.bridabex.subtemp.realm.pojos.MeasurementLog) : MeasurementLogEntryType()
    data class Daily(val dayLog: DayLog) : MeasurementLogEntryType()
}
