/*
 * Builds the equipment readings screen. A CSV export helper turns a list of readings into text,
 * and a view binding connects the readings layout to a ReadingsViewModel state stream. The binding
 * sets up the line chart and filter popup once. It then subscribes to single fields of each screen
 * state to update visibility, chart data, axis bounds, limit lines and per-sensor legends, and it
 * turns popup selections, back buttons and export taps into events. A route in the state calls the
 * host's upload callback and is answered with ExportDone, while a bottom-sheet feedback shows the
 * export dialog.
 */
package com.bridabex.subtemp.gotemp360.flows.mainflow.readingsFlow

import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import com.feedbacktree.flow.ui.views.LayoutBinder
import com.feedbacktree.flow.ui.views.core.ViewBinding
import com.feedbacktree.flow.ui.views.core.backPresses
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.bridabex.subtemp.R
import com.bridabex.subtemp.databinding.EquipmentReadingsBinding
import com.bridabex.subtemp.databinding.SensorLegendBinding
import com.bridabex.subtemp.realm.pojos.Temperature
import com.bridabex.subtemp.rxfeedback.feedbackTreeBottomSheetFeedback
import com.bridabex.subtemp.rxfeedback.getString
import com.bridabex.subtemp.utilities.DateHelper
import com.bridabex.subtemp.utilities.TemperatureFormatter
import com.bridabex.subtemp.utilities.TemperatureScale
import com.bridabex.subtemp.utilities.Utilities.localeDecimalFormatter
import com.bridabex.feedbackTreeUtils.context
import com.bridabex.subtemp.utilities.exhaustive
import com.bridabex.ui.widgets.FilterPopup
import com.bridabex.ui.widgets.filterChanged
import io.reactivex.Observable
import com.jakewharton.rxbinding3.view.clicks
import org.notests.rxfeedback.Optional
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Writes a header row, then one row per reading, with each row preceded by a newline. There is no
 * trailing newline, and an empty list yields only the header. The default titles and scale are
 * resolved through getString and scaleDefault at call time.
 */
fun List<Reading>.toCSVString(
    dateTitle: String = getString(R.string.date),
    temperatureTitle: String = getString(R.string.temperature_in_s, TemperatureScale.scaleDefault().stringwithDeg()),
    humidityTitle: String = getString(R.string.humidity_in_percent),
    sensorEUITitle: String = getString(R.string.sensor_EUI),
    dateFormat: SimpleDateFormat? = null,
    temperatureScale: TemperatureScale = TemperatureScale.scaleDefault()
) =
    StringBuilder().apply {
        append("$dateTitle,$temperatureTitle,$humidityTitle,$sensorEUITitle")
        this@toCSVString.forEach {
            append("\n")
            // Without a dateFormat, the date falls back to DateHelper's ISO 8601 string.
            val date = (dateFormat?.format(it.date) ?: DateHelper.dateToISO8601String(it.date))
            // Locale.US gives a dot as the decimal separator, so a value like 21.5 never adds a
            // comma to the comma-separated row. The when is an expression, so it must cover every
            // TemperatureScale value.
            val temperature = localeDecimalFormatter(
                when (temperatureScale){
                    TemperatureScale.celsius -> it.temperature.celciusValue
                    TemperatureScale.fahrenheit -> it.temperature.fahrenheitValue
                }, 1, Locale.US
            )
            append("$date,$temperature,${it.humidity},${it.sensorMacAddress}")
        }
    }.toString()

/**
 * LayoutBinder inflates EquipmentReadingsBinding and routes events to ReadingsViewModel::sink. The
 * lambda runs once per view to set up widgets and declare the bindings.
 */
val ReadingsLayout: ViewBinding<ReadingsViewModel> =
    LayoutBinder.create<ReadingsViewModel, Event, EquipmentReadingsBinding>(EquipmentReadingsBinding::inflate, ReadingsViewModel::sink) { view ->
    var listener = view.context as OnReadingsFragmentInteractionListener
    // The popup is anchored to the filter label and uses that label's text size.
    val filtersPopup = FilterPopup<ReadingsFilter>(
        view.context,
        view.txtMeasurementsFilter,
        textSize = view.txtMeasurementsFilter.textSize
    )

    view.txtMeasurementsFilter.setOnClickListener {
        showFiltersPopup(filtersPopup, it)
    }

    view.actionBar.setLeftButton(getString(R.string.back_)) {
        onLeftButtonClick(it)
    }
    // The export button's art; its taps are handled as events below
    view.actionBar.setRightImageButton(R.drawable.ic_export_readings) { }

    view.chartReadings.run {
        setNoDataText(getString(R.string.no_data_available))

        val blackColor = Color.BLACK

        setNoDataTextColor(blackColor)
        setExtraBottomOffset(4f)

        xAxis.apply {
            // Rotating the x labels by 270 degrees stands them vertically along the bottom axis,
            // with 4f of extra bottom offset to give them room.
            labelRotationAngle = 270f
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
        }

        axisLeft.apply {
            // In MPAndroidChart, spaceBottom is a percentage of the axis range left empty below
            // the lowest value.
            spaceBottom = 1.6f
            setDrawGridLines(false)
            // Left-axis labels show temperatures in the default scale through formatTemperature.
            valueFormatter = IAxisValueFormatter { value, axis -> formatTemperature(value, axis) }
        }
        axisRight.apply {
            setDrawLabels(false)
            setDrawGridLines(false)
        }
        description = Description().apply {
            text = ""
        }

        legend.isEnabled = false
    }

    // The chart's own legend is disabled above. Per-sensor legends are drawn as views in
    // layoutLegendContainer instead.
    view.chartReadings.legend.apply {
        textSize = 12f
        xEntrySpace = 5f
        setCustom(
            arrayListOf(
                LegendEntry("", Legend.LegendForm.CIRCLE, 12f, 1f, null, android.R.color.white)
            )
        )
    }

    bind { screen ->
        subscriptions = listOf(
            screen.map { it.exportReadingsButtonVisible }.distinctUntilChanged().subscribe {
                view.actionBar.rightImageButton.visibility = if (it) View.VISIBLE else View.GONE
            },

            screen.map { it.equipmentName }.distinctUntilChanged().subscribe {
                view.equipmentName.text = it
            },

            screen.map { it.graphVisible }.distinctUntilChanged().subscribe {
                view.chartReadings.visibility = if (it) View.VISIBLE else View.GONE
                view.layoutLegendContainer.visibility = if (it) View.VISIBLE else View.GONE
                view.chartReadings.invalidate()
            },

            screen.map { it.loadingVisible }.distinctUntilChanged().subscribe {
                view.progressBarChartLoading.visibility = if (it) View.VISIBLE else View.GONE
            },

            screen.map { it.chartLineData }.subscribe {
                when (it) {
                    is Optional.Some -> {
                        view.chartReadings.run {
                            data = it.data
                            invalidate()
                            // The zoom reset is posted 1 ms later so it runs after the chart has
                            // taken the new data. Handler() uses the current thread's looper.
                            Handler().postDelayed({
                                resetChartZoom(view)
                            }, 1)
                        }

                    }
                    is Optional.None -> view.chartReadings.clear()
                }
            },

            screen.map { it.leftAxisMin }.distinctUntilChanged().subscribe {
                // Fixed left-axis bounds from the state replace the bounds the chart would compute
                // from its data.
                view.chartReadings.axisLeft.axisMinimum = it

                view.chartReadings.invalidate()
            },

            screen.map { it.leftAxisMax }.distinctUntilChanged().subscribe {
                view.chartReadings.axisLeft.axisMaximum = it

                view.chartReadings.invalidate()
            },
            screen.map { it.xAxisFormatter }.subscribe {
                view.chartReadings.xAxis.valueFormatter = it

                view.chartReadings.invalidate()
            },

            screen.map { it.filters }.subscribe {
                filtersPopup.updateFilters(it)
            },

            screen.map { it.filterText }.distinctUntilChanged().subscribe {
                view.txtMeasurementsFilter.text = it
            },

            screen.map { it.xAxisMin }.distinctUntilChanged().subscribe {
                view.chartReadings.xAxis.axisMinimum = it
            },

            screen.map { it.xAxisMax }.distinctUntilChanged().subscribe {
                view.chartReadings.xAxis.axisMaximum = it
            },

            screen.map { listOf(it.limitLineMin, it.limitLineMax) }.subscribe { limitLines ->
                view.chartReadings.axisLeft.removeAllLimitLines()
                // Existing limit lines are removed just before this, so repeated states don't
                // stack copies. The min line is added first, then the max line.
                limitLines.forEach {
                    view.chartReadings.axisLeft.addLimitLine(it)
                }
            },

            screen.map { it.legends }.distinctUntilChanged().subscribe { legends ->
                view.layoutLegendContainer.removeAllViews()

                // The container is emptied first, then one legend view is inflated per entry
                // without attaching it and added explicitly. For example, two sensors give two
                // rows, each showing its MAC address and color.
                legends.forEach {
                    val legend = SensorLegendBinding.inflate(LayoutInflater.from(view.context),view.layoutLegendContainer, false)
                    legend.textSensorEUI.text = it.sensorMacAddress
                    legend.colorIndicator.setBackgroundResource(it.color)
                    view.layoutLegendContainer.addView(legend.root)
                }
            }
        )

        // Popup selections, both back sources and export taps all become events for the view
        // model.
        events = listOf(
            filtersPopup.filterChanged().map { readingsFilter -> Event.SelectedReadingsFilter(readingsFilter) },
            view.actionBar.leftButton.clicks().map { Event.BackPressed },
            view.actionBar.rightImageButton.clicks().map { Event.ExportDataClicked },
            view.root.backPresses().map { Event.BackPressed }
        )
    }

    // A route set in the state triggers the matching upload callback and is answered with a single
    // ExportDone event. The exhaustive call forces the when to handle every ReadingsRoute.
    react({ it.route }) { route ->
        when (route) {
            is State.ReadingsRoute.DropBox -> listener.onUploadDropBox(route.readingsFile)
            is State.ReadingsRoute.Email -> listener.onUploadEmail(route.readingsFile, route.subject)
        }.exhaustive

        Observable.just(Event.ExportDone)
    }

    // The context must also be an Activity for the bottom-sheet export dialog.
    feedbacks.add((view.context as Activity).feedbackTreeBottomSheetFeedback {
        it.showExportDataDialog()
    })
}

/**
 * The axis argument is ignored. The raw float is wrapped as a Temperature and formatted in the
 * default scale.
 */
private fun formatTemperature(temp: Float, base: AxisBase): String =
    TemperatureFormatter(1, TemperatureScale.scaleDefault()).format(Temperature(temp))
private fun resetChartZoom(view: EquipmentReadingsBinding) {
    // In MPAndroidChart, zoom multiplies the current scale. Such tiny factors are clamped to the
    // minimum scale, so the whole data range is shown again.
    view.chartReadings.zoom(0.0001f, 0.0001f, 0f, 0f)
}
private fun onLeftButtonClick(it: View?) {

}
private fun showFiltersPopup(filtersPopup: FilterPopup<ReadingsFilter>, it: View) {
    filtersPopup.show()
}
