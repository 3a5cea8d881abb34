/*
 * Builds what the day-of-week recurrence editor shows from an EditTaskRecurrenceState: a header
 * text, one row per weekday starting on Sunday, and whether Done is enabled. Each row carries the
 * event to send through sink, with its check flag set to the opposite of the current selection.
 */
package com.bridabex.nomeMp.flows.weeklyTasks

import com.bridabex.localization.getLocalized
import com.bridabex.nomeMp.utils.datetime.DaysOfWeek
import com.bridabex.nomeMp.utils.datetime.getLocalizedName

class EditTaskRecurrenceViewModel(
    private val state: EditTaskRecurrenceState,
    val sink: (EditTaskRecurrenceEvent) -> Unit
) {
    /**
     * Counts the days of the input recurrence, not the current selection, so toggling days does
     * not change the header.
     */
    fun getScreenHeader(): String {
        if (state.input.taskRecurrenceWithSession.days.count() > 1) {
            return getLocalized("Unselect a day to be able to select another")
        }
        return getLocalized("Reschedule task on another day")
    }

    /**
     * Equality compares all four properties, including the event, so two rows that differ only in
     * what a tap would send are unequal.
     */
    class DayOfWeekItem(
        val title: String,
        val isSelected: Boolean,
        val isEnabled: Boolean,
        val checkChangedEvent: EditTaskRecurrenceEvent
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DayOfWeekItem) return false

            if (title != other.title) return false
            if (isSelected != other.isSelected) return false
            if (isEnabled != other.isEnabled) return false
            if (checkChangedEvent != other.checkChangedEvent) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + (if (isSelected) 1 else 0)
            result = 31 * result + (if (isEnabled) 1 else 0)
            result = 31 * result + checkChangedEvent.hashCode()
            return result
        }

        override fun toString(): String {
            return "DayOfWeekItem(title=$title, isSelected=$isSelected, isEnabled=$isEnabled, checkChangedEvent=$checkChangedEvent)"
        }
    }


    /**
     * Recomputed on every read. Example: with two initial days and both still selected, the five
     * unselected days are disabled; unchecking one drops the selected count to one and enables
     * every day again.
     */
    val rows: List<DayOfWeekItem>
        get() {
            return DaysOfWeek.valuesStartingSunday().map { day ->
                val isSelected = state.enabledDays.contains(day)
                // Once as many days are selected as initially (and more than one), only selected days stay enabled
                val isEnabled =
                    if (state.initialDays.count() != 1 && state.enabledDays.count() == state.initialDays.count()) isSelected
                    else true

                DayOfWeekItem(
                    title = day.getLocalizedName(),
                    isSelected = isSelected,
                    isEnabled = isEnabled,
                    checkChangedEvent = EditTaskRecurrenceEvent.DayOfWeekCheckChanged(
                        dayOfWeek = day,
                        isChecked = !isSelected
                    )
                )
            }
        }

    /**
     * Done is allowed only when the selected count equals the initial count; with 2 initial days
     * and 1 selected it stays off.
     */
    val isDoneEnabled
        get() = state.initialDays.count() == state.enabledDays.count()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditTaskRecurrenceViewModel) return false

        if (state != other.state) return false
        if (sink != other.sink) return false

        return true
    }

    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + sink.hashCode()
        return result
    }

    override fun toString(): String {
        return "EditTaskRecurrenceViewModel(state=$state, sink=$sink)"
    }

}
