/*
 * Shows one row per schedule view model, with seven day buttons plus a title and an alias text.
 * update replaces the whole list and redraws every row. Each bind labels and colors the day
 * buttons from their day models. A click sends that model's event, if it has one, into one subject
 * shared by all rows and exposed as events. Events only reach subscribers that are already
 * subscribed.
 */
package com.bridabex.subtemp.settings.schedule

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.nomeMp.flows.schedule.DayState
import com.bridabex.nomeMp.flows.schedule.EditScheduleEvent
import com.bridabex.nomeMp.flows.schedule.RowScheduleViewModel
import com.bridabex.nomeMp.flows.schedule.TempSessionDayViewModel
import com.bridabex.subtemp.R
import com.bridabex.subtemp.databinding.TimeIntervalRowBinding
import com.bridabex.subtemp.rxfeedback.getColor
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class SchedulesAdapters(
    private var schedulesList: List<RowScheduleViewModel> = listOf()
) : RecyclerView.Adapter<SchedulesAdapters.SchedulesViewHolder>() {


    /**
     * The inner view holders all push into this one subject. So clicks from any row arrive on the
     * same events stream, and a PublishSubject does not replay earlier clicks to later
     * subscribers.
     */
    private val scheduleEventPublishSubject = PublishSubject.create<EditScheduleEvent>()
    val events: Observable<EditScheduleEvent> = scheduleEventPublishSubject

    override fun getItemCount() = schedulesList.size

    @SuppressLint("NotifyDataSetChanged")
    fun update(rows: List<RowScheduleViewModel>) {
        schedulesList = rows
        // No diffing is done, so every visible row is rebound, even when only one row changed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SchedulesViewHolder, position: Int) {
        holder.bind(schedulesList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SchedulesViewHolder(
            TimeIntervalRowBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    inner class SchedulesViewHolder(
        private val binding: TimeIntervalRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            row: RowScheduleViewModel
        ) {

            val sundayButton = binding.sundayButton
            val mondayButton = binding.mondayButton
            val tuesdayButton = binding.tuesdayButton
            val wednesdayButton = binding.wednesdayButton
            val thursdayButton = binding.thursdayButton
            val fridayButton = binding.fridayButton
            val saturdayButton = binding.saturdayButton

            // This order decides which day model each button gets: row.days[0] goes to the Sunday
            // button, and row.days[6] goes to Saturday.
            val buttons = listOf(
                sundayButton,
                mondayButton,
                tuesdayButton,
                wednesdayButton,
                thursdayButton,
                fridayButton,
                saturdayButton
            )




            // zip stops at the shorter list. If row.days has five entries, the last two buttons
            // keep the text, colors and listener from whatever row this recycled view showed
            // before.
            buttons.zip(row.days).forEach { (button, model) ->
                button.text = model.day
                changeButtonUI(button, model)
                // The listener is replaced on every bind. This makes a recycled button emit the
                // current model's event rather than one from an earlier row.
                button.setOnClickListener {
                    // When onClickDayEvent is null, the click emits nothing.
                    model.onClickDayEvent
                        ?.let(scheduleEventPublishSubject::onNext)
                }
            }
            binding.timeIntervalNameText.text = row.tempSessionTitle
            binding.timeIntervalAliasText.text = row.tempSessionTimeAlias

        }

        private fun changeButtonUI(button: Button, model: TempSessionDayViewModel) {
            // Any state not matched below leaves the colors that this recycled button last had.
            when (model.dayState) {

                DayState.NotAvailable -> {
                    button.setBackgroundColor(Color.WHITE)
                    button.setTextColor(getColor(R.color.dayNotAvailableTextColor))
                }
                DayState.Disabled -> {
                    button.setBackgroundColor(getColor(R.color.dayDisabledBgColor))
                    button.setTextColor(getColor(R.color.black))
                }
                DayState.Enabled -> {
                    button.setBackgroundColor(getColor(R.color.buttons2))
                    button.setTextColor(Color.WHITE)
                }
                else -> Unit
            }
        }
    }

}
