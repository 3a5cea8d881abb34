/*
 * Input for the flow; storeNumber chooses which store's weekly schedules are loaded.
 */
package com.bridabex.nomeMp.flows.weeklyTasks

data class RescheduleTasksInput(
    val storeNumber: String,
)
