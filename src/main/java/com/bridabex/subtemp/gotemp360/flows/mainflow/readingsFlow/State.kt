package com.bridabex.subtemp.gotemp360.flows.mainflow.readingsFlow

import com.bridabex.nomeMp.data.views.EquipmentWithType
import com.bridabex.subtemp.gotemp360.services.EquipmentReadingsResponse
import com.bridabex.subtemp.rxfeedback.BottomSheetAlert
import com.bridabex.subtemp.rxfeedback.LoadState

/**
 * A unit's readings history: the readings of the chosen period (loaded on start), the export of them
 * to a CSV file and where that file goes.
 */
data class State(
    val equipment: EquipmentWithType,
    val dataState: LoadState<EquipmentReadingsResponse> = LoadState.IsLoading(),
    val selectedFilter: ReadingsFilter = ReadingsFilter.LastDay,
    val exportDataState: ExportDataState = ExportDataState.Idle,
    val route: ReadingsRoute? = null
) {
    sealed class ExportDataState {
        object Idle : ExportDataState()
        object WritingToFile : ExportDataState()
        data class ChoosingMethod(val dialog: BottomSheetAlert<Event>) : ExportDataState()
    }

    sealed class ReadingsRoute {
        data class DropBox(val readingsFile: String) : ReadingsRoute()
        data class Email(val readingsFile: String, val subject: String) : ReadingsRoute()
    }

    /** The loaded readings; only asked for once they are loaded. */
    val equipmentReadingsResponse: EquipmentReadingsResponse
        get() = (dataState as LoadState.Loaded).data

    /** The dialog that asks where the exported file goes, while it is open. */
    fun showExportDataDialog(): BottomSheetAlert<Event>? = (exportDataState as? ExportDataState.ChoosingMethod)?.dialog
}
