package com.bridabex.subtemp.gotemp360.flows.mainflow.linksensorflow

/** The scanner screen: the torch button shows, and the torch burns, only while scanning. */
data class LinkSensorViewModel(val state: State, val sink: (Event) -> Unit) {
    val torchVisible: Boolean
        get() = state is State.ScanningBarcode

    val torchOn: Boolean
        get() = (state as? State.ScanningBarcode)?.torchOn ?: false
}
