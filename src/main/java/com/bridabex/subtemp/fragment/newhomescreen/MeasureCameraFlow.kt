package com.bridabex.subtemp.fragment.newhomescreen

import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.realm.pojos.MeasurementLog

/** The home screen's measure flow: what the screen measures (its [Mode]). */
class MeasureCameraFlow {

    sealed class Mode {
        /** The home screen opened from the menu. */
        object Home : Mode()

        /** One measurement; the screen reports back once it is completed. */
        object SingleMeasurement : Mode()

        /** Measuring the items of a day log (and one of its measurement logs, if given). */
        data class MultipleMeasurements(val dayLog: DayLog, val measurementLog: MeasurementLog?) : Mode()

        companion object
    }
}
