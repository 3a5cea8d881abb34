package com.bridabex.subtemp.gotemp360.flows.mainflow.linksensorflow

import com.bridabex.nomeMp.data.views.EquipmentWithType

/** Linking a sensor to an equipment unit: scan or type its EUI, link it, then tell how it went. */
sealed class State {
    abstract val equipment: EquipmentWithType

    data class ScanningBarcode(override val equipment: EquipmentWithType, val torchOn: Boolean) : State()
    data class EnteringBarcodeManually(override val equipment: EquipmentWithType) : State()
    data class AttemptingToLinkSensor(val deviceEUI: String, override val equipment: EquipmentWithType) : State()
    data class ShowingFailureAlert(val failureMessage: String, override val equipment: EquipmentWithType) : State()
    data class ShowingSuccessAlert(val deviceEUI: String, override val equipment: EquipmentWithType) : State()
}
