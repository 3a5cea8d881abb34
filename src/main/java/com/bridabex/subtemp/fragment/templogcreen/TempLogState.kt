/*
 * Holds the temp log screen's whole state and turns each TempLogEvent into the next state through
 * reduce, which always returns a copy. Requests under way live in nullable fields or flags. The
 * query properties expose these as Optional values, Some while a request is pending, and the
 * matching result event clears the field again. Many branches call reloaded, which re-reads the
 * intervals, user names, counts and rows from DayLogManager, so the state follows the store after
 * each save or sync. initial builds the first state from the stored day log and the view settings
 * kept across resumes.
 */
package com.bridabex.subtemp.fragment.templogcreen

import com.bridabex.nomeMp.localization.getLocalizedName
import com.bridabex.subtemp.R
import com.bridabex.subtemp.ble.DeviceValues
import com.bridabex.subtemp.fragment.newhomescreen.IsItemListModeQuery
import com.bridabex.subtemp.measure.MeasureFlowOutput
import com.bridabex.subtemp.realm.manager.DayLogManager
import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.realm.pojos.MeasurementLog
import com.bridabex.subtemp.realm.pojos.RowEntry
import com.bridabex.subtemp.realm.pojos.TimeInterval
import com.bridabex.subtemp.realm.pojos.extentions.MeasurementLogEntryType
import com.bridabex.subtemp.rxfeedback.LoadState
import com.bridabex.subtemp.rxfeedback.getString
import com.bridabex.subtemp.utilities.SwipeDirection
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.notests.rxfeedback.Optional
import java.util.concurrent.TimeUnit

/**
 * The temp log of one day log: its time intervals (three columns a page), its rows, the interval
 * being temped, the view's filters and the requests under way (loading, syncing, measuring, a
 * cooked amount, the note, a review, a new interval's log).
 */
data class TempLogState(
    val dayLog: DayLog,
    val timeIntervals: List<TimeInterval>,
    val availableTimeIntervals: List<TimeInterval>,
    val selectedTimeInterval: TimeInterval?,
    val userNames: List<String>,
    val remaining: List<Int>,
    val rowEntries: List<RowEntry>,
    val withoutPicture: Boolean,
    val filter: TempLogFilter = TempLogFilter.All,
    val filterInCurrentTimeFrame: Boolean = false,
    val currentPage: Int = 0,
    val checklistExpanded: Map<String, Boolean> = emptyMap(),
    val sectionListExpanded: Map<SubSectionId, Boolean> = emptyMap(),
    val allSectionsExpanded: Boolean = true,
    val isSearching: Boolean = false,
    val typedSearchText: String = "",
    val searchText: String = "",
    val lastBleReading: DeviceValues? = null,
    val isConnectedToThermometer: Boolean = false,
    val bleAdapterPoweredOn: Boolean = false,
    val dataLoadState: LoadState<Unit> = LoadState.Loaded(Unit),
    val isSyncing: Boolean = false,
    val measuringItem: TempLogQuery.Measure? = null,
    val cooking: TempLogQuery.EnterCookAmount? = null,
    val switchingToOtherTimeInterval: TimeInterval? = null,
    val creatingMeasurementLogFor: TimeInterval? = null,
    val enteringDayLogNote: Boolean = false,
    val savingDayLogNote: TempLogQuery.EnterDayLogNote? = null,
    val reviewingDayLog: Boolean = false,
    val showingOccurrencesInfo: OccurrencesInfo? = null,
    val route: Optional<TempLogRoute> = Optional.None(),
    val scrollToPosition: Int? = null,
) {
    /** The counts behind the minimum-occurrences alert. */
    data class OccurrencesInfo(val requiredOccurrences: Int, val measuredOccurrences: Int)

    // Index of the selected interval among the enabled ones, matched by key. This index is also
    // the column used in each row's entries. It is null when no interval is selected or when the
    // selected one is missing, since indexOfFirst then gives -1.
    val selectedTimeIntervalIndex: Int?
        get() = selectedTimeInterval?.let { selected -> timeIntervals.indexOfFirst { it.key == selected.key } }?.takeIf { it >= 0 }

    // The day log's measurement log for the selected interval, found by interval key.
    val selectedMeasurementLog: Optional<MeasurementLog>
        get() = selectedTimeInterval?.let { selected -> logOf(selected) }?.let { Optional.Some(it) } ?: Optional.None()

    // Pages of three columns, rounded up. For example, 7 intervals give (7+2)/3 = 3 pages, 6 give
    // 2, and none give 0.
    private val pageCount: Int get() = (timeIntervals.size + 2) / 3

    /** Read from the store on each state, as the rows are, so a value saved while measuring counts at once. */
    val outOfRange: List<Int> get() = DayLogManager.getOutOfRangeItems(dayLog)

    /**
     * The rows the filters let through: the selected interval's entries (and the daily ones) when
     * filtering by the current time frame, those not measured yet or out of range, and those
     * whose item or task name holds the search text.
     */
    val filteredRowEntries: List<RowEntry>
        get() = rowEntries.filter { row ->
            val column = selectedTimeIntervalIndex
            // Only measurement-log rows are narrowed to the selected column, and only when the
            // current-time-frame filter is on and an interval is selected. Other row types keep
            // all their entries.
            val entries = if (row.type is MeasurementLogEntryType.MeasurementLog && filterInCurrentTimeFrame && column != null) {
                listOf(row.measurementLogEntries[column])
            } else {
                row.measurementLogEntries
            }
            // A row whose considered entries are all null is hidden under every filter, including
            // All.
            entries.any { it != null } && when (filter) {
                TempLogFilter.All -> true
                // Keeps rows that have an existing entry with no measurement session yet.
                TempLogFilter.Remaining -> entries.any { it != null && it.measurementSessions.isEmpty() }
                // Counts only sessions known to be out of range; a null range result or a missing
                // session does not match.
                TempLogFilter.OutOfRange -> entries.any { it?.lastMeasurementSession?.isInRange == false }
            } && (searchText.isBlank() ||
                    row.fullName.contains(searchText.trim(), ignoreCase = true) ||
                    row.taskMeta?.getLocalizedName()?.contains(searchText.trim(), ignoreCase = true) == true)
        }

    val isRefreshing: Boolean get() = isSyncing
    // The filter popup shows only while a filter other than All is chosen.
    val isPopupVisible: Boolean get() = filter != TempLogFilter.All
    val isRecording: Boolean get() = filterInCurrentTimeFrame
    val sensorPrompt: String get() = getString(R.string.press_power_button_to_connect)

    /** The typed search text applies once typing has paused. */
    val searchObservable: Observable<TempLogEvent>
        get() = if (typedSearchText == searchText) Observable.empty() else
            Observable.timer(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map { TempLogEvent.SearchApplied(typedSearchText) }

    /** While nothing is syncing, the day log syncs again after a quiet while. */
    val backgroundSyncEvents: Observable<TempLogEvent>
        get() = if (isSyncing) Observable.empty() else
            Observable.timer(BACKGROUND_SYNC_MINUTES, TimeUnit.MINUTES, AndroidSchedulers.mainThread())
                .map { TempLogEvent.Refresh }

    // Queries of the feedbacks
    val loadTempLogQuery: Optional<String>
        get() = if (dataLoadState is LoadState.IsLoading) Optional.Some(dayLog.id) else Optional.None()
    // This query stays None while the remote load is running, so the sync only starts once the
    // load has finished or failed.
    val syncDayLogQuery: Optional<String>
        get() = if (isSyncing && dataLoadState !is LoadState.IsLoading) Optional.Some(dayLog.id) else Optional.None()
    val measureQuery: Optional<TempLogQuery.Measure> get() = measuringItem.asOptional()
    val enterCookAmountQuery: Optional<TempLogQuery.EnterCookAmount> get() = cooking.asOptional()
    // Pairs the day log with the interval whose measurement log is to be created.
    val createMeasurementLogQuery: Optional<Pair<DayLog, TimeInterval>>
        get() = creatingMeasurementLogFor?.let { dayLog to it }.asOptional()
    // The note editor opens with the day log's current note text, or null when it has none.
    val enterDayLogNoteQuery: Optional<TempLogQuery.EnterDayLogNote>
        get() = if (enteringDayLogNote) Optional.Some(TempLogQuery.EnterDayLogNote(dayLog, dayLog.dayLogNote?.note)) else Optional.None()
    val saveDayLogNoteQuery: Optional<TempLogQuery.EnterDayLogNote> get() = savingDayLogNote.asOptional()
    val reviewDayLogQuery: Optional<TempLogQuery.ReviewDayLog>
        get() = if (reviewingDayLog) Optional.Some(TempLogQuery.ReviewDayLog(dayLog)) else Optional.None()
    // The thermometer is read only in item-list mode and only while an interval is selected.
    val bleNotifyQuery: Optional<BleNotifyQuery>
        get() = if (withoutPicture && selectedTimeInterval != null) Optional.Some(BleNotifyQuery) else Optional.None()

    // Matches by interval key rather than by instance, so intervals from a reload still find their
    // logs.
    private fun logOf(interval: TimeInterval): MeasurementLog? =
        dayLog.measurementLogs.firstOrNull { it.timeInterval?.key == interval.key }

    // Page of an interval is its index divided by 3; for example, index 4 is on page 1. It is null
    // for a null interval or one not among timeIntervals.
    private fun pageOf(interval: TimeInterval?): Int? =
        interval?.let { selected -> timeIntervals.indexOfFirst { it.key == selected.key } }?.takeIf { it >= 0 }?.div(3)

    /** The day log's intervals, rows and counts as they are stored now. */
    fun reloaded(): TempLogState {
        // Names and rows are built from this same interval list, so their columns line up with
        // timeIntervals.
        val intervals = DayLogManager.getEnabledTimeIntervals(dayLog)
        return copy(
            timeIntervals = intervals,
            availableTimeIntervals = DayLogManager.intervalsThatCanBeTemped(dayLog),
            userNames = DayLogManager.getUsersMeasurements(dayLog, intervals).map { it ?: "" },
            remaining = DayLogManager.getRemainingItems(dayLog),
            rowEntries = RowEntry.of(dayLog, intervals),
        )
    }

    /** Temps [interval]: selects it when its log exists, else has its log created first. */
    private fun selecting(interval: TimeInterval): TempLogState =
        if (logOf(interval) != null) {
            // Keeps the current page if the interval is not among the enabled ones.
            copy(selectedTimeInterval = interval, currentPage = pageOf(interval) ?: currentPage)
        } else {
            // Leaves the selection unchanged here. CreatedMeasurementLog selects the interval
            // later, once its log is found in the store.
            copy(creatingMeasurementLogFor = interval)
        }

    companion object {
        /**
         * Minutes that backgroundSyncEvents waits before sending Refresh.
         */
        private const val BACKGROUND_SYNC_MINUTES = 10L

        /**
         * Some for a value and None for null, which is how the nullable request fields become the
         * queries above.
         */
        private fun <T> T?.asOptional(): Optional<T> = if (this != null) Optional.Some(this) else Optional.None()

        /**
         * The temp log of the day log [dayLogId], tempting [timeInterval] if given, with the view
         * settings kept in [bundleState]. A day log from the server is loaded first; a local one
         * shows at once and syncs.
         */
        fun initial(dayLogId: String, timeInterval: TimeInterval?, bundleState: TempLogBundleState): TempLogState {
            val dayLog = DayLogManager.getInstance().getDayLogById(dayLogId)
            // The lists start empty and reloaded fills them. A remote day log starts in IsLoading;
            // a local one starts syncing instead, so at first only one of the load and sync
            // queries is Some.
            val state = TempLogState(
                dayLog = dayLog,
                timeIntervals = emptyList(),
                availableTimeIntervals = emptyList(),
                selectedTimeInterval = timeInterval,
                userNames = emptyList(),
                remaining = emptyList(),
                rowEntries = emptyList(),
                withoutPicture = IsItemListModeQuery(),
                filter = bundleState.filter,
                filterInCurrentTimeFrame = bundleState.filterInCurrentTimeFrame,
                checklistExpanded = bundleState.checklistExpanded,
                sectionListExpanded = bundleState.sectionListExpanded,
                allSectionsExpanded = bundleState.allSectionsExpanded,
                dataLoadState = if (dayLog.isRemote) LoadState.IsLoading() else LoadState.Loaded(Unit),
                isSyncing = !dayLog.isRemote,
            ).reloaded()
            // A kept page takes priority, then the given interval's page, then page 0. For
            // example, with no kept page and the seventh interval given, index 6 gives page 2.
            return state.copy(currentPage = bundleState.currentPage ?: state.pageOf(timeInterval) ?: 0)
        }

        /**
         * Branches that follow a store write, a load or a sync reload from the store. All other
         * branches only copy fields.
         */
        fun reduce(state: TempLogState, event: TempLogEvent): TempLogState {
            // A route is taken once: the next event clears it.
            val s = if (state.route is Optional.Some) state.copy(route = Optional.None()) else state
            return when (event) {
                // Reloads at once and sets the flag that makes syncDayLogQuery ask for a sync.
                TempLogEvent.Refresh -> s.copy(isSyncing = true).reloaded()
                TempLogEvent.LoadedTempLogData -> s.copy(dataLoadState = LoadState.Loaded(Unit)).reloaded()
                // Initial is not IsLoading, so loadTempLogQuery turns None and the load is not
                // asked for again by this state.
                TempLogEvent.FailedToLoadTempLogData -> s.copy(dataLoadState = LoadState.Initial())
                // Reloads so the rows show what the sync brought in.
                TempLogEvent.SyncedDayLog -> s.copy(isSyncing = false).reloaded()

                TempLogEvent.ExportTempLog -> s.copy(route = Optional.Some(TempLogRoute.GoToExportDayLog(s.dayLog)))
                TempLogEvent.AddNoteTapped -> s.copy(enteringDayLogNote = true)
                TempLogEvent.AddReviewTapped -> s.copy(reviewingDayLog = true)

                is TempLogEvent.FilterEvent -> s.copy(filter = event.filter, scrollToPosition = 0)
                // Also jumps to the selected interval's page; without a selection the page stays
                // as it is.
                TempLogEvent.CurrentBtnClicked -> s.copy(
                    filterInCurrentTimeFrame = !s.filterInCurrentTimeFrame,
                    currentPage = s.pageOf(s.selectedTimeInterval) ?: s.currentPage
                )
                is TempLogEvent.PullDownToSearch ->
                    if (event.isSearching) s.copy(isSearching = true) else s.copy(isSearching = false, typedSearchText = "", searchText = "")
                is TempLogEvent.SearchTextChanged -> s.copy(typedSearchText = event.text)
                is TempLogEvent.SearchApplied -> s.copy(searchText = event.text)
                // Clears both the typed and the applied text, as closing the pull-down search
                // does.
                TempLogEvent.CancelFilterSearch -> s.copy(isSearching = false, typedSearchText = "", searchText = "")
                is TempLogEvent.Swipe -> when (event.direction) {
                    // Clamped to the last page; with no intervals, pageCount is 0 and the page
                    // stays 0. For example, with 3 pages on page 2, min(3, 2) keeps page 2.
                    SwipeDirection.Left -> s.copy(currentPage = minOf(s.currentPage + 1, maxOf(s.pageCount - 1, 0)))
                    SwipeDirection.Right -> s.copy(currentPage = maxOf(s.currentPage - 1, 0))
                }
                // Flips every section at once and writes the new value for each checklist and
                // sub-section present in the rows, overwriting any earlier single toggles.
                TempLogEvent.EntryHeaderArrow -> {
                    val expanded = !s.allSectionsExpanded
                    s.copy(
                        allSectionsExpanded = expanded,
                        checklistExpanded = s.rowEntries.associate { it.checklist.key to expanded },
                        sectionListExpanded = s.rowEntries.associate { SubSectionId(it.checklist.id.key, it.itemCategory) to expanded },
                    )
                }
                is TempLogEvent.ToggleChecklist ->
                    s.copy(checklistExpanded = s.checklistExpanded + (event.checklistKey to (s.checklistExpanded[event.checklistKey] == false)))
                is TempLogEvent.ToggleSection ->
                    s.copy(sectionListExpanded = s.sectionListExpanded + (event.subSectionId to (s.sectionListExpanded[event.subSectionId] == false)))

                is TempLogEvent.SwitchedTimeInterval ->
                    if (s.selectedTimeInterval?.key == event.timeInterval.key) s else s.copy(switchingToOtherTimeInterval = event.timeInterval)
                // Selects the pending interval, or has its log created first; with nothing
                // pending, the state is unchanged.
                TempLogEvent.ConfirmedSwitchingTimeInterval ->
                    s.switchingToOtherTimeInterval?.let { s.copy(switchingToOtherTimeInterval = null).selecting(it) } ?: s
                // Drops the pending interval and keeps the current selection.
                TempLogEvent.CanceledSwitchingTimeInterval -> s.copy(switchingToOtherTimeInterval = null)
                // The reload picks up the newly created log. The interval is selected only if that
                // log is now found, so a failed creation leaves the selection as it was.
                TempLogEvent.CreatedMeasurementLog -> {
                    val created = s.creatingMeasurementLogFor
                    val reloaded = s.copy(creatingMeasurementLogFor = null).reloaded()
                    if (created != null && reloaded.logOf(created) != null) reloaded.selecting(created) else reloaded
                }

                is TempLogEvent.Measure -> s.copy(
                    measuringItem = TempLogQuery.Measure(event.measurementLogEntry, event.measurementSession, event.taskMeta, true, s.selectedTimeInterval)
                )
                is TempLogEvent.MeasurementsFlowCompleted -> if (event.output is MeasureFlowOutput.ConnectToBle) {
                    // Clears the measurement and routes to the Bluetooth screen without reloading
                    // the rows.
                    s.copy(measuringItem = null, route = Optional.Some(TempLogRoute.GoToBle))
                } else s.copy(measuringItem = null).reloaded()
                is TempLogEvent.RemainingOccurrencesTapped ->
                    s.copy(showingOccurrencesInfo = OccurrencesInfo(event.requiredOccurrences, event.measuredOccurrences))
                // Closes the minimum-occurrences alert.
                TempLogEvent.RemainingOccurrencesClosed -> s.copy(showingOccurrencesInfo = null)

                is TempLogEvent.Cook -> s.copy(cooking = TempLogQuery.EnterCookAmount(event.anyMeasurementLogEntry, event.lastMeasurementSession))
                is TempLogEvent.EnteredCookValue -> s.copy(cooking = null).reloaded()
                // Also the cancel button of the cell being measured.
                TempLogEvent.CanceledCook -> s.copy(cooking = null, measuringItem = null)

                is TempLogEvent.EnteredDayLogNote ->
                    s.copy(enteringDayLogNote = false, savingDayLogNote = TempLogQuery.EnterDayLogNote(event.dayLog, event.note))
                // Closes the editor without saving; any note save already under way is left as it
                // is.
                TempLogEvent.CancelEnterDayLogNote -> s.copy(enteringDayLogNote = false)
                // Reloads so the note row shows the saved text and its date.
                TempLogEvent.SavedDayLogNote -> s.copy(savingDayLogNote = null).reloaded()
                // Reloads so the manager reviews show the new review.
                TempLogEvent.DoneReviewDayLog -> s.copy(reviewingDayLog = false).reloaded()

                is TempLogEvent.ReadDeviceValues -> s.copy(lastBleReading = event.deviceValues)
                is TempLogEvent.BleStateChanged ->
                    s.copy(isConnectedToThermometer = event.isConnectedToThermometer, bleAdapterPoweredOn = event.bleAdapterPoweredOn)
            }
        }
    }
}
