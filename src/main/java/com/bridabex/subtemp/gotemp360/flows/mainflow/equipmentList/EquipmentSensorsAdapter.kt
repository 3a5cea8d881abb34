/*
 * Shows one RecyclerView row per equipment, each listing its sensors' food-zone temperature
 * statuses, and publishes a click event when a row is tapped. Rows come from the constructor or
 * from update, which replaces the whole list and redraws every row. Each bind clears and
 * re-inflates the per-sensor views inside the row. Clicks go through a PublishSubject, so
 * subscribers receive only the events emitted after they subscribe.
 */
package com.bridabex.subtemp.gotemp360.flows.mainflow.equipmentList

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import com.bridabex.subtemp.R
import com.bridabex.subtemp.databinding.RowItemEquipmentSensorStatusBinding
import com.bridabex.subtemp.databinding.SensorLayoutBinding
import com.bridabex.subtemp.rxfeedback.getColor
import com.bridabex.subtemp.rxfeedback.getString
import com.bridabex.subtemp.utilities.ImageType
import com.bridabex.subtemp.utilities.loadImage
import com.bridabex.subtemp.utilities.setGone

import io.reactivex.Observable

import io.reactivex.subjects.PublishSubject

class EquipmentSensorsAdapter(
    private var equipmentsRows: List<EquipmentRowViewModel> = emptyList()
) : RecyclerView.Adapter<EquipmentSensorsAdapter.EquipmentSensorsViewHolder>() {
    private val eventPublishSubject: PublishSubject<Event> = PublishSubject.create()
    /**
     * This is typed as Observable so that outside code can listen but cannot emit events.
     */
    val events: Observable<Event> = eventPublishSubject

    override fun getItemCount(): Int = equipmentsRows.size

    inner class EquipmentSensorsViewHolder(
        private val binding: RowItemEquipmentSensorStatusBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(row: EquipmentRowViewModel) {
            // Holders are recycled, so sensor views from the previous bind must be removed first.
            // Without this step, views from earlier equipments would pile up in the row.
            binding.sensorsList.removeAllViews()
            if (row.hideEquipmentImage) {
                binding.equipmentImageView.visibility = View.GONE
            } else {
                binding.equipmentImageView.visibility = View.VISIBLE
                binding.equipmentImageView.loadImage(ImageType.Product(row.equipmentImageName))
            }

            binding.equipmentNameText.text = row.equipmentName

            // An equipment with no sensors gets a single placeholder view showing the not
            // configured text and no sensor number.
            if (row.sensorRows.isEmpty()) {
                val view = SensorLayoutBinding.inflate(
                    LayoutInflater.from(binding.sensorsList.context),
                    binding.sensorsList,
                    false
                )

                view.foodZoneTempTextView.text = getString(R.string.not_configured)
                binding.sensorsList.addView(view.root)
            }
            // Each sensor view is inflated with attachToRoot false and then added explicitly, one
            // per sensor row. Reading sensorRows here rebuilds the list again.
            row.sensorRows.forEach { equipmentRow ->
                val view = SensorLayoutBinding.inflate(
                    LayoutInflater.from(binding.sensorsList.context),
                    binding.sensorsList,
                    false
                )
                // The number badge is made visible for real sensors only. The placeholder path
                // leaves it as the layout defines it.
                view.sensorNumber.setGone(false)
                view.sensorNumber.text = equipmentRow.sensorIndexTitle
                view.foodZoneTempTextView.text = equipmentRow.foodTempStatus
                (view.foodZoneTempTextView).setTextColor(
                    getColor(
                        equipmentRow.foodZoneTemperatureColor
                    )
                )
                // One color resource drives the status text, the badge tint and the badge text.
                view.sensorNumber.backgroundTintList = AppCompatResources.getColorStateList(
                    view.root.context,
                    equipmentRow.foodZoneTemperatureColor
                )
                (view.sensorNumber).setTextColor(
                    getColor(
                        equipmentRow.foodZoneTemperatureColor
                    )
                )
                binding.sensorsList.addView(view.root)
            }
            // The listener is replaced on every bind, so a recycled view emits the click event of
            // the row it currently shows.
            itemView.setOnClickListener {
                eventPublishSubject.onNext(row.onClickEvent)
            }
        }
    }

    override fun onBindViewHolder(holder: EquipmentSensorsViewHolder, position: Int) {
        holder.bind(equipmentsRows[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): EquipmentSensorsViewHolder {
        val view = RowItemEquipmentSensorStatusBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return EquipmentSensorsViewHolder(view)
    }

    /**
     * notifyDataSetChanged rebinds every visible row, because no per-item differences are
     * computed.
     */
    fun update(rows: List<EquipmentRowViewModel>) {
        equipmentsRows = rows
        notifyDataSetChanged()
    }
}
