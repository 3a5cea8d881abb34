/*
 * Tests TaskUseCase scheduling logic on a local database seeded in openDatabase for store 7. The
 * seed holds one weekly checklist, one workflow, two temp sessions and four tasks with
 * recurrences, some of them tied to sessions. closeDatabase removes the data after each test, so
 * inserts made in one test do not reach the next.
 */
package com.bridabex.nomeMp.useCase

import com.bridabex.delightUtils.EntityId
import com.bridabex.delightUtils.platformContext
import com.bridabex.nomeMp.data.Checklist
import com.bridabex.nomeMp.data.ChecklistGroupingMethod
import com.bridabex.nomeMp.data.ChecklistRecurrence
import com.bridabex.nomeMp.data.TaskMeta
import com.bridabex.nomeMp.data.TaskMetaRecurrence
import com.bridabex.nomeMp.data.TaskMetaRecurrenceSession
import com.bridabex.nomeMp.data.TaskType
import com.bridabex.nomeMp.data.TempSession
import com.bridabex.nomeMp.data.Workflow
import com.bridabex.nomeMp.db.DatabaseConfig
import com.bridabex.nomeMp.db.database
import java.time.DayOfWeek
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import result.ApiResult

@RunWith(RobolectricTestRunner::class)
class TaskUseCaseTest {
    private val store = "7"
    private fun id(key: String) = EntityId(key, store)

    @Before
    fun openDatabase() {
        platformContext = RuntimeEnvironment.getApplication()
        database.checklistQueries.insert(Checklist(id("CL"), "CL", store, "Opening", ChecklistGroupingMethod.NoGrouping, true,
            ChecklistRecurrence.Weekly, null, 1, Instant.fromEpochMilliseconds(0), null, 0, false))
        database.workflowQueries.insert(Workflow(id("WF"), "WF", "Check", store, null, null, null, false, null, false, null, null))
        // Session i runs from 1i:00 to 1i:59, so lunch is 10:00 to 10:59 and dinner is 11:00 to
        // 11:59. The index is also passed as the last field.
        listOf("lunch", "dinner").forEachIndexed { i, key ->
            database.tempSessionQueries.insert(TempSession(id(key), key, store, key, key, "1$i:00:00", "1$i:59:00", i, true))
        }
        // A general task every day, one task in each session on Mondays, one on Tuesdays only.
        task("general", "0 0 0 ? * *")
        task("lunchTask", "0 0 0 ? * MON", "lunch")
        task("dinnerTask", "0 0 0 ? * MON", "dinner")
        task("tuesday", "0 0 0 ? * TUE")
    }

    @After
    fun closeDatabase() = DatabaseConfig.removeDataAndCloseDriver()

    /**
     * Inserts an enabled task meta in checklist CL and workflow WF, plus a recurrence keyed "r"
     * and the task key with the given cron. It then links that recurrence to each named session.
     */
    private fun task(key: String, cron: String, vararg sessions: String) {
        database.taskMetaQueries.insert(TaskMeta(id(key), key, store, key, TaskType.Regular, null, id("WF"), id("CL"),
            true, true, false, emptyList(), true, true))
        database.taskMetaRecurrenceQueries.insert(TaskMetaRecurrence(id("r$key"), "r$key", store, cron, id(key), false, null))
        sessions.forEach { database.taskMetaRecurrenceSessionQueries.insert(TaskMetaRecurrenceSession(id("r$key"), id(it))) }
    }

    @Test
    fun tasksToPerformOnADayAreSplitByTempSession() {
        val monday = Instant.parse("2024-05-06T12:00:00Z")
        // The lambda replaces cron evaluation and treats every-day and Monday crons as due. On
        // this Monday instant the Tuesday task therefore drops out.
        val result = TaskUseCase.loadTasksToPerform(monday, listOf("lunch", "dinner"), TaskUseCase.loadChecklists(store)) { cron, _ ->
            cron.endsWith("*") || cron.endsWith("MON")
        }

        // Tasks whose recurrence has no session go into tasksToPerfom, and session-bound tasks are
        // grouped by session key.
        assertEquals(listOf("general"), result.tasksToPerfom.map { it.task.key })
        assertEquals(listOf("lunchTask"), result.tempSessionTasks.getValue("lunch").map { it.task.key })
        assertEquals(listOf("dinnerTask"), result.tempSessionTasks.getValue("dinner").map { it.task.key })
    }

    @Test
    fun recurrenceMovedOntoAnotherRecurrencesDayAndSessionIsRejectedAsDuplicate() = runBlocking {
        // lunchTask2 gets a Wednesday lunch recurrence, and a second recurrence on Friday, also at
        // lunch.
        task("lunchTask2", "0 0 0 ? * WED", "lunch")
        database.taskMetaRecurrenceQueries.insert(TaskMetaRecurrence(id("second"), "second", store, "0 0 0 ? * FRI", id("lunchTask2"), false, null))
        database.taskMetaRecurrenceSessionQueries.insert(TaskMetaRecurrenceSession(id("second"), id("lunch")))
        val edited = TaskUseCase.loadWeeklyTaskMetasSchedules(store)
            .first { it.taskMeta.key == "lunchTask2" }.taskMetaRecurrences.first { it.taskMetaRecurrence.key == "second" }
        assertEquals(listOf(DayOfWeek.FRIDAY), edited.days)

        // Moving the Friday recurrence to Wednesday would repeat the first recurrence's day and
        // session. The update therefore fails, and the stored cron stays on FRI.
        val result = TaskUseCase.updateTaskMetaRecurrence(edited, setOf(DayOfWeek.WEDNESDAY), edited.cronExpressionFromSelectedDays(setOf(DayOfWeek.WEDNESDAY)))

        assertEquals(ApiResult.Failure("Failed to save. Duplicate recurrences are not allowed"), result)
        assertEquals("0 0 0 ? * FRI", database.taskMetaRecurrenceQueries.select(id("second")).executeAsOne().cronExpression)
    }
}
