package com.bridabex.nomeMp.flows.schedule

/** How a week day of a temp session shows: on, off, or not offered. */
enum class DayState { Enabled, Disabled, NotAvailable }

sealed class EditScheduleEvent {
    object FlowAborted : EditScheduleEvent()
    object DoneClicked : EditScheduleEvent()

    /** A day of a temp session was tapped; day counts from Sunday (0). */
    data class DayClicked(val tempSessionKey: String, val day: Int) : EditScheduleEvent()
}

/** One temp session of the schedule screen with its seven days, Sunday first. */
data class RowScheduleViewModel(
    val tempSessionTitle: String,
    val tempSessionTimeAlias: String,
    val days: List<TempSessionDayViewModel>,
)

data class EditScheduleViewModel(
    val tempSessionRows: List<RowScheduleViewModel>,
    val doneButtonHidden: Boolean,
    val doneButtonEditable: Boolean,
    val sink: (EditScheduleEvent) -> Unit,
)
