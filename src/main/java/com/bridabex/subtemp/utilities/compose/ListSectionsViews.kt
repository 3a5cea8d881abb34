/*
 * Draws Compose rows for a collapsible task list: a tappable section row with an expand or
 * collapse arrow and a bold name, and a fixed header asking the user to pick a task to reschedule.
 * ChecklistRow reads the expanded flag and the name from the view model's row. It reports taps by
 * passing that row's toggleEvent to onEvent. The arrow drawable is picked from the expanded flag,
 * so the arrow changes only when the view model supplies an updated row.
 */
package com.bridabex.subtemp.utilities.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bridabex.nomeMp.flows.weeklyTasks.RescheduleTasksEvent
import com.bridabex.nomeMp.flows.weeklyTasks.RescheduleWeeklyTasksViewModel
import com.bridabex.subtemp.R
import com.bridabex.subtemp.rxfeedback.getString

@Composable
fun ChecklistRow(checklistRow: RescheduleWeeklyTasksViewModel.ChecklistRow,
                 onEvent: (RescheduleTasksEvent) -> Unit) {
    // The whole 48dp, full-width surface is the tap target, so a tap anywhere sends the row's own
    // prebuilt toggle event.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .clickable { onEvent(checklistRow.toggleEvent) },
        color = colorResource(id = R.color.listviewSection)
    ) {
        Row(
            modifier = Modifier.padding(
                start = 15.dp,
                top = 10.dp,
                end = 20.dp,
                bottom = 10.dp,
            ),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A 20dp width and the arrow's 1:1 aspect ratio give a 20×20dp icon, so the name
            // starts 30dp after the 15dp start padding.
            SectionArrowImage(checklistRow.expanded, Modifier.width(20.dp))
            Text(
                text = checklistRow.name,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

@Composable
private fun SectionArrowImage(expanded: Boolean, modifier: Modifier = Modifier) {
    // A null content description marks the arrow as decorative, and the same tint is applied to
    // both drawables.
    Image(
        painter = painterResource(
            id = if (expanded)
                R.drawable.expand_expanded
            else
                R.drawable.expand_collapsed,
        ),
        contentDescription = null,
        modifier = modifier.aspectRatio(1f),
        colorFilter = ColorFilter.tint(color = colorResource(id = R.color.buttons))
    )
}

@Composable
fun SectionHeader() {
    // The header height wraps one text line plus 6dp of top and bottom padding, and the label
    // comes from the imported getString helper.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        color = colorResource(id = R.color.screenHeader2)
    ) {
        Text(
            text = getString(R.string.select_task_to_reschedule),
            modifier = Modifier.padding(
                start = 14.dp,
                top = 6.dp,
                end = 6.dp,
                bottom = 6.dp),
            color = colorResource(id = R.color.headersText2),
            fontSize = 16.sp,
            textAlign = TextAlign.Left
        )
    }
}
