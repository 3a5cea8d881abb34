/*
 * Events of the sensor-linking flow: from the scanner and manual-entry screens, the link result,
 * and the alerts that follow it.
 */
package com.bridabex.subtemp.gotemp360.flows.mainflow.linksensorflow

import result.ApiResult

sealed class Event {
    object ManualModeRequested : Event()
    object TorchClicked : Event()
    data class BarcodeReceived(val barcode: String) : Event()
    object Cancel : Event()
    object ScanModeRequested : Event()
    data class LinkSensorResultReceived(val result: ApiResult<Unit, String>) : Event()
    object FailureAlertDismissed : Event()
    object SuccessAlertDismissed : Event()
}
