package com.bridabex.subtemp.utilities

import com.bridabex.subtemp.R
import com.bridabex.subtemp.SubWayApplication

object Constants {
    /** How a measurement was taken. */
    enum class MeasurementMethod(private val label: Int) {
        PROBE(R.string.measurement_method_probe),
        INFRARED(R.string.measurement_method_infrared),
        SUBTEMP360(R.string.measurement_method_subtemp360),
        MANUAL(R.string.measurement_method_manual);

        fun localizedString(): String = SubWayApplication.getAppContext().getString(label)
    }

    /** Whether the item of a measurement was recognized from the camera image. */
    enum class MeasurementAutoRecognized(private val label: Int) {
        DISABLED(R.string.auto_recognized_disabled),
        RECOGNIZED(R.string.auto_recognized_yes),
        NOT_RECOGNIZED(R.string.auto_recognized_no);

        fun localizedString(): String = SubWayApplication.getAppContext().getString(label)
    }

    /** Where a measurement session stands in its workflow. */
    enum class MeasurementSessionStatus {
        WAITING_FOR_ACTION,
        ACTION_IN_PROGRESS,
        COMPLETED
    }
}
