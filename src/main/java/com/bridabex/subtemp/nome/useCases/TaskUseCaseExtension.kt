/*
 * Adapts TaskUseCase.loadTasksToPerform to java.util.Date: the day becomes a KMP Instant, and the
 * cron predicate turns each instant back into a Date for CronExpressionUtil.isValid.
 */
package com.bridabex.subtemp.nome.useCases

import com.bridabex.nomeMp.data.Checklist
import com.bridabex.nomeMp.data.TasksToPerform
import com.bridabex.nomeMp.useCase.TaskUseCase
import com.bridabex.nomeMp.utils.toJavaDate
import com.bridabex.nomeMp.utils.toKMPInstant
import com.bridabex.subtemp.utilities.CronExpressionUtil
import java.util.Date

fun TaskUseCase.loadTasksToPerform(
    day: Date, tempSessionKeys: List<String>, checklists: List<Checklist>
    ): TasksToPerform =
    this.loadTasksToPerform(day.toKMPInstant(), tempSessionKeys, checklists) { cronExpression, instant ->
        CronExpressionUtil.isValid(cronExpression, instant.toJavaDate())
    }
