/*
 * Turns a TempLogState into what the temperature log screen displays: labels, flags, filter and
 * menu items, and above all the flat list of row view models produced by the rows property. rows
 * sorts the filtered entries by checklist, then groups them into checklist headers, category
 * sub-sections and product row blocks. Each block becomes rows through getRowViewModels and
 * rowViewModel, which pick the buttons, backgrounds and cook and platen headers. Time intervals
 * are paged three at a time by currentPage, and every column calculation uses that page offset. A
 * manager review row and a note row are appended after all checklists when the day log has them.
 */
package com.bridabex.subtemp.fragment.templogcreen

import android.graphics.Color
import android.text.SpannableStringBuilder
import com.bridabex.nomeMp.data.Checklist
import com.bridabex.nomeMp.data.ChecklistGroupingMethod
import com.bridabex.nomeMp.localization.getLocalizedName
import com.bridabex.nomeMp.utils.TimeIntervalsDisplay
import com.bridabex.subtemp.R
import com.bridabex.subtemp.realm.manager.DayLogManager
import com.bridabex.subtemp.realm.pojos.Action
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry
import com.bridabex.subtemp.realm.pojos.MeasurementSession
import com.bridabex.subtemp.realm.pojos.RowEntry
import com.bridabex.subtemp.realm.pojos.TimeInterval
import com.bridabex.subtemp.realm.pojos.extentions.MeasurementLogEntryType
import com.bridabex.subtemp.rxfeedback.LoadState
import com.bridabex.subtemp.rxfeedback.getColor
import com.bridabex.subtemp.rxfeedback.getString
import com.bridabex.subtemp.settings.notifications.util.getLocalizedCategoryName
import com.bridabex.subtemp.settings.notifications.util.getLocalizedWorkflowCategory
import com.bridabex.subtemp.utilities.DateHelper
import com.bridabex.subtemp.utilities.EntityManager
import com.bridabex.subtemp.utilities.ImageType
import com.bridabex.subtemp.utilities.MeasurementVariable
import com.bridabex.subtemp.utilities.Preferences
import com.bridabex.subtemp.utilities.RangeUtils
import com.bridabex.subtemp.utilities.TemperatureFormatter
import com.bridabex.subtemp.utilities.appendRequiredTag
import com.bridabex.subtemp.utilities.dateToFull24hTimeString
import com.bridabex.ui.widgets.FilterItem
import java.text.DateFormat
import java.util.Date
import kotlin.math.min
import org.notests.rxfeedback.Optional

/**
 * Each read builds a new ActionFormatter with false, so no formatter instance is shared between
 * calls.
 */
private val actionFormatter: ActionFormatter
    get() = ActionFormatter(false)

val TempLogState.dateString: String
    get() = DateHelper.simpleDateToString(dayLog.realDay)

/**
 * joinToString uses its default ", " separator and nothing is inserted after the resource text, so
 * values 3 and 7 give the resource text followed directly by "3, 7".
 */
val TempLogState.outOfRangeString: String
    get() = getString(R.string.outofrange) + outOfRange.joinToString { it.toString() }

val TempLogState.remainingString: String
    get() = getString(R.string.remaining) + remaining.joinToString { it.toString() }

val TempLogState.filterButtonTitle: String
    get() = filter.description()

/**
 * When the filter is limited to the current time frame, this shows the selected interval's alias,
 * or an empty title if no interval is selected; otherwise it shows the generic "any" text.
 */
val TempLogState.timeFilterButtonTitle: String
    get() = if (filterInCurrentTimeFrame) {
        selectedTimeInterval?.timeAlias ?: ""
    } else {
        getString(R.string.any_filter)
    }

val TempLogState.arrowHorizontal: Boolean
    get() = allSectionsExpanded

val TempLogState.showBluetoothIcon: Boolean
    get() = lastBleReading == null

/**
 * Gives one item per entry of TempLogFilter.allFilters, marking as selected only the one equal to
 * the active filter.
 */
val TempLogState.filters: List<FilterItem<TempLogFilter>> get() =
    TempLogFilter.allFilters.map { FilterItem(it.description(), it == filter, it) }

/**
 * Both menus hold the same three events in the same order; the only difference is the note label,
 * "add" when the day log has no note and "edit" once it has one.
 */
val TempLogState.menuOptions: List<FilterItem<TempLogEvent>> get() =
    if (dayLog.dayLogNote == null) {
        listOf(
            FilterItem(getString(R.string.view_report), false, TempLogEvent.ExportTempLog),
            FilterItem(getString(R.string.add_note), false, TempLogEvent.AddNoteTapped),
            FilterItem(getString(R.string.manager_review), false, TempLogEvent.AddReviewTapped)
        )
    } else {
        listOf(
            FilterItem(getString(R.string.view_report), false, TempLogEvent.ExportTempLog),
            FilterItem(getString(R.string.edit_note), false, TempLogEvent.AddNoteTapped),
            FilterItem(getString(R.string.manager_review), false, TempLogEvent.AddReviewTapped)
        )
    }

/**
 * Daily tasks may be run only while a time interval is selected, or at any time when the day log
 * has no enabled time intervals at all.
 */
val TempLogState.canExecuteDailyTasks: Boolean
    get() = selectedTimeInterval != null ||
            DayLogManager.getEnabledTimeIntervals(dayLog).isEmpty()

/**
 * Like actionFormatter, this getter builds a new formatter, with the argument 1, on every read.
 */
private val temperatureFormatter: TemperatureFormatter
    get() = TemperatureFormatter(1)

val TempLogState.showSearchBar: Boolean
    get() = isSearching

val TempLogState.showFiltersContainer: Boolean
    get() = !isSearching

val TempLogState.showSearchCount: Boolean
    get() = false

/**
 * While searching, this shows the number of filtered entries, a space and the items text, so 5
 * entries give "5 " followed by that text; otherwise it is empty.
 */
val TempLogState.searchCountText: String
    get() = if (isSearching) "${filteredRowEntries.count()} " + getString(R.string.items) else ""

/**
 * The live reading is shown only while an interval is selected and the log runs without pictures.
 */
val TempLogState.showLiveTempContainer: Boolean
    get() = selectedTimeInterval != null && withoutPicture

/**
 * Empty when there is no BLE reading yet or the reading has no active temperature.
 */
val TempLogState.liveTemperatureLabel: String
    get() = lastBleReading?.activeTemperature?.let { temperatureFormatter.format(it) } ?: ""

val TempLogState.liveTemperatureFlashing: Boolean
    get() = false

/**
 * The mode follows whether a thermocouple is plugged in: probe if so, infrared if not, and empty
 * without a reading.
 */
val TempLogState.measurementModeLabel: String
    get() = lastBleReading?.let {
        if (it.isThermocouplePlugged) {
            getString(R.string.probe)
        } else {
            getString(R.string.infrared)
        }
    } ?: ""

fun TempLogState.bundleState() = TempLogBundleState(this)

/**
 * While data is loading this holds the "updating" text; in every other load state it is None.
 */
val TempLogState.isLoading: Optional<String>
    get() = if (dataLoadState is LoadState.IsLoading) Optional.Some(getString(R.string.updating_)) else Optional.None()

/**
 * The power-button hint needs all five conditions: a selected interval, no pictures, no
 * thermometer connection, an adapter that is powered on, and at least one remembered device that
 * needs its power button pressed to reconnect.
 */
val TempLogState.isBluetoothDevicePowerButtonPromptVisible: Boolean
    get() = selectedTimeInterval != null &&
            withoutPicture &&
            !isConnectedToThermometer &&
            bleAdapterPoweredOn &&
            Preferences.lastConnectedDevices.any { it.requiresPressingPowerButtonToReconnect() }

val TempLogState.rows: List<TempLogRowViewModel>
    get() {
        val hideImages = EntityManager.currentStore().hideProductImageView()
        val measuringEntryId = measuringItem?.measurementLogEntry?.id
        val measuringSessionId = measuringItem?.measurementSession?.id
        // The index of the last column on the current page, with three columns per page; on page
        // 1, (1 + 1) * 3 - 1 = 5.
        val endIndex = (currentPage + 1) * 3 - 1
        // This is clamped to the last existing interval. With 5 intervals, page 1 gives 3..4, and
        // with no intervals page 0 gives the empty range 0..-1.
        val colsRange = (currentPage * 3)..min(endIndex, timeIntervals.count() - 1)
        // If any start or end time is off the full hour, every interval label shows minutes and
        // uses the two-line " to " separator; otherwise all labels use a plain dash.
        val showMinute = timeIntervals.any { timeHasMinutes(it.startTime) || timeHasMinutes(it.endTime) }
        val timeIntervalDisplays = timeIntervals.map { TimeIntervalsDisplay.displayTimeInterval(
            it.startTime.dateToFull24hTimeString(),
            it.endTime.dateToFull24hTimeString(),
            showMinute,
            if (showMinute) " to\n " else "-",
        ) }
        // Maps each interval to its display string so the section builders can look up column
        // titles without formatting them again.
        val timeIntervalDisplaysMap = timeIntervals.zip(timeIntervalDisplays).toMap()
        // Sorting by localized checklist name first matters because groupBy keeps the order in
        // which keys first appear, so the checklists come out alphabetically.
        val entries = filteredRowEntries.sortedWith(Comparator { o1, o2 ->
            compareValues(o1.checklist.getLocalizedName(), o2.checklist.getLocalizedName())
        })
        val checklists = entries.groupBy { it.checklist }
        return checklists.flatMap { (checklist, entries) ->
            val isSingleChecklist = checklists.count() <= 1
            val subSections = entries.groupBy { it.itemCategory }
            val sectionViewModels = if (isSingleChecklist) {
                emptyList()
            } else {
                listOf(
                    checklistViewModels(
                        cols = colsRange,
                        hideImages = hideImages,
                        timeIntervalDisplaysMap = timeIntervalDisplaysMap,
                        checklist = checklist,
                        entries = entries,
                        isSingleChecklist = true,
                        subsection = false
                    )
                )
            }
            // A missing map entry counts as expanded. A checklist is collapsed only when more than
            // one checklist exists and its key is stored as false, so a single checklist can never
            // be collapsed.
            val isChecklistExpanded = !(checklists.count() > 1 && checklistExpanded[checklist.key] == false)

            // Without grouping, the checklist's items are listed directly. Otherwise each item
            // category becomes a sub-section header followed by its items, with categories sorted
            // by the localized category name of their first entry.
            val itemsViewModels = if (checklist.groupingMethod == ChecklistGroupingMethod.NoGrouping) {
                itemsInSection(
                    colsRange,
                    isChecklistExpanded,
                    hideImages,
                    isSingleChecklist,
                    measuringSessionId,
                    measuringEntryId,
                    entries,
                    endIndex,
                    selectedTimeIntervalIndex
                )
            } else {
                // A collapsed checklist contributes no sub-sections at all, but its header from
                // sectionViewModels is still emitted.
                if (!isChecklistExpanded) emptyList() else subSections.entries.sortedWith(Comparator { o1, o2 ->
                    compareValues(o1.value.first().anyMeasurementLogEntry.getLocalizedCategoryName(), o2.value.first().anyMeasurementLogEntry.getLocalizedCategoryName())
                }).flatMap { (category, entries) ->
                    val subSectionId = SubSectionId(checklist.id.key, category)
                    val subSectionItemsViewModels = itemsInSection(
                        colsRange,
                        sectionListExpanded[subSectionId] != false,
                        hideImages,
                        isSingleChecklist,
                        measuringSessionId,
                        measuringEntryId,
                        entries,
                        endIndex,
                        selectedTimeIntervalIndex
                    )
                    listOf(subSectionViewModel(
                        hideImages,
                        timeIntervalDisplaysMap,
                        colsRange,
                        subSectionId,
                        entries,
                        isSingleChecklist
                    )) + subSectionItemsViewModels
                }
            }
            // Each checklist contributes its optional header first and then its item rows. After
            // the last checklist come the review row and then the note row, each only if it
            // exists.
            sectionViewModels + itemsViewModels
        } + listOfNotNull(reviewViewModelRows()) + listOfNotNull(noteViewModelRows())
    }

private fun TempLogState.subSectionViewModel(
    hideImages: Boolean,
    timeIntervalDisplaysMap: Map<TimeInterval, String>,
    colsRange: IntRange,
    subSectionId: SubSectionId,
    entries: List<RowEntry>,
    isSingleChecklist: Boolean
): TempLogRowViewModel.Section {
    // The arrow can point down only if the section holds at least one entry that is neither Daily
    // nor allowed multiple occurrences.
    val hasNonDaillyEntries = entries.any { it.type !is MeasurementLogEntryType.Daily && !it.anyMeasurementLogEntry.multipleOccurrences }
    // The entries come from a groupBy, so the list is never empty and first() is safe here.
    val title = entries.first().anyMeasurementLogEntry.getLocalizedCategoryName()
    // Builds the column headers for the current page by pairing interval slices with user name
    // slices over the same range; zip stops at the shorter of the two lists.
    val timeframeViewModels = timeIntervals.slice(colsRange).zip(userNames.slice(colsRange)) { timeInterval, user ->
        val isInCurrentTimeFrame = timeInterval in availableTimeIntervals
        TempLogRowViewModel.Section.TimeframeViewModel(
            title = timeIntervalDisplaysMap[timeInterval] ?: "",
            user = user,
            isSelected = selectedTimeInterval?.run { key == timeInterval.key } == true,
            isInCurrentTimeFrame = isInCurrentTimeFrame,
            event = if (isInCurrentTimeFrame) TempLogEvent.SwitchedTimeInterval(timeInterval) else null
        )
    } + (colsRange.count() until 3).map {
        // This is to always show 3 cols for each page, even if there are
        // less cols available, were showing empty ones
        TempLogRowViewModel.Section.TimeframeViewModel(
            title = "",
            user = "",
            isSelected = false,
            isInCurrentTimeFrame = false,
            event = null
        )
    }
    // A missing entry defaults to expanded, matching the != false check in rows.
    val isExpanded = sectionListExpanded[subSectionId] ?: true
    val arrowVertical = (sectionListExpanded[subSectionId] ?: true) && hasNonDaillyEntries
    // The constant 1 here and 0 in checklistViewModels fill the same argument, which tells
    // sub-section headers apart from checklist headers.
    return TempLogRowViewModel.Section(
        title,
        isExpanded,
        arrowVertical,
        1,
        !isSingleChecklist,
        timeframeViewModels,
        TempLogEvent.ToggleSection(subSectionId),
        hideImages
    )
}

/**
 * Returns no rows at all for a collapsed section, so headers stay visible while their items
 * disappear.
 */
private fun TempLogState.itemsInSection(
    colsRange: IntRange,
    shouldSectionBeExpanded: Boolean,
    hideImages: Boolean,
    isSingleChecklist: Boolean,
    measuringSessionId: String?,
    measuringEntryId: String?,
    entries: List<RowEntry>,
    endIndex: Int,
    selectedTimeIntervalIndex: Int?
): List<TempLogRowViewModel> {
    return if (!shouldSectionBeExpanded) emptyList() else {
        // These are product container keys that appear in more than one entry of this section.
        // Products listed with several tasks use them to force a product title row.
        val sharedProductKeys = entries.groupBy { it.anyMeasurementLogEntry.productContainerKey }
            .filter { it.value.count() > 1 }
            .keys
        // Entries sharing item key, container key and task display order form one product block.
        // The blocks are ordered by rowEntriesSortComparator and flattened into rows.
        entries.groupBy { "${it.itemKey} ${it.containerKey} ${it.anyMeasurementLogEntry.taskDisplayOrder}" }
            .values
            .sortedWith(rowEntriesSortComparator())
            .flatMap { rows ->
                rows.getRowViewModels(
                    colsRange,
                    hideImages,
                    isSingleChecklist,
                    measuringSessionId,
                    measuringEntryId,
                    sharedProductKeys.contains(rows.first().anyMeasurementLogEntry.productContainerKey),
                    this@itemsInSection,
                    endIndex,
                    selectedTimeIntervalIndex
                )
            }
    }
}

/**
 * Orders product blocks by the display order of their first entry, ascending, and puts a missing
 * order last through Int.MAX_VALUE. Ties are broken by full name ignoring case, so orders 2 and
 * null put the 2 first, and two blocks with order 5 list "apple" before "Banana".
 */
private fun rowEntriesSortComparator(): Comparator<List<RowEntry>> {
    return Comparator { o1, o2 ->
        (o1.first().anyMeasurementLogEntry.taskDisplayOrder?.toInt() ?: Int.MAX_VALUE).compareTo(o2.first().anyMeasurementLogEntry.taskDisplayOrder?.toInt() ?: Int.MAX_VALUE).let {
            if (it == 0) {
                o1.first().fullName.compareTo(o2.first().fullName, ignoreCase = true)
            } else {
                it
            }

        }
    }
}

/**
 * Builds a checklist header with the same three-column page layout as subSectionViewModel, but
 * reads its expansion state and toggle event by checklist key.
 */
private fun TempLogState.checklistViewModels(
    cols: IntRange,
    hideImages: Boolean,
    timeIntervalDisplaysMap: Map<TimeInterval, String>,
    checklist: Checklist,
    entries: List<RowEntry>,
    isSingleChecklist: Boolean,
    subsection: Boolean,
): TempLogRowViewModel.Section {
    val hasNonDaillyEntries = entries.any { it.type !is MeasurementLogEntryType.Daily && !it.anyMeasurementLogEntry.multipleOccurrences }
    val timeframeViewModels = timeIntervals.slice(cols).zip(userNames.slice(cols)) { timeInterval, user ->
        val isInCurrentTimeFrame = timeInterval in availableTimeIntervals
        TempLogRowViewModel.Section.TimeframeViewModel(
            title = timeIntervalDisplaysMap[timeInterval] ?: "",
            user = user,
            isSelected = selectedTimeInterval?.run { key == timeInterval.key } == true,
            isInCurrentTimeFrame = isInCurrentTimeFrame,
            event = if (isInCurrentTimeFrame) TempLogEvent.SwitchedTimeInterval(timeInterval) else null
        )
    } + (cols.count() until 3).map {
        // This is to always show 3 cols for each page, even if there are
        // less cols available, were showing empty ones
        TempLogRowViewModel.Section.TimeframeViewModel(
            title = "",
            user = "",
            isSelected = false,
            isInCurrentTimeFrame = false,
            event = null
        )
    }
    // Expanded unless the checklist key is explicitly stored as false.
    val isExpanded = checklistExpanded[checklist.key] != false
    // The arrow points down only when the header is expanded, holds non-daily entries and more
    // than one checklist is shown.
    val arrowVertical = isExpanded && hasNonDaillyEntries && !isSingleChecklist
    return TempLogRowViewModel.Section(
        checklist.getLocalizedName(),
        isExpanded,
        arrowVertical,
        0,
        !subsection,
        timeframeViewModels,
        TempLogEvent.ToggleChecklist(checklist.key),
        hideImages
    )
}

/**
 * Gives null when the day log has no note, so rows appends nothing. A note with null text shows an
 * empty subtitle, and the date uses the default DateFormat instance.
 */
private fun TempLogState.noteViewModelRows(): TempLogRowViewModel? {
    return dayLog.dayLogNote?.let { dayLogNote ->
        TempLogRowViewModel.Note(
            title = getString(R.string.note),
            subtitle = dayLogNote.note ?: "",
            accessoryText = DateFormat.getInstance().format(dayLogNote.lastUpdatedDate),
            event = TempLogEvent.AddNoteTapped
        )
    }
}

/**
 * Gives null when there are no reviews; otherwise it builds one row listing each reviewer's latest
 * review on its own line.
 */
private fun TempLogState.reviewViewModelRows(): TempLogRowViewModel? {
    return if (dayLog.dayLogReviews.isEmpty()) {
        null
    } else {
        TempLogRowViewModel.ManagerReview(
            title = dayLog.dayLogReviews.sortedBy { it.lastUpdatedDate }
                .reversed()
                .distinctBy { it.userKey }
                .reversed()
                .joinToString("\n") { review ->
                    "${review.userName} on ${DateFormat.getInstance().format(review.lastUpdatedDate)}"
                },
            subtitle = ""
        )
    }
}

/**
 * Turns one product block into rows. A block of several entries, or a shared product, gets a
 * product-style layout spread over several rows; otherwise each entry is a standalone row.
 */
private fun List<RowEntry>.getRowViewModels(
    colsRange: IntRange,
    hideImages: Boolean,
    isSingleChecklist: Boolean,
    measuringSessionId: String?,
    measuringEntryId: String?,
    isSharedProduct: Boolean,
    state: TempLogState,
    endIndex: Int,
    selectedTimeIntervalIndex: Int?
): List<TempLogRowViewModel> {
    val result = mutableListOf<TempLogRowViewModel>()
    // A product title is needed when the block has more than one entry or its container key is
    // shared with other blocks in the section.
    val showProductTitle = this.count() > 1 || isSharedProduct
    // Entries are sorted by their task name, or their workflow category when no task metadata
    // exists, ignoring case.
    val items = sortedWith { e1, e2 ->
        val first = e1.taskMeta?.getLocalizedName() ?: e1.measurementProgram.getLocalizedWorkflowCategory()
        val second = e2.taskMeta?.getLocalizedName() ?: e2.measurementProgram.getLocalizedWorkflowCategory()
        first.compareTo(second, ignoreCase = true)
    }
    if (showProductTitle) {
        // Only the first row carries the image and the product's full name. Later rows show the
        // workflow title in the title slot for regular tasks, or in the subtitle slot otherwise.
        // The divider is dropped on the last row, so three rows give true, true, false.
        items.forEachIndexed { i, it ->
            val isRTSection = it.anyMeasurementLogEntry.isRegularTask
            // The title is lazy, so the localized lookup runs only when a branch actually reads
            // it.
            val workflowTitle: String by lazy {
                it.taskMeta?.getLocalizedName() ?: it.measurementProgram.getLocalizedWorkflowCategory()
            }
            val image = if (isRTSection) {
                ImageType.LocalResource(R.drawable.regular_tasks)
            } else {
                ImageType.Product(it.itemImageName)
            }

            // Regular tasks are titled by their workflow with unit and required tag; products are
            // titled by their full name.
            val firstColTitle = if (isRTSection) SpannableStringBuilder(workflowTitle.addUoM(it)).appendRequiredTag(it.anyMeasurementLogEntry) else SpannableStringBuilder(it.fullName)
            if (i == 0) {
                result.add(it.rowViewModel(
                    colsRange, image, firstColTitle, if (!isRTSection) SpannableStringBuilder(workflowTitle.addUoM(it)).appendRequiredTag(it.anyMeasurementLogEntry) else SpannableStringBuilder(""), true, true,
                    hideImages,
                    isSingleChecklist,
                    measuringSessionId,
                    measuringEntryId,
                    state,
                    endIndex,
                    selectedTimeIntervalIndex
                ))
            } else {
                result.add(it.rowViewModel(
                    colsRange, null, if (isRTSection) SpannableStringBuilder(workflowTitle.addUoM(it)).appendRequiredTag(it.anyMeasurementLogEntry) else SpannableStringBuilder(""), if (!isRTSection) SpannableStringBuilder(workflowTitle.addUoM(it)).appendRequiredTag(it.anyMeasurementLogEntry) else SpannableStringBuilder(""), i < items.lastIndex, false,
                    hideImages,
                    isSingleChecklist,
                    measuringSessionId,
                    measuringEntryId,
                    state,
                    endIndex,
                    selectedTimeIntervalIndex
                ))
            }
        }
    } else {
        // Each entry here is a standalone row with image, no subtitle and no divider. The title is
        // the workflow name for regular tasks or the product name otherwise, plus unit and
        // required tag.
        items.forEach {
            val isRTSection = it.anyMeasurementLogEntry.isRegularTask
            val workflowTitle: String by lazy {
                it.taskMeta?.getLocalizedName() ?: it.measurementProgram.getLocalizedWorkflowCategory()
            }
            val image = if (isRTSection) {
                ImageType.LocalResource(R.drawable.regular_tasks)
            } else {
                ImageType.Product(it.itemImageName)
            }
            val title = if (isRTSection) workflowTitle else it.fullName

            result.add(it.rowViewModel(
                colsRange,
                image,
                SpannableStringBuilder(title.addUoM(it)).appendRequiredTag(it.anyMeasurementLogEntry),
                SpannableStringBuilder(""),
                false,
                true,
                hideImages,
                isSingleChecklist,
                measuringSessionId,
                measuringEntryId,
                state,
                endIndex,
                selectedTimeIntervalIndex
            ))
        }
    }
    return result
}

/**
 * Appends a unit suffix: the ppm text for sanitizer, the formatted unit for a number variable with
 * a non-empty unit, and nothing in every other case.
 */
private fun String.addUoM(rowEntry: RowEntry): String {
    val mv = rowEntry.measurementProgram.mainMeasurementVariable
    val unitOfMeasueTitle = if (mv == MeasurementVariable.SANITIZER) {
        " " + getString(R.string.in_ppm)
    } else if (mv is MeasurementVariable.NUMBER) {
        mv.unit.takeIf { it.isNotEmpty() }?.let {
            " " + getString(R.string.in_uom).format(it)
        } ?: ""
    } else {
        ""
    }
    return "$this$unitOfMeasueTitle"
}

/**
 * Assembles one row: the column buttons, the optional cooked-amount and platen headers, the
 * minimum-occurrence hint, the column backgrounds and the highlight flag.
 */
private fun RowEntry.rowViewModel(
    cols: IntRange,
    image: ImageType?,
    title: SpannableStringBuilder,
    subtitle: SpannableStringBuilder,
    showDivider: Boolean,
    firstRow: Boolean,
    hideImages: Boolean,
    isSingleChecklist: Boolean,
    measuringSessionId: String?,
    measuringEntryId: String?,
    state: TempLogState,
    endIndex: Int,
    selectedTimeIntervalIndex: Int?
): TempLogRowViewModel.Row {
    val type = type
    val logEntry = anyMeasurementLogEntry
    val taskMeta = taskMeta

    val buttons = when (type) {
        is MeasurementLogEntryType.MeasurementLog -> {
            // Gives one button per column on the page, taken from the per-interval entries. A
            // column whose entry has a finished measurement shows its result; the other columns
            // depend on where the selected interval lies.
            measurementLogEntries.slice(cols).mapIndexed { index, measurementLogEntry ->
                val lastMeasurementSession = measurementLogEntry?.lastMeasurementSession
                val lastMeasurement = lastMeasurementSession?.lastMeasurementAction
                if (measurementLogEntry != null && lastMeasurementSession != null && lastMeasurement != null) {
                    buttonForSession(measurementLogEntry, lastMeasurementSession, lastMeasurement)
                } else if (selectedTimeIntervalIndex != null) {
                    // Column of the selected time interval on the current page
                    val selectedColumn = selectedTimeIntervalIndex - state.currentPage * 3
                    when {
                        index < selectedColumn -> TempLogRowButton.notAvailable
                        index == selectedColumn -> measurementLogEntry?.let {
                            TempLogRowButton.measure(it, null, taskMeta, measuringEntryId, measuringSessionId, state.withoutPicture)
                        } ?: TempLogRowButton.notAvailable
                        else -> TempLogRowButton.empty
                    }
                } else {
                    TempLogRowButton.notAvailable
                }
            } + (cols.last until endIndex).map { TempLogRowButton.empty }
        }
        is MeasurementLogEntryType.Daily -> {
            // Daily entries that record a cooked amount are handled as multi-session, like entries
            // allowing multiple occurrences.
            val multipleActions = logEntry.measurementProgram.shouldEnterAmountCooked()
            // A single-session daily entry uses only the first column: its result, a measure
            // button when daily tasks are allowed, or not available. Two empties follow.
            if (!multipleActions && !logEntry.multipleOccurrences) {
                val lastMeasurementSession = logEntry.lastMeasurementSession
                val lastMeasurement = lastMeasurementSession?.lastMeasurementAction
                listOf(
                    if (lastMeasurementSession != null && lastMeasurement != null) {
                        buttonForSession(logEntry, lastMeasurementSession, lastMeasurement)
                    } else if (state.canExecuteDailyTasks) {
                        TempLogRowButton.measure(logEntry, null, taskMeta, measuringEntryId, measuringSessionId, state.withoutPicture)
                    } else {
                        TempLogRowButton.notAvailable
                    }
                ) + (1..2).map { TempLogRowButton.empty }
            } else {
                // Shows up to the last two sessions and then a button for a new session, padded so
                // there are three buttons in all: 0 sessions give 1 + 2 empties, 1 gives 2 + 1,
                // and 2 give 3 + 0.
                val lastSessions = logEntry.sortedMeasurementSessions.takeLast(2)
                val itemViewModels = lastSessions.map { measurementSession ->
                    val lastMeasurement = measurementSession.lastMeasurementAction
                    // A session whose last action is marked not measured is treated as open, so it
                    // offers a measure button again while an interval is selected.
                    if (lastMeasurement != null && !lastMeasurement.notMeasured) {
                        buttonForSession(logEntry, measurementSession, lastMeasurement)
                    } else if (state.selectedTimeInterval != null) {
                        TempLogRowButton.measure(logEntry, measurementSession, taskMeta, measuringEntryId, measuringSessionId, state.withoutPicture)
                    } else {
                        TempLogRowButton.notAvailable
                    }
                }
                (itemViewModels + (if (state.canExecuteDailyTasks) TempLogRowButton.measure(logEntry, null, taskMeta, measuringEntryId, measuringSessionId, state.withoutPicture) else TempLogRowButton.notAvailable)) +
                        ((lastSessions.size + 1)..2).map { TempLogRowButton.empty }
            }
        }
    }

    val lastSessions = logEntry.sortedMeasurementSessions.takeLast(2)
    val activeTimeInterval = state.selectedTimeInterval

    // Cooked-amount headers line up with the multi-session buttons: one per recent session, one
    // for a new session, then the same padding to three.
    val headers = if (type is MeasurementLogEntryType.Daily && measurementProgram.shouldEnterAmountCooked()) {
        lastSessions
            .map { session ->
                session.cookedAmount?.takeIf { it.isNotEmpty() }?.let {
                    TempLogRowButton.Text(
                        text = it,
                        textColorId = R.color.black,
                        onClick = if (activeTimeInterval != null) {     // if we are editing an active time interval
                            {
                                TempLogEvent.Cook(
                                    anyMeasurementLogEntry = logEntry,
                                    lastMeasurementSession = session
                                )
                            }
                        } else {
                            null
                        },
                        onSecondaryClick = { null },
                    )
                } ?: if (activeTimeInterval != null) {
                    state.cookButton(
                        anyMeasurementLogEntry = logEntry,
                        measurementSession = session
                    )
                } else {
                    TempLogRowButton.notAvailable
                }
            } + (if (state.selectedTimeInterval != null) {
                state.cookButton(
                    anyMeasurementLogEntry = logEntry,
                    measurementSession = null
                )
            } else {
                TempLogRowButton.notAvailable
            }) + ((lastSessions.size + 1)..2).map {
                TempLogRowButton.empty
            }
    } else {
        null
    }

    // Platen names are shown only if at least one of the last two sessions has a platen, with the
    // n/a text for the others. This list is not padded, so it holds at most two items.
    val platenHeaders = if (lastSessions.any { it.platen != null }) {
        lastSessions
            .map {
                TempLogRowButton.Text(
                    text = it.platen?.platenName ?: getString(R.string.n_a),
                    textColorId = R.color.black,
                    onClick = null,
                    onSecondaryClick = { null },
                )
            }
    } else {
        null
    }

    val minimumOccurrences = anyMeasurementLogEntry.minimumOccurrences
    // The hint appears only while the entry has fewer sessions than its minimum, so a minimum of 3
    // with 1 session shows 1 of 3.
    val minimumOccurrencesViewModel = if (minimumOccurrences != null &&
        logEntry.measurementSessions.count() < minimumOccurrences
    ) {
        TempLogRowViewModel.MinimumOccurrences(
            occurances = logEntry.measurementSessions.count(),
            minimum = minimumOccurrences
        )
    } else {
        null
    }

    // The row is highlighted when the entry currently being measured is one of this row's
    // per-interval entries.
    val highlighted = state.measuringItem?.let { measuringItem ->
        measurementLogEntries.contains(measuringItem.measurementLogEntry)
    } ?: false

    // Images are shown only when more than one checklist is displayed and the store does not hide
    // product images.
    val displayImage = !isSingleChecklist && !hideImages

    return TempLogRowViewModel.Row(
        image = image,
        title = title,
        subtitle = subtitle,
        background = state.columnsBackground(selectedTimeIntervalIndex, this),
        buttons = buttons,
        cookedAmountButton = headers,
        platensList = platenHeaders,
        showDivider = showDivider,
        firstRow = firstRow,
        showImage = displayImage,
        minimumOccurrencesViewModel = minimumOccurrencesViewModel,
        highlighted = highlighted,
        textContentOnly = hideImages,
    )
}

/**
 * Shows the last action's formatted result. Text input is black, and any other result is green in
 * range or red out of range. A secondary tap opens the review of that entry's measurements.
 */
private fun buttonForSession(
    measurementLogEntry: MeasurementLogEntry,
    measurementSession: MeasurementSession,
    lastMeasurement: Action
): TempLogRowButton.Text {
    return TempLogRowButton.Text(
        text = actionFormatter.format(lastMeasurement),
        textColorId = if (lastMeasurement.actionNode?.resultVariable == MeasurementVariable.TEXT_INPUT) {
            R.color.black
        } else if (lastMeasurement.isInRange) {
            R.color.colorSuccess
        } else {
            R.color.colorFailure
        },
        requiresAction = measurementSession.requiresAction,
        onSecondaryClick = {
            TempLogRoute.ReviewMeasurements(measurementLogEntry)
        },
    )
}

/**
 * Gives three column colours. Rows that are not measurement logs are fully transparent.
 */
private fun TempLogState.columnsBackground(selectedTimeIntervalIndex: Int?, rowEntry: RowEntry): List<Int> {
    return if (rowEntry.type !is MeasurementLogEntryType.MeasurementLog) {
        List(3) {
            Color.TRANSPARENT
        }
    } else {
        // Existing intervals alternate between light and darker grey, starting with light; the
        // selected column is yellow and does not advance the alternation. Page 0 with 3 intervals
        // and index 1 selected gives light grey, yellow, grey, and columns past the last interval
        // are transparent.
        var light = true
        (currentPage * 3..(currentPage + 1) * 3 - 1).map {
            if (selectedTimeIntervalIndex == it) {
                getColor(R.color.lightYellow)
            } else {
                if (it < timeIntervals.count()) {
                    val id = if (light) {
                        R.color.timeframe_light_grey
                    } else {
                        R.color.timeframe_grey
                    }
                    light = !light
                    getColor(id)
                } else {
                    Color.TRANSPARENT
                }
            }
        }
    }
}

/**
 * No cook button is offered while another item is being measured. Otherwise the Cook event carries
 * the given session, which may be null.
 */
private fun TempLogState.cookButton(anyMeasurementLogEntry: MeasurementLogEntry, measurementSession: MeasurementSession?): TempLogRowButton {
    return if (measuringItem != null) {
        TempLogRowButton.empty
    } else {
        TempLogRowButton.Cook(
            onClick = {
                TempLogEvent.Cook(
                    anyMeasurementLogEntry = anyMeasurementLogEntry,
                    lastMeasurementSession = measurementSession
                )
            }
        )
    }
}

// True when the time (in epoch seconds) does not fall on a full hour
private fun timeHasMinutes(time: Date): Boolean {
    // Integer division converts milliseconds to seconds before the remainder by 3600, so 5400
    // seconds leaves 1800 and returns true.
    return (time.time / 1000).toInt() % 3600 != 0
}

/**
 * What the temp log shows outside its state: the measure button of the action bar, and the
 * store's cold and hot ranges.
 */
object TempLogViewModel {
    /**
     * A compile-time constant, so the measure button is shown unconditionally.
     */
    const val showOpenMeasureScreenBarButton = true

    /**
     * Every read looks up the current store again, so a store switch is reflected without any
     * cached value.
     */
    val coldRange: String get() = RangeUtils.coldDescription(EntityManager.currentStore())
    val hotRange: String get() = RangeUtils.hotDescription(EntityManager.currentStore())
    val coldIdealRange: String get() = RangeUtils.coldIdealDescription(EntityManager.currentStore())
    val hotIdealRange: String get() = RangeUtils.hotIdealDescription(EntityManager.currentStore())
}
