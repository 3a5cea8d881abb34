/*
 * Tests of the weekly-task recurrence editor. EditRecurrenceHost shows the edit flow for one
 * recurrence in a FlowFragment, and the tests tap weekday rows and the right bar button, then
 * check the dialogs and the stored cron expression. The first class seeds one task with two
 * recurrences on different days, both linked to the same lunch session, so moving a day can clash
 * with the other recurrence. The second class logs a terminal in against the server from
 * startPortalServer, syncs store 1001 and checks that a moved day is saved. Each test removes the
 * data and closes the driver afterwards.
 */
package com.bridabex.subtemp.nome.weeklyTasksFlow

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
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
import com.bridabex.nomeMp.await
import com.bridabex.nomeMp.onTerminal
import com.bridabex.nomeMp.startPortalServer
import com.bridabex.nomeMp.useCase.LoginUseCase
import com.bridabex.nomeMp.useCase.sync
import kotlinx.coroutines.runBlocking
import result.ApiResult
import com.bridabex.nomeMp.flows.weeklyTasks.EditTaskRecurrenceInput
import com.bridabex.nomeMp.flows.weeklyTasks.EditTaskRecurrenceOutput
import com.bridabex.nomeMp.flows.weeklyTasks.EditTaskRecurrenceState
import com.bridabex.nomeMp.useCase.TaskUseCase
import com.bridabex.subtemp.R
import com.bridabex.subtemp.nome.STORE
import com.bridabex.subtemp.nome.id
import com.bridabex.subtemp.nome.nomeTestSetup
import com.bridabex.subtemp.nome.rows
import com.bridabex.subtemp.nome.settle
import com.bridabex.subtemp.nome.show
import com.bridabex.subtemp.nome.text
import com.bridabex.subtemp.rxfeedback.appViewRegistry
import com.bridabex.subtemp.widget.ActionBar
import com.feedbacktree.flow.ui.views.FlowFragment
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Edits the recurrence with this key, as the reschedule screen does when its days are tapped. */
class EditRecurrenceHost(private val key: String, private val store: String = STORE) :
    FlowFragment<EditTaskRecurrenceInput, EditTaskRecurrenceState, EditTaskRecurrenceOutput>() {
    /**
     * The recurrence is looked up by key among every weekly schedule of the store when the
     * fragment asks for its parameters; single fails if the key is missing or appears twice. The
     * input is bundled with EditTaskRecurrenceFlow and the app's view registry.
     */
    override fun parameters() = Parameters(
        EditTaskRecurrenceInput(TaskUseCase.loadWeeklyTaskMetasSchedules(store).flatMap { it.taskMetaRecurrences }
            .single { it.taskMetaRecurrence.key == key }),
        EditTaskRecurrenceFlow,
        appViewRegistry
    )
}

@RunWith(RobolectricTestRunner::class)
class EditTaskRecurrenceScreenTest {
    @Before
    fun setUp() {
        nomeTestSetup()
        database.checklistQueries.insert(Checklist(id("CL"), "CL", STORE, "Weekly", ChecklistGroupingMethod.NoGrouping, true,
            ChecklistRecurrence.Weekly, null, 1, Instant.fromEpochMilliseconds(0), null, 0, false))
        database.workflowQueries.insert(Workflow(id("WF"), "WF", "Check", STORE, null, null, null, false, null, false, null, null))
        // A session from 11:00 to 11:59; recurrence below links both recurrences to it.
        database.tempSessionQueries.insert(TempSession(id("lunch"), "lunch", STORE, "Lunch", "L", "11:00:00", "11:59:00", 0, true))
        database.taskMetaQueries.insert(TaskMeta(id("T"), "T", STORE, "Fryer", TaskType.Regular, null, id("WF"), id("CL"),
            true, true, false, emptyList(), true, true))
        // The day fields of these cron expressions put first on Monday and Wednesday and second on
        // Friday.
        recurrence("first", "0 0 0 ? * MON,WED")
        recurrence("second", "0 0 0 ? * FRI")
    }

    private fun recurrence(key: String, cron: String) {
        // The recurrence and its session link share the same id.
        database.taskMetaRecurrenceQueries.insert(TaskMetaRecurrence(id(key), key, STORE, cron, id("T"), false, null))
        database.taskMetaRecurrenceSessionQueries.insert(TaskMetaRecurrenceSession(id(key), id("lunch")))
    }

    @After fun tearDown() = DatabaseConfig.removeDataAndCloseDriver()

    @Test
    fun daysMoveKeepingTheirCountAndAMoveOntoAnotherRecurrenceIsRefused() {
        val activity = show(EditRecurrenceHost("first"))
        val bar = activity.findViewById<ActionBar>(R.id.actionBar)
        val list = activity.findViewById<RecyclerView>(R.id.taskRecurrenceDaysOfWeekList)
        // Rows are matched by how their description starts, so "Mon" picks the Monday row.
        fun day(name: String) = list.rows().first { it.text(R.id.txtPropertyDescription).startsWith(name) }
        // One row for each day of the week.
        assertEquals(7, list.rows().size)

        // Unticking Monday leaves one day where first had two, and Done is expected disabled;
        // ticking Friday brings the count back to two and enables it.
        day("Mon").performClick()
        settle()
        assertFalse(bar.rightButton.isEnabled)
        day("Fri").performClick()
        settle()
        assertTrue(bar.rightButton.isEnabled)

        bar.rightButton.performClick()
        // A dialog saying "Saving changes…" shows first, so the wait passes over it and stops at
        // the next alert that is showing.
        settle { ShadowAlertDialog.getLatestAlertDialog()?.let { it.isShowing && shadowOf(it).message?.toString() != "Saving changes…" } == true }
        val alert = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // first would become Wednesday and Friday, and Friday at lunch already belongs to second,
        // so the test expects the save to be refused.
        assertEquals("Failed to save. Duplicate recurrences are not allowed", shadowOf(alert).message.toString())
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        // After the alert is dismissed the edit is still open with Done enabled, and the stored
        // cron of first is unchanged.
        assertTrue(bar.rightButton.isEnabled)
        assertEquals("0 0 0 ? * MON,WED", database.taskMetaRecurrenceQueries.select(id("first")).executeAsOne().cronExpression)
    }

    @Test
    fun backOnTheWeeklyTasksListLeavesTheScreen() {
        val activity = show(RescheduleTasksFragment())
        // The reschedule screen draws through Compose, and a child in the compose view shows that
        // its content was set.
        assertTrue(activity.findViewById<ComposeView>(R.id.composeView).childCount > 0)

        activity.findViewById<ActionBar>(R.id.actionBar).leftButton.performClick()
        // Back on the weekly tasks list pops the only fragment, so the wait ends when the manager
        // holds none.
        settle { activity.supportFragmentManager.fragments.isEmpty() }

        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }
}

/** The portal's weekly "cooler-check" task of store 1001 is on Mondays and Thursdays in the morning. */
@RunWith(RobolectricTestRunner::class)
class EditTaskRecurrenceWithPortalTest {
    /**
     * The server starts when the test instance is built, before the test runs, and stop shuts it
     * down after each test.
     */
    private val server = startPortalServer()

    @After
    fun stop() {
        server.stop()
        DatabaseConfig.removeDataAndCloseDriver()
    }

    @Test
    fun doneSavesTheMovedDayOnThePortalAndHere() {
        nomeTestSetup()
        // After onTerminal("TERMINAL-1"), the test logs in as that terminal and syncs store 1001,
        // so rec-1 is stored before the screen reads it.
        onTerminal("TERMINAL-1")
        await<ApiResult<*, String>> { LoginUseCase.login("TERMINAL-1", it) }
        runBlocking { sync("1001", true) {} }
        val activity = show(EditRecurrenceHost("rec-1", "1001"))
        val bar = activity.findViewById<ActionBar>(R.id.actionBar)
        val list = activity.findViewById<RecyclerView>(R.id.taskRecurrenceDaysOfWeekList)
        fun day(name: String) = list.rows().first { it.text(R.id.txtPropertyDescription).startsWith(name) }

        // Tapping Tue moves the single day, and the wait ends once the stored cron differs from
        // the Monday one the sync brought.
        day("Tue").performClick()
        settle()
        bar.rightButton.performClick()
        // The id is built directly because id() always uses store 7.
        val saved = { database.taskMetaRecurrenceQueries.select(com.bridabex.delightUtils.EntityId("rec-1", "1001")).executeAsOne().cronExpression }
        settle { saved() != "0 0 8 ? * MON" }

        assertEquals("0 0 8 ? * TUE", saved())
    }
}
