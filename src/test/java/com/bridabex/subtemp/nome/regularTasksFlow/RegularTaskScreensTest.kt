/*
 * Robolectric tests of the regular-task list. One test opens a task's info dialog and then edits
 * which tasks are enabled; the other filters the list with the search field. setUp builds the
 * fixture before each test: the checklist Opening with the section Kitchen, a workflow, and two
 * regular tasks, Clean and Check, on that checklist. Only Clean is placed in the section. The
 * fragment reads these rows when shown, so the inserts must come before show. tearDown removes the
 * data and closes the driver.
 */
package com.bridabex.subtemp.nome.regularTasksFlow

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.nomeMp.data.Checklist
import com.bridabex.nomeMp.data.ChecklistGroupingMethod
import com.bridabex.nomeMp.data.ChecklistRecurrence
import com.bridabex.nomeMp.data.Section
import com.bridabex.nomeMp.data.SectionTaskMeta
import com.bridabex.nomeMp.data.TaskMeta
import com.bridabex.nomeMp.data.TaskType
import com.bridabex.nomeMp.data.Workflow
import com.bridabex.nomeMp.db.DatabaseConfig
import com.bridabex.nomeMp.db.database
import com.bridabex.nomeMp.useCase.TaskUseCase
import com.bridabex.subtemp.R
import com.bridabex.subtemp.nome.STORE
import com.bridabex.subtemp.nome.id
import com.bridabex.subtemp.nome.nomeTestSetup
import com.bridabex.subtemp.nome.rows
import com.bridabex.subtemp.nome.settle
import com.bridabex.subtemp.nome.show
import com.bridabex.subtemp.nome.text
import com.bridabex.subtemp.widget.ActionBar
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RegularTaskScreensTest {
    @Before
    fun setUp() {
        nomeTestSetup()
        // A daily checklist with custom grouping; its title Opening is what the info dialog is
        // expected to show.
        database.checklistQueries.insert(Checklist(id("CL"), "CL", STORE, "Opening", ChecklistGroupingMethod.Custom, true,
            ChecklistRecurrence.Daily, null, 1, Instant.fromEpochMilliseconds(0), null, 0, false))
        database.workflowQueries.insert(Workflow(id("WF"), "WF", "Check", STORE, null, null, null, false, null, false, null, null))
        database.sectionQueries.insert(Section(id("S"), "S", STORE, "Kitchen", id("CL"), 1, false))
        // Both tasks get the same values apart from key and name, so any difference seen later
        // comes from what the screen did.
        listOf("Clean", "Check").forEach { key ->
            database.taskMetaQueries.insert(TaskMeta(id(key), key, STORE, key, TaskType.Regular, null, id("WF"), id("CL"),
                true, true, false, emptyList(), true, false))
        }
        // Only Clean is linked to the section, which is how its info dialog can show Kitchen.
        database.sectionTaskMetaQueries.insert(SectionTaskMeta("ST", STORE, id("Clean"), id("S"), 1, false))
    }

    @After fun tearDown() = DatabaseConfig.removeDataAndCloseDriver()

    @Test
    fun taskDetailsShowTheChecklistAndSectionAndEditingDisablesUntickedTasks() {
        val activity = show(RegularTaskFragment())
        val list = activity.findViewById<RecyclerView>(R.id.regularTaskRecylerView)
        // Lays the list out again on each call and finds the row by its visible name, so it still
        // works after the list is rebuilt.
        fun row(name: String) = list.rows().first { it.text(R.id.regularTaskName) == name }

        row("Clean").findViewById<View>(R.id.taskInfo).performClick()
        settle()
        val dialog = ShadowDialog.getLatestDialog()
        // The info dialog of Clean must show its checklist title and its section title, in that
        // order.
        assertEquals(listOf("Opening", "Kitchen"), listOf(R.id.checklistTitle, R.id.checklistSectionTitle).map { dialog.findViewById<View>(it).text(it) })
        dialog.findViewById<View>(R.id.btnDone).performClick()
        settle()
        assertFalse(dialog.isShowing)

        val bar = activity.findViewById<ActionBar>(R.id.actionBar)
        // In edit mode, tapping Check unticks it and the left button saves; the wait ends once
        // Check is stored as disabled.
        bar.leftToggleButton.performClick()
        settle()
        row("Check").performClick()
        bar.leftButton.performClick()
        settle { !TaskUseCase.loadTasksWithType(STORE, TaskType.Regular).single { it.key == "Check" }.isEnabled }

        // Clean, left ticked, stays enabled, and only the unticked Check is disabled.
        assertEquals(listOf(true, false), listOf("Clean", "Check").map { key ->
            TaskUseCase.loadTasksWithType(STORE, TaskType.Regular).single { it.key == key }.isEnabled
        })
    }

    @Test
    fun searchKeepsTheMatchingTasksUntilCancelled() {
        val activity = show(RegularTaskFragment())
        val list = activity.findViewById<RecyclerView>(R.id.regularTaskRecylerView)
        val search = activity.findViewById<EditText>(R.id.userSearchText)
        // Sorted so the check does not depend on the order of rows.
        fun names() = list.rows().map { it.text(R.id.regularTaskName) }.sorted()

        search.requestFocus()
        // Lower-case "cle" keeps Clean and drops Check, so matching is expected to ignore case.
        search.setText("cle")
        settle()
        assertEquals(listOf("Clean"), names())

        // Cancelling restores the full list and empties the search field.
        activity.findViewById<View>(R.id.btnCancelUserSearch).performClick()
        settle()
        assertEquals(listOf("Check", "Clean"), names())
        assertEquals("", search.text.toString())
    }
}
