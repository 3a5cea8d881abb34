/*
 * Shows a list of day-of-week rows, each with a title, a selected marker and enabled or disabled
 * styling, and turns taps on enabled rows into recurrence events. The owner pushes new rows
 * through update, which redraws the whole list. Taps travel from each view holder into the
 * adapter's subject, which subscribers read through events.
 */
package com.bridabex.subtemp.nome.weeklyTasksFlow

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.nomeMp.flows.weeklyTasks.EditTaskRecurrenceEvent
import com.bridabex.nomeMp.flows.weeklyTasks.EditTaskRecurrenceViewModel
import com.bridabex.subtemp.R
import com.bridabex.subtemp.databinding.LayoutNotificationRulePropertyItemBinding
import com.bridabex.subtemp.rxfeedback.getColor
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class EditTaskRecurrencesAdapter(
    private var rows: List<EditTaskRecurrenceViewModel.DayOfWeekItem> = emptyList()
) : RecyclerView.Adapter<EditTaskRecurrencesAdapter.EditTaskRecurrenceViewHolder>() {

    class EditTaskRecurrenceViewHolder(
        val binding: LayoutNotificationRulePropertyItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Both branches set or clear the text colour and the click listener because holders are
         * recycled. Without the reset, a disabled day could keep the listener or colour left over
         * from an enabled day bound earlier in the same view.
         */
        fun bind(dayOfWeekItem: EditTaskRecurrenceViewModel.DayOfWeekItem, adapter: EditTaskRecurrencesAdapter) {
            binding.apply {
                txtPropertyDescription.setText(dayOfWeekItem.title)
                itemSelectedIndicator.isVisible = dayOfWeekItem.isSelected
                if (dayOfWeekItem.isEnabled) {
                    txtPropertyDescription.setTextColor(getColor(R.color.common_text))
                    root.setOnClickListener {
                        // The event sent is the one stored on the item when it was bound, so a tap
                        // reports that row's own checkChangedEvent.
                        adapter.eventsPublishSubject.onNext(dayOfWeekItem.checkChangedEvent)
                    }
                } else {
                    // Disabled days are shown greyed out and ignore clicks
                    txtPropertyDescription.setTextColor(getColor(R.color.common_text_hint))
                    root.setOnClickListener(null)
                }
            }
        }
    }

    override fun getItemCount() = rows.size

    fun update(rows: List<EditTaskRecurrenceViewModel.DayOfWeekItem>) {
        this.rows = rows
        // The list is swapped by reference with no diffing, so every visible row is rebound,
        // including rows that did not change.
        notifyDataSetChanged()
    }

    /**
     * A PublishSubject keeps no history, so taps made before anyone subscribes to events are
     * dropped.
     */
    private val eventsPublishSubject: PublishSubject<EditTaskRecurrenceEvent> = PublishSubject.create()
    /**
     * The subject is typed as a plain Observable here, so callers see only the subscribe side.
     */
    val events = eventsPublishSubject as Observable<EditTaskRecurrenceEvent>

    override fun onBindViewHolder(holder: EditTaskRecurrenceViewHolder, position: Int) {
        // The position must be a valid index into the current rows. The row is read when the
        // holder is bound, not when it is created.
        holder.bind(rows[position], this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditTaskRecurrenceViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val binding = LayoutNotificationRulePropertyItemBinding.inflate(inflater, parent, false)
        return EditTaskRecurrenceViewHolder(binding)
    }
}
