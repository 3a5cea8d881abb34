/*
 * Maps any readings error to a fixed-message failure event, ignoring the exception.
 */
package com.bridabex.subtemp.gotemp360.flows.mainflow.equipmentList

object SensorsReadingsErrorMapper : (Throwable) -> Event {
    override operator fun invoke(it: Throwable): Event =
        Event.FailedToLoadSensorsReadings("Failed to load sensors statuses")
}
