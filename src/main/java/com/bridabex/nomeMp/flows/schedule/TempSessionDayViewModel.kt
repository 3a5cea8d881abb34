/*
 * Pairs a day label and its state with an optional click event.
 */
package com.bridabex.nomeMp.flows.schedule

data class TempSessionDayViewModel(
    val day: String,
    val dayState: DayState,
    val onClickDayEvent: EditScheduleEvent?,
)
