package com.bridabex.subtemp.fragment.templogcreen

import android.text.SpannableStringBuilder
import android.view.View
import com.bridabex.subtemp.utilities.ImageType

/**
 * One line of the temp log list: a checklist or category header with the interval columns, an
 * item's row, the day's note or its manager reviews.
 */
sealed class TempLogRowViewModel {

    /**
     * A checklist (level 0) or category (level 1) header. [toggleEvent] expands or collapses it.
     */
    data class Section(
        val title: String,
        val expanded: Boolean,
        val arrowVertical: Boolean,
        val level: Int,
        val shiftToLeft: Boolean,
        val timeframesViewModels: List<TimeframeViewModel>,
        val toggleEvent: TempLogEvent,
        val hideProductImage: Boolean,
    ) : TempLogRowViewModel() {
        /** The interval columns show when at least one interval fills them. */
        val showTimeframes: Boolean get() = timeframesViewModels.any { it.title.isNotEmpty() }

        /** One interval column: its times, its user, and the event of a tap (null when it can't be chosen). */
        data class TimeframeViewModel(
            val title: String,
            val user: String?,
            val isSelected: Boolean,
            val isInCurrentTimeFrame: Boolean,
            val event: TempLogEvent?,
        )
    }

    /**
     * An item's (or task's) row. [background] colours the three interval columns, [buttons] fill
     * them; [cookedAmountButton] and [platensList] are the optional lines above.
     */
    data class Row(
        val image: ImageType?,
        val title: SpannableStringBuilder,
        val subtitle: SpannableStringBuilder,
        val background: List<Int>,
        val buttons: List<TempLogRowButton>,
        val cookedAmountButton: List<TempLogRowButton>?,
        val platensList: List<TempLogRowButton>?,
        val showDivider: Boolean,
        val firstRow: Boolean,
        val showImage: Boolean,
        val minimumOccurrencesViewModel: MinimumOccurrences?,
        val highlighted: Boolean,
        val textContentOnly: Boolean,
    ) : TempLogRowViewModel() {
        val measureButtons: List<TempLogRowButton> get() = buttons
        val quantity: List<TempLogRowButton>? get() = cookedAmountButton
        val platens: List<TempLogRowButton>? get() = platensList
        val imageType: ImageType? get() = image
        val shiftToLeft: Boolean get() = showImage
        val hideProductImage: Boolean get() = textContentOnly
        val removeTopMargin: Boolean get() = !firstRow
        val txtProductNameText: SpannableStringBuilder get() = title
        val txtWorkflowNameText: SpannableStringBuilder get() = subtitle
        val minimumOccurrencesBadge: MinimumOccurrences? get() = minimumOccurrencesViewModel
        val remainingOccurrences: Int get() = minimumOccurrencesViewModel?.let { it.required - it.measured } ?: 0

        /** The badge goes on the workflow line when there is one, else on the product line. */
        val isTxtWorkflowOccurrenceVisible: Boolean get() = minimumOccurrencesViewModel != null && subtitle.isNotEmpty()
        val isTxtProductOccurrenceVisible: Boolean get() = minimumOccurrencesViewModel != null && subtitle.isEmpty()

        val productImageVisibility: Int get() = if (showImage && image != null) View.VISIBLE else View.GONE
        val txtCookedAmountVisibility: Int get() = visibleIf(cookedAmountButton != null)
        val txtPlatenVisibility: Int get() = visibleIf(platensList != null)
        val txtWorkflowNameVisibility: Int get() = visibleIf(subtitle.isNotEmpty())
        val txtProductNameVisibility: Int get() = visibleIf(title.isNotEmpty())
        val separatorVisibility: Int get() = visibleIf(showDivider)

        private fun visibleIf(visible: Boolean) = if (visible) View.VISIBLE else View.GONE
    }

    /** Sessions measured so far against the minimum the task asks for. */
    data class MinimumOccurrences(val occurances: Int, val minimum: Int) : TempLogRowViewModel() {
        val required: Int get() = minimum
        val measured: Int get() = occurances
    }

    /** The day's note; a tap edits it. */
    data class Note(
        val title: String,
        val subtitle: String,
        val accessoryText: String,
        val event: TempLogEvent,
    ) : TempLogRowViewModel() {
        val dayLogNote: String get() = subtitle
        val lastModifiedDate: String get() = accessoryText
        val clickEvent: TempLogEvent get() = event
    }

    /** The managers' reviews of the day ([title] holds one "name on date" line each). */
    data class ManagerReview(val title: String, val subtitle: String) : TempLogRowViewModel() {
        val userName: String get() = title
        val lastModifiedDate: String get() = subtitle
    }
}
