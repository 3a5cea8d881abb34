package com.bridabex.subtemp.ingredient

import com.bridabex.nomeMp.data.Checklist
import com.bridabex.nomeMp.data.Section
import com.bridabex.nomeMp.data.TaskMeta
import com.bridabex.subtemp.realm.pojos.MeasurementProgram

/** A task of an item with the store's measurement program it runs, its checklist and (custom grouping) section. */
data class TaskMetaWorkflow(
    val measurementProgram: MeasurementProgram,
    var taskMeta: TaskMeta,
    val checklist: Checklist,
    val section: Section?
)
