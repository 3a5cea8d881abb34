package com.bridabex.nomeMp.data

/** A task meta of a weekly checklist with its recurrences. */
data class TaskMetaSchedule(
    val taskMeta: TaskMeta,
    val checklist: Checklist,
    val taskMetaRecurrences: List<TaskRecurrenceWithSession>,
)
