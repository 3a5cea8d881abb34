/*
 * Lists the events that TempLogState.reduce handles. Taps, results of the feedback requests (load,
 * sync, measure flow, cooked amount, note save, review) and thermometer readings all arrive as
 * these events. The constructor flag says whether a user session is needed. Only AddNoteTapped,
 * SwitchedTimeInterval, Measure and Cook pass true; every other event keeps the false default.
 */
package com.bridabex.subtemp.fragment.templogcreen

import com.bridabex.nomeMp.data.TaskMeta
import com.bridabex.subtemp.ble.DeviceValues
import com.bridabex.subtemp.main.appFlows.userSession.UserSessionRequiredType
import com.bridabex.subtemp.measure.MeasureFlowOutput
import com.bridabex.subtemp.realm.pojos.Action
import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry
import com.bridabex.subtemp.realm.pojos.MeasurementSession
import com.bridabex.subtemp.realm.pojos.TimeInterval
import com.bridabex.subtemp.utilities.SwipeDirection

/**
 * What happens on the temp log screen. Events that record something (a measurement, a cooked
 * amount, a note, a new interval's log) need a user session first.
 */
sealed class TempLogEvent(override val userSessionRequired: Boolean = false) : UserSessionRequiredType {
    // Loading and syncing
    object Refresh : TempLogEvent()
    object LoadedTempLogData : TempLogEvent()
    object FailedToLoadTempLogData : TempLogEvent()
    object SyncedDayLog : TempLogEvent()

    // Menu
    object ExportTempLog : TempLogEvent()
    object AddNoteTapped : TempLogEvent(true)
    object AddReviewTapped : TempLogEvent()

    // Filters, search and paging
    data class FilterEvent(val filter: TempLogFilter) : TempLogEvent()
    /**
     * Toggles filtering to the selected interval's column, and also jumps to that interval's page.
     */
    object CurrentBtnClicked : TempLogEvent()
    data class PullDownToSearch(val isSearching: Boolean) : TempLogEvent()
    data class SearchTextChanged(val text: String) : TempLogEvent()
    data class SearchApplied(val text: String) : TempLogEvent()
    object CancelFilterSearch : TempLogEvent()
    /**
     * Left moves one page forward and right one page back, clamped to the pages that exist.
     */
    data class Swipe(val direction: SwipeDirection) : TempLogEvent()
    object EntryHeaderArrow : TempLogEvent()
    data class ToggleChecklist(val checklistKey: String) : TempLogEvent()
    data class ToggleSection(val subSectionId: SubSectionId) : TempLogEvent()

    // Time intervals
    data class SwitchedTimeInterval(val timeInterval: TimeInterval) : TempLogEvent(true)
    /**
     * Applies the interval held from a SwitchedTimeInterval. If that interval has no measurement
     * log yet, the reducer has one created before selecting it.
     */
    object ConfirmedSwitchingTimeInterval : TempLogEvent()
    object CanceledSwitchingTimeInterval : TempLogEvent()
    object CreatedMeasurementLog : TempLogEvent()

    // Measuring
    data class Measure(
        val measurementLogEntry: MeasurementLogEntry,
        val measurementSession: MeasurementSession?,
        val taskMeta: TaskMeta?,
    ) : TempLogEvent(true)
    /**
     * A ConnectToBle output routes to the Bluetooth screen, and any other output reloads the rows;
     * both clear the measurement under way.
     */
    data class MeasurementsFlowCompleted(val output: MeasureFlowOutput) : TempLogEvent()
    data class RemainingOccurrencesTapped(val requiredOccurrences: Int, val measuredOccurrences: Int) : TempLogEvent()
    object RemainingOccurrencesClosed : TempLogEvent()

    // Cooked amounts
    data class Cook(
        val anyMeasurementLogEntry: MeasurementLogEntry,
        val lastMeasurementSession: MeasurementSession?,
    ) : TempLogEvent(true)
    data class EnteredCookValue(val action: Action) : TempLogEvent()
    /**
     * Clears the cooked-amount entry and also any measurement under way.
     */
    object CanceledCook : TempLogEvent()

    // Note and review
    data class EnteredDayLogNote(val dayLog: DayLog, val note: String?) : TempLogEvent()
    object CancelEnterDayLogNote : TempLogEvent()
    object SavedDayLogNote : TempLogEvent()
    object DoneReviewDayLog : TempLogEvent()

    // Thermometer
    data class ReadDeviceValues(val deviceValues: DeviceValues?) : TempLogEvent()
    /**
     * SensorDataPipe emits this only when one of the two flags changes, since it drops repeats of
     * an equal event.
     */
    data class BleStateChanged(val isConnectedToThermometer: Boolean, val bleAdapterPoweredOn: Boolean) : TempLogEvent()
}
