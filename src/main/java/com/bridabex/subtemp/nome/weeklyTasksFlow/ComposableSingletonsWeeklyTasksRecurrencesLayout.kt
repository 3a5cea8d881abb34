/*
 * Composable lambda that renders the reschedule screen by passing the view model's checklist rows,
 * its empty-list flag and the event callback to TaskConfiguration.
 */
package com.bridabex.subtemp.nome.weeklyTasksFlow

import androidx.compose.runtime.Composable
import com.bridabex.nomeMp.flows.weeklyTasks.RescheduleTasksEvent
import com.bridabex.nomeMp.flows.weeklyTasks.RescheduleWeeklyTasksViewModel

internal val taskConfigurationContent: @Composable (RescheduleWeeklyTasksViewModel, (RescheduleTasksEvent) -> Unit) -> Unit =
    { screen, onEvent ->
        TaskConfiguration(screen.checklistRows, screen.showEmptyList, onEvent)
    }
