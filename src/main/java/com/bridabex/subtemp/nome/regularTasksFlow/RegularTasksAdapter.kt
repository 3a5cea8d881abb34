/*
 * Shows regular task rows in a RecyclerView and turns taps into RegularTaskEvent values on the
 * events stream. Calling update replaces the whole list and redraws every row. Each view holder
 * rebinds its views and click listeners from the row it is given and emits through the adapter's
 * shared subject.
 */
package com.bridabex.subtemp.nome.regularTasksFlow

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bridabex.nomeMp.flows.regularTasks.RegularTaskEvent
import com.bridabex.nomeMp.flows.regularTasks.RegularTasksViewModel
import com.bridabex.subtemp.R
import com.bridabex.subtemp.databinding.RegularTaskRowBinding
import com.bridabex.subtemp.rxfeedback.getColor

import io.reactivex.Observable

import io.reactivex.subjects.PublishSubject

class RegularTasksAdapter(
  private var regularTasksList: List<RegularTasksViewModel.Row> = listOf(),
) : RecyclerView.Adapter<RegularTasksAdapter.RegularTasksViewHolder>() {

  /**
   * The subject stays private so only the view holders can emit, and a PublishSubject gives
   * subscribers only the events sent after they subscribe.
   */
  private val eventsPublishSubject = PublishSubject.create<RegularTaskEvent>()
  val events: Observable<RegularTaskEvent> get() = eventsPublishSubject
  override fun getItemCount() = regularTasksList.size

  /**
   * Every row is redrawn with no diffing, and the lint suppression accepts that; the new list is
   * stored by reference.
   */
  @SuppressLint("NotifyDataSetChanged")
  fun update(rows: List<RegularTasksViewModel.Row>) {
    regularTasksList = rows
    notifyDataSetChanged()
  }

  override fun onBindViewHolder(holder: RegularTasksViewHolder, position: Int) =
    holder.bind(regularTasksList[position], this)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegularTasksViewHolder =
    RegularTasksViewHolder(RegularTaskRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

  inner class RegularTasksViewHolder(private val viewBinding: RegularTaskRowBinding) : RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(row: RegularTasksViewModel.Row, adapter: RegularTasksAdapter) {
      val id = row.isEditing
      val ie = row.isEnabled

      // The checkbox shows only in editing mode, where its checked state mirrors ie.
      viewBinding.checkSelector.visibility = if (id) View.VISIBLE else View.GONE
      viewBinding.checkSelector.isChecked = ie
      // The row is highlighted only when it is both editing and enabled; for example, an editing
      // row that is disabled stays transparent.
      viewBinding.container.setBackgroundColor(
        if (id && ie)
          ContextCompat.getColor(itemView.context, R.color.blue_selected_row)
        else
          Color.TRANSPARENT
      )
      // Text colour depends only on ie, so a disabled row is grey whether or not it is being
      // edited.
      val color = if (ie) getColor(R.color.black) else getColor(R.color.grey)
      viewBinding.regularTaskName.setTextColor(color)
      viewBinding.regularTaskDescription.setTextColor(color)
      viewBinding.regularTaskName.text = row.taskName
      viewBinding.regularTaskDescription.text = row.taskDetail
      // Listeners are set again on every bind, so a recycled holder never emits an event from the
      // row it showed before.
      viewBinding.taskInfo.setOnClickListener {
        adapter.eventsPublishSubject.onNext(row.taskDetailsClicked)
      }
      // A tap on the row sends the check-change event only if the row was in editing mode when it
      // was bound; otherwise the tap does nothing.
      viewBinding.root.setOnClickListener {
        if (row.isEditing) adapter.eventsPublishSubject.onNext(row.checkChangedEvent)
      }
    }
  }
}
