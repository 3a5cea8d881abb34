/*
 * Feeds one fixed readings response into the readings flow. It then checks what the view model
 * charts, how a failed load recovers, and how readings are exported to CSV and routed. The
 * response holds temperatures and then humidities for two sensors, listed in opposite orders.
 * Every time is a whole number of minutes after a fixed base instant, so chart positions and CSV
 * times can be read off directly. States advance through the stepper one event at a time, and each
 * view model is built from a state with an empty callback.
 */
package com.bridabex.subtemp.gotemp360.flows.mainflow.readingsFlow

import com.bridabex.subtemp.gotemp360.cooler
import com.bridabex.subtemp.gotemp360.services.EquipmentReadingsResponse
import com.bridabex.subtemp.gotemp360.services.EquipmentReadingsResponse.Measurements
import com.bridabex.subtemp.realm.pojos.Temperature
import com.bridabex.subtemp.rxfeedback.LoadState
import com.bridabex.subtemp.services.base.RequestError
import com.bridabex.subtemp.services.base.Result
import com.bridabex.subtemp.utilities.TemperatureScale
import com.feedbacktree.flow.core.Step
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.notests.rxfeedback.Optional
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class ReadingsFlowTest {
    private val t0 = Date(1_767_225_600_000L)
    /**
     * Turns minutes into milliseconds after the base instant, so at(30) is 1,800,000 ms later.
     */
    private fun at(minutes: Int) = Date(t0.time + minutes * 60_000L)

    /**
     * Temperatures per sensor, then humidities per sensor. The CSV expectation below shows the
     * first list as the T column and the second as H, joined by sensor label rather than by
     * position.
     */
    private val response = EquipmentReadingsResponse(
        listOf(Measurements("B", listOf(at(10), at(20)), listOf(3.5, 5.0)), Measurements("A", listOf(at(0), at(30)), listOf(2.0, 2.26))),
        listOf(Measurements("A", listOf(at(0), at(30)), listOf(40.0, 41.0)), Measurements("B", listOf(at(10), at(20)), listOf(50.0, 51.0)))
    )

    private fun State.after(vararg events: Event): State = events.fold(this) { state, event -> (stepper(state, event) as Step.State).state }

    /**
     * A state for the cooler after a successful load, shared by the charting and export tests.
     */
    private val loaded = State(cooler).after(Event.ReceivedEquipmentReadings(Result.Success(response)))

    @Test
    fun aLoadedPeriodIsChartedOneLineASensorWithTheUnitsRange() {
        val model = ReadingsViewModel(loaded) {}
        val lines = (model.chartLineData as Optional.Some).data.dataSets
        // There is one line per sensor, in the order of the temperature list. X is minutes from
        // the earliest reading, so B's readings at 10 and 20 minutes give x values 10 and 20.
        assertEquals(listOf("B", "A"), lines.map { it.label })
        assertEquals(listOf(10f to 3.5f, 20f to 5f), lines[0].entries.map { it.x to it.y })
        assertEquals(listOf("B", "A"), model.legends.map { it.sensorMacAddress })
        // The limit lines take the cooler's 1 °C to 4 °C range. The expected axis bounds, 0 and 6,
        // sit below the lower limit and above the 5.0 peak. The x axis ends at the last reading,
        // 30 minutes.
        assertEquals(1f to 4f, model.limitLineMin.limit to model.limitLineMax.limit)
        assertEquals(0f to 6f, model.leftAxisMin to model.leftAxisMax)
        assertEquals(30f, model.xAxisMax)
        assertTrue(model.exportReadingsButtonVisible && !model.loadingVisible)
    }

    @Test
    fun aFailedLoadShowsTheErrorUntilDismissedAndAnotherPeriodLoadsAgain() {
        // A failed load shows an error and leaves no request pending. Dismissing it returns to the
        // initial state, where export is hidden.
        val failed = State(cooler).after(Event.ReceivedEquipmentReadings(Result.Failure(RequestError(0, ""))))
        assertTrue(failed.dataState is LoadState.Error<*>)
        assertNull(failed.loadReadings)
        val dismissed = failed.after(Event.DismissedErrorDialog)
        assertTrue(dismissed.dataState is LoadState.Initial<*>)
        assertFalse(ReadingsViewModel(dismissed) {}.exportReadingsButtonVisible)

        // Choosing the last week issues a new request for the cooler's iot id. Its span in
        // milliseconds, divided by a day's 86,400,000, rounds to 7.
        val week = dismissed.after(Event.SelectedReadingsFilter(ReadingsFilter.LastWeek)).loadReadings!!.readingsRequestParams
        assertEquals(cooler.iotId, week.productContainerKey)
        assertEquals(7L, Math.round((week.toDate.time - week.fromDate.time) / 86_400_000.0))
    }

    @Test
    fun anExportWritesTheSensorsReadingsInTimeOrderAndGoesWhereChosen() {
        // Export merges both sensors' readings into one list ordered by time.
        val writing = loaded.after(Event.ExportDataClicked)
        val export = writing.exportData!!
        // Formats in UTC so the times match the minute offsets whatever the machine's time zone.
        val format = SimpleDateFormat("HH:mm").apply { timeZone = TimeZone.getTimeZone("UTC") }
        // Temperatures are written with one decimal, so 2.26 becomes 2.3, while the stored reading
        // keeps 2.26.
        assertEquals(
            "Date,T,H,EUI\n00:00,2.0,40.0,A\n00:10,3.5,50.0,B\n00:20,5.0,51.0,B\n00:30,2.3,41.0,A",
            export.readings.toCSVString("Date", "T", "H", "EUI", format, TemperatureScale.celsius)
        )
        assertEquals(Temperature(2.26f), export.readings.last().temperature)

        // After the file is written the export dialog is offered. Choosing Dropbox routes there
        // and returns the export state to idle, and ExportDone clears the route.
        val choosing = writing.after(Event.ExportedData(export.file.absolutePath))
        assertEquals("export_data", choosing.showExportDataDialog()!!.id)
        val sent = choosing.after(Event.UploadToDropBox(export.file.absolutePath))
        assertEquals(State.ReadingsRoute.DropBox(export.file.absolutePath), sent.route)
        assertEquals(State.ExportDataState.Idle, sent.exportDataState)
        assertNull(sent.after(Event.ExportDone).route)
    }
}
