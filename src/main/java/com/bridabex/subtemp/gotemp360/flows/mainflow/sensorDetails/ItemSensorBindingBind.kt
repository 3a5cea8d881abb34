/*
 * Fills an ItemSensorBinding from a SensorViewModel: texts first, then colours and icons, then
 * which parts show. Each call sets all of these views from the row alone, so a reused binding
 * keeps none of its last sensor's values.
 */
package com.bridabex.subtemp.gotemp360.flows.mainflow.sensorDetails

import android.view.View
import com.bridabex.subtemp.databinding.ItemSensorBinding
import com.bridabex.subtemp.gotemp360.flows.mainflow.SensorViewModel
import com.bridabex.subtemp.rxfeedback.getColor

/** Shows a sensor's row: in the sensor details, and in the sensors list (which adds its taps). */
fun ItemSensorBinding.bind(row: SensorViewModel) {
    deviceEUI.text = row.sensorDeviceEUI
    equipmentName.text = row.equipmentName
    status.text = row.status
    temperature.text = row.foodZoneTemperature
    humidity.text = row.humidity
    battery.text = row.batteryLevel
    lastConnectedDateAndTime.text = row.lastConnected
    // Status and temperature share one colour resource id, which getColor resolves.
    status.setTextColor(getColor(row.foodZoneTemperatureColor))
    temperature.setTextColor(getColor(row.foodZoneTemperatureColor))
    imageTemperature.setImageResource(row.temperatureImage)
    imageBattery.setImageResource(row.batteryImage)
    imageWifi.setImageResource(row.wifiImage)
    // Name and arrow go INVISIBLE and keep their space, while the reading blocks below go GONE and
    // free theirs.
    equipmentName.visibility = if (row.equipmentNameVisible) View.VISIBLE else View.INVISIBLE
    arrowRight.visibility = if (row.arrowVisible) View.VISIBLE else View.INVISIBLE
    // Temperature, humidity and battery hide together on readingVisible; the wifi block has its
    // own flag, rssiAvailable.
    layoutTemperature.visibility = if (row.readingVisible) View.VISIBLE else View.GONE
    layoutHumidity.visibility = if (row.readingVisible) View.VISIBLE else View.GONE
    layoutBattery.visibility = if (row.readingVisible) View.VISIBLE else View.GONE
    layoutWifi.visibility = if (row.rssiAvailable) View.VISIBLE else View.GONE
    lastConnectedDateAndTime.visibility = if (row.lastConnectedVisible) View.VISIBLE else View.GONE
}
