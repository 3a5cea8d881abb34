/*
 * Shows a list of sensor row models in a RecyclerView and turns row taps into Event values on one
 * stream. Each bind wires the row's click handlers to a shared PublishSubject, so subscribers to
 * events get only taps made after they subscribe.
 */
package com.bridabex.subtemp.gotemp360.flows.mainflow

import com.bridabex.subtemp.gotemp360.flows.mainflow.sensorDetails.bind
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.bridabex.subtemp.databinding.ItemSensorBinding
import com.bridabex.subtemp.gotemp360.flows.mainflow.equipmentList.Event
import com.bridabex.subtemp.rxfeedback.getColor

import io.reactivex.Observable

import io.reactivex.subjects.PublishSubject

@StabilityInferred(parameters = 0)
class SensorsAdapter(
  private var sensorRows: List<SensorViewModel> = emptyList()
) : RecyclerView.Adapter<SensorsAdapter.SensorsViewHolder>() {

  private val sensorsEventPublishSubject = PublishSubject.create<Event>()
  val events: Observable<Event> = sensorsEventPublishSubject

  override fun getItemCount() = sensorRows.size

  @SuppressLint("NotifyDataSetChanged")
  fun update(rows: List<SensorViewModel>) {
    this.sensorRows = rows
    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SensorsViewHolder {
    val binding =
      ItemSensorBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    return SensorsViewHolder(binding)
  }

  override fun onBindViewHolder(holder: SensorsViewHolder, position: Int) =
    holder.bind(sensorRows[position])

  inner class SensorsViewHolder(
    private val binding: ItemSensorBinding
  ) : RecyclerView.ViewHolder(binding.root) {

    fun bind(row: SensorViewModel) {
      with(binding) {
        // Inside with, this is the binding, so this calls the imported binding extension that
        // fills the views, not this holder's own bind.
        this.bind(row)

        // Listeners are reset on every bind, so a recycled view emits the events of the row it now
        // shows.
        root.setOnClickListener {
          sensorsEventPublishSubject.onNext(row.sensorClicked)
        }

        unlinkSensorBtn.visibility = View.VISIBLE
        unlinkSensorBtn.setOnClickListener {
          sensorsEventPublishSubject.onNext(row.unlinkSensorClicked)
        }
      }
    }
  }
}
