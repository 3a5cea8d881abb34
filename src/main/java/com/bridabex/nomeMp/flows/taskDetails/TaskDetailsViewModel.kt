/*
 * Derives display text for task details from a checklist and an optional section; the sink
 * receives Dismissed.
 */
package com.bridabex.nomeMp.flows.taskDetails

import com.bridabex.nomeMp.data.Checklist
import com.bridabex.nomeMp.data.Section
import com.bridabex.nomeMp.localization.getLocalizedName

data class TaskDetailsViewModel(
    private val checklist: Checklist,
    private val section: Section?,
    val sink: (Event) -> Unit
) {
    val checklistName: String = checklist.getLocalizedName()
    val isChecklistSectionVisible: Boolean = section != null
    /**
     * With no section, or a section without a localized name, the name is empty.
     */
    val checklistSectionName: String =
        if (section == null) ""
        else (section.getLocalizedName() ?: "")

    sealed class Event {
        object Dismissed: Event()
    }
}
