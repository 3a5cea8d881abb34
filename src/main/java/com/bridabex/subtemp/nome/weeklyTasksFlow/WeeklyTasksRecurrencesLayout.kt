/*
 * Renders a screen listing task recurrences grouped by checklist, inside an inflated view layout
 * that hosts a Compose view. The Compose content receives the view model's checklist rows and
 * empty flag, and is handed the view model's sink as its event callback. The composables keep no
 * state of their own: each tap forwards an event object already stored on the row model, for
 * toggling a checklist or task or for editing recurrence days. The action bar back button and the
 * system back press both emit EditTaskRecurrenceCanceled through the binder's events list. Sample
 * rows and small builders at the end feed a design-time preview.
 */
package com.bridabex.subtemp.nome.weeklyTasksFlow

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.feedbacktree.flow.ui.views.LayoutBinder
import com.feedbacktree.flow.ui.views.core.ViewBinding
import com.feedbacktree.flow.ui.views.core.backPresses
import com.bridabex.delightUtils.EntityId
import com.bridabex.nomeMp.data.TaskMetaRecurrence
import com.bridabex.nomeMp.data.TaskRecurrenceWithSession
import com.bridabex.nomeMp.flows.weeklyTasks.RescheduleTasksEvent
import com.bridabex.nomeMp.flows.weeklyTasks.RescheduleTasksEvent.EditTaskRecurrenceCanceled
import com.bridabex.nomeMp.flows.weeklyTasks.RescheduleTasksEvent.TaskRecurrenceDaysClicked
import com.bridabex.nomeMp.flows.weeklyTasks.RescheduleTasksEvent.ToggledChecklist
import com.bridabex.nomeMp.flows.weeklyTasks.RescheduleTasksEvent.ToggledTask
import com.bridabex.nomeMp.flows.weeklyTasks.RescheduleWeeklyTasksViewModel
import com.bridabex.nomeMp.flows.weeklyTasks.RescheduleWeeklyTasksViewModel.ChecklistRow
import com.bridabex.nomeMp.flows.weeklyTasks.RescheduleWeeklyTasksViewModel.TaskRow
import com.bridabex.subtemp.R
import com.bridabex.subtemp.databinding.WeeklyTasksRecurrencesListBinding
import com.bridabex.subtemp.rxfeedback.getString
import com.bridabex.subtemp.utilities.compose.ChecklistRow
import com.bridabex.subtemp.utilities.compose.NoDataScreen
import com.bridabex.subtemp.utilities.compose.SectionHeader
import com.bridabex.subtemp.utilities.compose.conditional
import com.bridabex.subtemp.utilities.feedbackTree.bindComposable
import io.reactivex.subjects.PublishSubject
import com.jakewharton.rxbinding3.view.clicks

val WeeklyTasksRecurrencesLayout: ViewBinding<RescheduleWeeklyTasksViewModel> =
    LayoutBinder.create(
        inflate = WeeklyTasksRecurrencesListBinding::inflate,
        sink = RescheduleWeeklyTasksViewModel::sink,
    ) { view ->
        val eventSubject = PublishSubject.create<RescheduleTasksEvent>()

        // The click handler passed here does nothing. Clicks on this button reach the screen only
        // through the clicks() stream in the events list below, which maps them to
        // EditTaskRecurrenceCanceled.
        view.actionBar.setLeftButton(getString(R.string.back_)) { }

        // Row taps in the Compose tree call viewModel.sink directly instead of going through the
        // events list, so adding a new tap event needs no change to the bind block.
        bindComposable(view.composeView) { viewModel ->
            TaskConfiguration(viewModel.checklistRows, viewModel.showEmptyList, viewModel.sink)
        }

        // No view state is pushed from here, because everything the list shows is drawn by the
        // composable bound above.
        bind { uiScreen ->
            subscriptions = emptyList()

            // Two sources, the action bar's left button and back presses on the root view, map to
            // the same cancel event, so both behave the same for the view model.
            events = listOf(
                eventSubject,
                view.actionBar.leftButton.clicks().map { EditTaskRecurrenceCanceled },
                view.root
                    .backPresses()
                    .map { EditTaskRecurrenceCanceled },
            )
        }
    }

// Sample data for the preview
private val checklistRows = listOf(
    ChecklistRow(
        name = "Checklist 0", expanded = false, taskRows = listOf(), toggleEvent = ToggledChecklist(someRandomId())
    ),
    ChecklistRow(
        name = "Checklist 1",
        expanded = false,
        taskRows = listOf(
            TaskRow(
                name = "Task1",
                expanded = true,
                recurrences = listOf(
                    TaskRow.Recurrence(
                        days = "Mon, Tue",
                        sessions = "Morning",
                        editRecurrenceEvent = TaskRecurrenceDaysClicked(
                            someRandomTaskRecurrenceWithSession()
                        )
                    ),
                    TaskRow.Recurrence(
                        days = "Fri",
                        sessions = "Lunch",
                        editRecurrenceEvent = TaskRecurrenceDaysClicked(
                            someRandomTaskRecurrenceWithSession()
                        )
                    ),
                ),
                toggleEvent = ToggledTask(someRandomId()),
            ),
            TaskRow(
                name = "Task2",
                expanded = false,
                recurrences = emptyList(),
                toggleEvent = ToggledTask(someRandomId()),
            ),
        ),
        toggleEvent = ToggledChecklist(someRandomId()),
    )
)

/**
 * Passes false for showEmptyList so the list branch renders. The empty lambda drops every event,
 * so taps in the preview have no effect.
 */
@Preview(showBackground = true)
@Composable
fun PreviewMessageCard() {
    TaskConfiguration(checklistRows = checklistRows, false) {

    }
}

/**
 * The opt-in is needed because stickyHeader is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun TaskConfiguration(
    checklistRows: List<ChecklistRow>, showEmptyList: Boolean, onEvent: (RescheduleTasksEvent) -> Unit
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // When showEmptyList is true, NoDataScreen replaces both the section header and the list,
        // even if checklistRows is not empty.
        if (!showEmptyList) {
            SectionHeader()
            LazyColumn(modifier = Modifier.fillMaxWidth()) {
                // Each checklist adds one sticky header followed by its task rows, so a header
                // stays pinned at the top while its tasks scroll. In the sample data, "Checklist
                // 0" has no tasks, so it adds only a header, and the next header follows it
                // directly.
                checklistRows.forEach { checklistRow ->
                    stickyHeader {
                        ChecklistRow(checklistRow, onEvent)
                    }
                    itemsIndexed(checklistRow.taskRows) { taskRowIndex, taskRow: TaskRow ->
                        TaskRow(taskRow, onEvent)
                        // Dividers go only between tasks of the same checklist. With two tasks,
                        // lastIndex is 1, so a divider appears after index 0 only, and none
                        // appears before the next sticky header.
                        if (taskRowIndex < checklistRow.taskRows.lastIndex) {
                            Divider(
                                modifier = Modifier.padding(start = 10.dp),
                                thickness = .5.dp,
                                color = colorResource(id = R.color.light_grey),
                            )
                        }
                    }
                }
            }
        } else {
            NoDataScreen()
        }
    }
}

@Composable
private fun TaskRow(taskRow: TaskRow, onEvent: (RescheduleTasksEvent) -> Unit) {
    // The whole task block is clickable and emits toggleEvent. The LinkButton inside it has its
    // own clickable, which takes the tap, so tapping the days text sends the edit event instead of
    // the toggle.
    Column(
        modifier = Modifier
            .clickable { onEvent(taskRow.toggleEvent) }
            .padding(start = 15.dp, end = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The title row has a fixed height of 48dp. The 8dp end padding adds to the outer column's
        // 10dp, which sets how far the arrow sits from the edge.
        Row(
            modifier = Modifier
                .height(48.dp)
                .padding(start = 0.dp, top = 0.dp, end = 8.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = taskRow.name, fontSize = 15.sp)
            // The weighted spacer takes up all leftover width, which pushes the arrow to the end
            // of the row whatever the length of the name.
            Spacer(Modifier.weight(1f))
            TaskSectionArrowImage(expanded = taskRow.expanded, Modifier.width(15.dp))
        }

        // Recurrences are drawn whenever the list is non-empty; in this function, expanded affects
        // only the arrow's rotation.
        if (taskRow.recurrences.isNotEmpty()) {
            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.Start
            ) {
                taskRow.recurrences.forEach { recurrence ->
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The days text is the tap target for editing. It sends the
                        // TaskRecurrenceDaysClicked event stored on this recurrence.
                        LinkButton(recurrence.days, onClick = {
                            onEvent(recurrence.editRecurrenceEvent)
                        })
                        // Session names are limited to one line and cut off with an ellipsis, so
                        // long session lists keep each recurrence row to one line.
                        Text(
                            modifier = Modifier.padding(0.dp),
                            text = recurrence.sessions,
                            fontSize = 12.sp,
                            color = colorResource(id = R.color.common_text_hint),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
                // Adds a bottom gap after the last recurrence, because spacedBy(12.dp) puts space
                // only between items.
                Spacer(Modifier.height(5.dp))
            }
        }
    }
}

/**
 * Draws text in the link color that runs onClick when tapped. The caller's modifier comes first in
 * the chain, so any size or padding it sets also bounds the tap area.
 */
@Composable
fun LinkButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    androidx.compose.material3.Text(
        text = text,
        fontSize = 15.sp,
        color = colorResource(id = R.color.common_link_button_text),
        modifier = modifier.clickable { onClick() },
    )
}

@Composable
private fun TaskSectionArrowImage(expanded: Boolean, modifier: Modifier = Modifier) {
    // With width 15dp and aspectRatio(1f), the arrow is drawn at 15×15dp. It is turned 90 degrees
    // only when expanded. contentDescription is null, so screen readers skip the image.
    Image(
        painter = painterResource(id = R.drawable.disclosure_arrow),
        contentDescription = null,
        modifier = modifier
            .aspectRatio(1f)
            .conditional(expanded) { rotate(90f) },
        colorFilter = ColorFilter.tint(colorResource(id = R.color.buttons2)),
    )
}

/**
 * Builds an EntityId from the same fixed arguments on every call, so all preview rows share one
 * id.
 */
private fun someRandomId() = EntityId("abc", "storeNumber")

/**
 * Builds a recurrence with an empty session list for the preview. Its id, key and storeNumber come
 * from someRandomId, so they match the preview's other ids.
 */
private fun someRandomTaskRecurrenceWithSession(): TaskRecurrenceWithSession {
    return TaskRecurrenceWithSession(
        taskMetaRecurrence = TaskMetaRecurrence(
            someRandomId(),
            someRandomId().key,
            someRandomId().storeNumber,
            "0 0 0 ? * MON",
            EntityId("def", "storeNumber"),
            false,
            0
        ),
        sessions = emptyList()
    )
}
