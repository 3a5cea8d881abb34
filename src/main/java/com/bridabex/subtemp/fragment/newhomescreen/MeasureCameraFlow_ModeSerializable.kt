/*
 * Converts a measure camera flow mode to a Serializable form and back. encode replaces each Realm
 * object with its id. decode looks those ids up again in the Realm it is given, so decoding needs
 * a Realm that holds the same day log.
 */
package com.bridabex.subtemp.fragment.newhomescreen

import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.realm.pojos.MeasurementLog
import io.realm.Realm
import java.io.Serializable

/** [MeasureCameraFlow.Mode] as it travels in a Bundle or an Intent: Realm objects by their ids. */
sealed class ModeSerializable : Serializable {
    object Home : ModeSerializable()

    object SingleMeasurement : ModeSerializable()

    data class MultipleMeasurements(val dayLogId: String, val measurementLogId: String?) : ModeSerializable()
}

fun MeasureCameraFlow.Mode.encode(): ModeSerializable = when (this) {
    MeasureCameraFlow.Mode.Home -> ModeSerializable.Home
    MeasureCameraFlow.Mode.SingleMeasurement -> ModeSerializable.SingleMeasurement
    is MeasureCameraFlow.Mode.MultipleMeasurements ->
        ModeSerializable.MultipleMeasurements(dayLog.id, measurementLog?.id)
}

/**
 * Decoding throws when no day log has the id, because of the `!!`. A measurement log id that
 * matches nothing decodes as a null measurement log, as a null id does.
 */
fun MeasureCameraFlow.Mode.Companion.decode(mode: ModeSerializable, realm: Realm): MeasureCameraFlow.Mode = when (mode) {
    is ModeSerializable.Home -> MeasureCameraFlow.Mode.Home
    is ModeSerializable.SingleMeasurement -> MeasureCameraFlow.Mode.SingleMeasurement
    is ModeSerializable.MultipleMeasurements -> MeasureCameraFlow.Mode.MultipleMeasurements(
        realm.where(DayLog::class.java).equalTo("id", mode.dayLogId).findFirst()!!,
        mode.measurementLogId?.let { realm.where(MeasurementLog::class.java).equalTo("id", it).findFirst() }
    )
}
