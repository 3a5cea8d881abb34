package com.bridabex.nomeMp.flows.schedule

import com.bridabex.delightUtils.EntityId
import com.bridabex.localization.getLocalized
import com.bridabex.nomeMp.data.TempSession
import com.bridabex.nomeMp.data.TempSessionDays
import com.bridabex.nomeMp.utils.datetime.DaysOfWeek
import com.feedbacktree.flow.core.Step
import com.feedbacktree.flow.core.advance
import com.feedbacktree.flow.core.endFlow
import java.time.format.TextStyle
import java.util.Locale

/** How a week day of a temp session shows: on, off, or not offered. */
enum class DayState { Enabled, Disabled, NotAvailable }

sealed class EditScheduleEvent {
    object FlowAborted : EditScheduleEvent()
    object DoneClicked : EditScheduleEvent()

    /** A day of a temp session was tapped; day counts from Sunday (0). */
    data class DayClicked(val tempSessionKey: String, val day: Int) : EditScheduleEvent()
    data class Loaded(val sessions: List<TempSession>, val days: List<TempSessionDays>) : EditScheduleEvent()
    object Saved : EditScheduleEvent()
    object SaveFailed : EditScheduleEvent()
}

data class EditScheduleInput(val storeNumber: String)

/** The store's temp sessions with their days as stored, and the days the user changed. */
data class EditScheduleState(
    val input: EditScheduleInput,
    val isLoading: Boolean = true,
    val sessions: List<TempSession> = emptyList(),
    val days: List<TempSessionDays> = emptyList(),
    val editedDays: Map<Pair<EntityId, Int>, Boolean> = emptyMap(),
    val isSaving: Boolean = false,
) {
    /** The days whose setting differs from the stored one, as they are to be saved. */
    val changedDays: List<TempSessionDays>
        get() = days.mapNotNull { day ->
            editedDays[day.tempSessionId to day.dayOfWeek]?.takeIf { it != day.isEnabled }?.let { day.copy(isEnabled = it) }
        }
}

fun initialState(input: EditScheduleInput) = EditScheduleState(input)

/** A tap flips the day; Done saves the changes, and a save or Cancel ends the flow. */
fun stepper(state: EditScheduleState, event: EditScheduleEvent): Step<EditScheduleState, Unit> = when (event) {
    EditScheduleEvent.FlowAborted, EditScheduleEvent.Saved -> endFlow()
    EditScheduleEvent.DoneClicked -> advance(state.copy(isSaving = state.changedDays.isNotEmpty()))
    EditScheduleEvent.SaveFailed -> advance(state.copy(isSaving = false))
    is EditScheduleEvent.Loaded -> advance(state.copy(isLoading = false, sessions = event.sessions, days = event.days))
    is EditScheduleEvent.DayClicked -> {
        val id = EntityId(event.tempSessionKey, state.input.storeNumber)
        val current = state.editedDays[id to event.day] ?: state.days.any { it.tempSessionId == id && it.dayOfWeek == event.day && it.isEnabled }
        advance(state.copy(editedDays = state.editedDays + ((id to event.day) to !current)))
    }
}

/** One temp session of the schedule screen with its seven days, Sunday first. */
data class RowScheduleViewModel(
    val tempSessionTitle: String,
    val tempSessionTimeAlias: String,
    val days: List<TempSessionDayViewModel>,
)

class EditScheduleViewModel(
    private val state: EditScheduleState,
    val sink: (EditScheduleEvent) -> Unit,
) {
    val tempSessionRows: List<RowScheduleViewModel>
        get() = state.sessions.map { session ->
            RowScheduleViewModel(session.title, "${session.startTime.take(5)} - ${session.endTime.take(5)}",
                DaysOfWeek.valuesStartingSunday().mapIndexed { index, day ->
                    val stored = state.days.firstOrNull { it.tempSessionId == session.id && it.dayOfWeek == index }
                    val enabled = state.editedDays[session.id to index] ?: stored?.isEnabled
                    TempSessionDayViewModel(
                        day.getDisplayName(TextStyle.SHORT, Locale.ENGLISH).getLocalized(),
                        when (enabled) { null -> DayState.NotAvailable; true -> DayState.Enabled; false -> DayState.Disabled },
                        if (enabled == null || state.isSaving) null else EditScheduleEvent.DayClicked(session.key, index),
                    )
                })
        }

    val doneButtonHidden: Boolean get() = state.isLoading

    val doneButtonEditable: Boolean get() = state.changedDays.isNotEmpty() && !state.isSaving
}
