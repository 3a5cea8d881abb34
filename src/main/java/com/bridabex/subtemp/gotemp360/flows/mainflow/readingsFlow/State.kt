package com.bridabex.subtemp.gotemp360.flows.mainflow.readingsFlow

import com.bridabex.nomeMp.data.views.EquipmentWithType
import com.bridabex.nomeMp.localization.getLocalizedEquipmentName
import com.bridabex.subtemp.R
import com.bridabex.subtemp.gotemp360.services.EquipmentReadingsResponse
import com.bridabex.subtemp.rxfeedback.BottomSheetAlert
import com.bridabex.subtemp.rxfeedback.LoadState
import com.bridabex.subtemp.rxfeedback.getColor
import com.bridabex.ui.widgets.FilterItem
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.notests.rxfeedback.Optional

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

/** A sensor's line in the legend: its EUI and the colour (a colour resource) of its line. */
data class SensorLegend(val sensorMacAddress: String, val color: Int)

/**
 * The readings history screen: one chart line a sensor (x: minutes since the first reading, y: °C), the
 * unit's range as limit lines, the period filter, the loader, and the export button once there are readings.
 */
data class ReadingsViewModel(val state: State, val sink: (Event) -> Unit) {

    private val response: EquipmentReadingsResponse? get() = state.dataState.loadedData

    private val measurements get() = response?.temperatureMeasurements.orEmpty().filter { it.dates.isNotEmpty() }

    private val firstDate: Date? get() = measurements.flatMap { it.dates }.minOrNull()

    private val values: List<Float> get() = measurements.flatMap { it.values }.map { it.toFloat() }

    val equipmentName: String get() = getLocalizedEquipmentName(state.equipment)

    val loadingVisible: Boolean get() = state.dataState is LoadState.IsLoading

    val graphVisible: Boolean get() = response != null

    val exportReadingsButtonVisible: Boolean get() = measurements.isNotEmpty()

    val chartLineData: Optional<LineData>
        get() {
            val start = firstDate ?: return Optional.None()
            return Optional.Some(LineData(measurements.mapIndexed { index, series ->
                LineDataSet(series.dates.zip(series.values) { date, value -> Entry(minutesSince(start, date), value.toFloat()) }, series.sensorMacAddress)
                    .apply { color = getColor(lineColors[index % lineColors.size]) }
            }))
        }

    val legends: List<SensorLegend>
        get() = measurements.mapIndexed { index, series -> SensorLegend(series.sensorMacAddress, lineColors[index % lineColors.size]) }

    val xAxisMin: Float get() = 0f

    val xAxisMax: Float get() = firstDate?.let { start -> minutesSince(start, measurements.flatMap { it.dates }.maxOrNull()!!) } ?: 0f

    val xAxisFormatter: IAxisValueFormatter
        get() {
            val start = firstDate?.time ?: 0L
            val format = SimpleDateFormat("dd/MM HH:mm", Locale.getDefault())
            return IAxisValueFormatter { value, _ -> format.format(Date(start + (value * 60_000).toLong())) }
        }

    val leftAxisMin: Float get() = minOf(values.minOrNull() ?: state.equipment.minTemperature, state.equipment.minTemperature) - 1f

    val leftAxisMax: Float get() = maxOf(values.maxOrNull() ?: state.equipment.maxTemperature, state.equipment.maxTemperature) + 1f

    val limitLineMin: LimitLine get() = LimitLine(state.equipment.minTemperature)

    val limitLineMax: LimitLine get() = LimitLine(state.equipment.maxTemperature)

    val filters: List<FilterItem<ReadingsFilter>>
        get() = ReadingsFilter.values().map { FilterItem(it.description(), it == state.selectedFilter, it) }

    val filterText: String get() = state.selectedFilter.description()

    val route: State.ReadingsRoute? get() = state.route

    fun showExportDataDialog() = state.showExportDataDialog()

    private companion object {
        val lineColors = listOf(R.color.chart_line_1, R.color.chart_line_2, R.color.chart_line_3, R.color.chart_line_4)

        fun minutesSince(start: Date, date: Date): Float = (date.time - start.time) / 60_000f
    }
}
