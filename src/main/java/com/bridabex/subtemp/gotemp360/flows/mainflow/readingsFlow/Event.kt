/*
 * Events of the readings history flow: the readings load result, the period filter, back, and the
 * export steps, from writing the CSV file through choosing Dropbox or e-mail.
 */
package com.bridabex.subtemp.gotemp360.flows.mainflow.readingsFlow

import com.bridabex.subtemp.gotemp360.services.EquipmentReadingsResponse
import com.bridabex.subtemp.services.base.RequestError
import com.bridabex.subtemp.services.base.Result

sealed class Event {
    data class ReceivedEquipmentReadings(val result: Result<EquipmentReadingsResponse, RequestError>) : Event()
    object DismissedErrorDialog : Event()
    data class SelectedReadingsFilter(val readingsFilter: ReadingsFilter) : Event()
    object BackPressed : Event()
    object ExportDataClicked : Event()
    data class ExportedData(val csvReadingsFile: String) : Event()
    object CancelExport : Event()
    object ExportDone : Event()
    data class SendByEmail(val csvReadingsFile: String) : Event()
    data class UploadToDropBox(val csvReadingsFile: String) : Event()
}
