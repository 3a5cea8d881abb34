/*
 * Builds a three-level tree from RescheduleTasksState: checklists, then the tasks of an expanded
 * checklist, then the recurrences of an expanded task. Children of collapsed rows are not built.
 * Tasks are matched to a checklist by checklist id and keep the order of taskMetasSchedule. Each
 * row carries the event it sends through sink.
 */
package com.bridabex.nomeMp.flows.weeklyTasks

import com.bridabex.localization.getLocalized
import com.bridabex.nomeMp.localization.getLocalizedName
import java.time.format.TextStyle
import java.util.Locale

/**
 * The weekly checklists with, when expanded, their tasks and, when a task is expanded, its
 * recurrences ("Mon, Tue" in the given sessions).
 */
class RescheduleWeeklyTasksViewModel(
    private val state: RescheduleTasksState,
    val sink: (RescheduleTasksEvent) -> Unit,
) {
    /**
     * A checklist row; taskRows is empty unless the checklist is expanded.
     */
    data class ChecklistRow(
        val name: String,
        val expanded: Boolean,
        val taskRows: List<TaskRow>,
        val toggleEvent: RescheduleTasksEvent,
    )

    /**
     * A task row; recurrences is empty unless the task is expanded.
     */
    data class TaskRow(
        val name: String,
        val expanded: Boolean,
        val recurrences: List<Recurrence>,
        val toggleEvent: RescheduleTasksEvent,
    ) {
        /**
         * days and sessions are lists joined with ", ".
         */
        data class Recurrence(val days: String, val sessions: String, val editRecurrenceEvent: RescheduleTasksEvent)
    }

    /**
     * The empty message waits until loading is over.
     */
    val showEmptyList: Boolean
        get() = !state.isLoadingData && state.checklists.isEmpty()

    /**
     * Checklists keep the order of state.checklists.
     */
    val checklistRows: List<ChecklistRow>
        get() = state.checklists.map { checklist ->
            val expanded = checklist.id in state.expandedChecklistsId
            // The toggle event carries the checklist id, which is also what expandedChecklistsId
            // is checked against.
            ChecklistRow(
                name = checklist.getLocalizedName(),
                expanded = expanded,
                taskRows = if (!expanded) emptyList() else state.taskMetasSchedule
                    .filter { it.checklist.id == checklist.id }
                    .map { schedule ->
                        val taskExpanded = schedule.taskMeta.id in state.expandedTasksId
                        // A task's expansion is keyed by its taskMeta id, the same id its toggle
                        // event sends.
                        TaskRow(
                            name = schedule.taskMeta.getLocalizedName(),
                            expanded = taskExpanded,
                            recurrences = if (!taskExpanded) emptyList() else schedule.taskMetaRecurrences.map { recurrence ->
                                TaskRow.Recurrence(
                                    days = recurrence.days.joinToString(", ") {
                                        // The short English day name is produced first and then
                                        // passed through getLocalized.
                                        it.getDisplayName(TextStyle.SHORT, Locale.ENGLISH).getLocalized()
                                    },
                                    sessions = recurrence.sessions.joinToString(", ") { it.title },
                                    editRecurrenceEvent = RescheduleTasksEvent.TaskRecurrenceDaysClicked(recurrence),
                                )
                            },
                            toggleEvent = RescheduleTasksEvent.ToggledTask(schedule.taskMeta.id),
                        )
                    },
                toggleEvent = RescheduleTasksEvent.ToggledChecklist(checklist.id),
            )
        }
}
