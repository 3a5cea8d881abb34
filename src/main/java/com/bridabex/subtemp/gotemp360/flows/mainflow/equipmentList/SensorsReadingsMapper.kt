/*
 * Wraps the sensor statuses from a successful readings response into a LoadedSensorsReadings
 * event.
 */
package com.bridabex.subtemp.gotemp360.flows.mainflow.equipmentList

import com.bridabex.subtemp.services.sense.SensorsReadings

object SensorsReadingsMapper : (SensorsReadings) -> Event {
    override operator fun invoke(it: SensorsReadings): Event =
        Event.LoadedSensorsReadings(it.sensorsStatuses)
}
