package com.bridabex.subtemp.fragment.newhomescreen

import com.bridabex.subtemp.realm.pojos.Action
import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.realm.pojos.MeasurementLog
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry
import java.io.File

/** The home screen's measure flow: what the screen measures (its [Mode]) and where it leads ([Route]). */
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

    sealed class Route {
        data class UpdateTempLog(val dayLog: DayLog?, val measurementLog: MeasurementLog?) : Route()
        object ReviewTempLog : Route()
        data class CorrectiveAction(val action: Action) : Route()
        object ScanBLE : Route()
    }

    sealed class ProductDetectionState {
        object TakingPicture : ProductDetectionState()
        data class Recognizing(val imageFile: File) : ProductDetectionState()
        data class SelectingItems(val mles: List<MeasurementLogEntry>) : ProductDetectionState()
    }

    sealed class LoadMeasurementLogState {
        object StartingTempLog : LoadMeasurementLogState()
        object UpdatingTempLog : LoadMeasurementLogState()
    }
}
