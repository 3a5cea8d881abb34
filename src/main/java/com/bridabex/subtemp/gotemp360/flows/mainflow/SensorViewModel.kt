/*
 * Turns one sensor's latest reading, its configuration and its equipment into display-ready
 * strings, colour ids and drawable ids for a sensor row. Every value except the two click events
 * is a getter, recomputed on each access. Freshness drives most outputs. The private
 * sensorStatusIsOld check blanks the temperature and the range verdict for stale readings. The
 * same check lets status and foodTempStatus choose between collecting, disconnected and reading
 * text.
 */
package com.bridabex.subtemp.gotemp360.flows.mainflow

import androidx.compose.runtime.internal.StabilityInferred

import com.bridabex.nomeMp.data.Sensor
import com.bridabex.nomeMp.data.isSensorReadingOld
import com.bridabex.nomeMp.data.views.EquipmentWithType
import com.bridabex.nomeMp.localization.getLocalizedEquipmentName
import com.bridabex.nomeMp.utils.toKMPInstant
import com.bridabex.subtemp.R
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.gotemp360.flows.mainflow.equipmentList.Event
import com.bridabex.subtemp.gotemp360.flows.mainflow.equipmentList.getMaxTemperature
import com.bridabex.subtemp.gotemp360.flows.mainflow.equipmentList.getMinTemperature
import com.bridabex.subtemp.gotemp360.models.SensorReading
import com.bridabex.subtemp.gotemp360.models.SignalLevel
import com.bridabex.subtemp.rxfeedback.getString
import com.bridabex.subtemp.utilities.PercentageFormatter
import com.bridabex.subtemp.utilities.TemperatureFormatter
import com.bridabex.subtemp.utilities.Utilities
import com.bridabex.subtemp.utilities.minsAgo

import java.text.DateFormat
import java.util.Date
import java.util.Locale

/**
 * Only the six constructor values take part in equals, hashCode and copy. The getters and event
 * fields in the body do not.
 */
@StabilityInferred(parameters = 0)
data class SensorViewModel(
  val sensorIndex: Int,
  val sensorStatus: SensorReading?,
  val sensor: Sensor,
  val equipment: EquipmentWithType,
  val equipmentNameVisible: Boolean,
  val arrowVisible: Boolean,
) {

  val sensorDeviceEUI: String
    get() = sensor.EUI

  val equipmentName: String
    get() = equipment.getLocalizedEquipmentName()

  /**
   * The index is zero-based, so index 0 shows as S1.
   */
  val sensorIndexTitle: String
    get() = "S${sensorIndex + 1}"

  /**
   * Empty unless a temperature exists and the reading is fresh, so a stale reading shows nothing
   * rather than an outdated value.
   */
  val foodZoneTemperature: String
    get() = sensorStatus
      ?.temperature
      ?.takeIf {
        (sensorStatus
          ?.let { sensorStatusIsOld }
          ?: false)
          .not()
      }
      ?.let { temperatureFormatter.format(it) }
      ?: ""

  /**
   * Humidity is not gated on freshness, so a stale reading still shows its last value.
   */
  val humidity: String
    get() = sensorStatus
      ?.humidity
      ?.let { PercentageFormatter(maxFractionDigits = 1).format(it) }
      ?: ""

  /**
   * This when, like those in signalLevelLabel and wifiImage, lists every SignalLevel without an
   * else. Adding a level stops these from compiling until it is mapped.
   */
  val signalLevelColor: Int
    get() = sensorStatus
      ?.rssi
      ?.toFloat()
      ?.let { SignalLevel.create(it) }
      ?.let {
        when (it) {
          SignalLevel.excellent -> R.color.wifiExcellent
          SignalLevel.good -> R.color.wifiGood
          SignalLevel.fair -> R.color.wifiFair
          SignalLevel.weak -> R.color.wifiWeak
        }
      }
      ?: R.color.black

  val signalLevelLabel: String
    get() = sensorStatus
      ?.rssi
      ?.toFloat()
      ?.let { SignalLevel.create(it) }
      ?.let {
        when (it) {
          SignalLevel.excellent -> getString(R.string.excellent)
          SignalLevel.good -> getString(R.string.good)
          SignalLevel.fair -> getString(R.string.fair)
          SignalLevel.weak -> getString(R.string.weak)
        }
      }
      ?: ""



  /**
   * The percent is truncated, then bucketed. Ranges share their ends and the first match wins, so
   * 5 maps to 0, 20 to 20 and 37.6 to 40, while anything above 80 maps to 100. The bucket picks an
   * image name that is resolved to a drawable id by name at runtime.
   */
  val batteryImage: Int
    get() = sensorStatus
      ?.batteryLevel
      ?.let { level ->
        when (level.toInt()) {
          in 0..5 -> 0
          in 5..20 -> 20
          in 20..40 -> 40
          in 40..60 -> 60
          in 60..80 -> 80
          else -> 100
        }
      }
      ?.let { percentage ->
        Utilities.getSenseBatteryImageNameForLevel(percentage).let { imageName ->
          with(SubWayApplication.getAppContext()) {
            resources.getIdentifier(imageName, "drawable", packageName)
          }
        }
      }
      ?: R.drawable.ic_battery_level_100

  val batteryLevel: String
    get() = sensorStatus
      ?.batteryLevel
      ?.let { PercentageFormatter(maxFractionDigits = 0).format(it) }
      ?: ""

  /**
   * Both this and readingVisible hide data for a stale reading. lastConnectedVisible stays true
   * for any reading, so the last connection time still shows.
   */
  val rssiAvailable: Boolean
    get() = sensorStatus?.rssi != null && sensorStatusIsOld.not()

  val readingVisible: Boolean
    get() = sensorStatus != null && sensorStatusIsOld.not()

  val lastConnectedVisible: Boolean
    get() = sensorStatus != null

  /**
   * DateFormat.getInstance formats in the default locale's short date and time style, and the
   * result fills the localized last-connected template.
   */
  val lastConnected: String
    get() = sensorStatus
      ?.lastConnectionDate
      ?.let {
        String.format(
          Locale.getDefault(),
          getString(R.string.last_connected_s),
          DateFormat.getInstance().format(it)
        )
      }
      ?: ""

  val snr: String
    get() = sensorStatus
      ?.snr
      ?.toFloat()
      ?.let {
        String.format(
          Locale.getDefault(),
          "%s",
          Utilities.localeDecimalFormatter(it, 2)
        )
      }
      ?: ""

  val rssi: String
    get() = sensorStatus
      ?.rssi
      ?.toFloat()
      ?.let {
        String.format(
          Locale.getDefault(),
          "%s",
          Utilities.localeDecimalFormatter(it, 2)
        )
      }
      ?: ""

  /**
   * With no rssi this falls back to the lowest bars, the same image as a weak signal.
   */
  val wifiImage: Int
    get() {
      return sensorStatus
        ?.rssi
        ?.toFloat()
        ?.let {
          when (SignalLevel.create(it)) {
            SignalLevel.excellent -> R.drawable.wifi_level_4
            SignalLevel.good -> R.drawable.wifi_level_3
            SignalLevel.fair -> R.drawable.wifi_level_2
            SignalLevel.weak -> R.drawable.wifi_level_1
          }
        }
        ?: R.drawable.wifi_level_1
    }

  /**
   * Only a confirmed in-range reading is green. Out-of-range, stale, missing or unbounded readings
   * all show red, while the colour below greys the unknown case.
   */
  val temperatureImage: Int
    get() = with(foodZoneTemperatureIsInRange) {
      if (this == true) {
        R.drawable.ic_thermometer_green
      } else {
        R.drawable.ic_thermometer_red
      }
    }

  val foodZoneTemperatureColor: Int
    get() = with(foodZoneTemperatureIsInRange) {
      when {
        this == true -> R.color.colorSuccess
        this == false -> R.color.colorFailure
        else -> R.color.grey_1
      }
    }

  /**
   * Null means unknown: no reading, a stale one, or equipment missing either bound. Bounds are
   * inclusive, so with min 0 and max 5 a temperature of 5 is in range and 5.1 is not.
   */
  val foodZoneTemperatureIsInRange: Boolean?
    get() = sensorStatus?.temperature?.takeIf {
      sensorStatus?.let { sensorStatusIsOld }?.not() ?: false
    }?.let { ambientTemperature ->
      val minTemperature = equipment.getMinTemperature()
      val maxTemperature = equipment.getMaxTemperature()

      if (minTemperature != null && maxTemperature != null) {
        ambientTemperature <= maxTemperature && ambientTemperature >= minTemperature
      } else null
    }

  /**
   * A missing reading or missing connection date counts as old, keeping every freshness-gated
   * value hidden. Otherwise the equipment decides.
   */
  private val sensorStatusIsOld: Boolean
    get() {
      return sensorStatus
        ?.lastConnectionDate
        ?.let { equipment.isSensorReadingOld(it.toKMPInstant()) }
        ?: true
    }

  private val temperatureFormatter
    get() = TemperatureFormatter(1)

  /**
   * With no reading, a sensor configured more recently than minsAgo(min = 30) is collecting data,
   * otherwise not connected. A stale reading is not connected, and a fresh one shows its
   * temperature.
   */
  val foodTempStatus: String
    get() {
      val sensorDate = Date(sensor.configurationDate.toEpochMilliseconds())

      return if (sensorStatus == null) {
        if (sensorDate > minsAgo(min = 30)) {
          getString(R.string.collecting_data)
        } else {
          getString(R.string.not_connected)
        }
      } else if (sensorStatusIsOld) {
        getString(R.string.not_connected)
      } else {
        foodZoneTemperature
      }
    }

  /**
   * Same decision as foodTempStatus, but a fresh reading shows the range verdict, or empty text
   * when the equipment lacks a bound.
   */
  val status: String
    get() {
      val sensorDate = Date(sensor.configurationDate.toEpochMilliseconds())

      return if (sensorStatus == null) {
        if (sensorDate > minsAgo(min = 30)) {
          getString(R.string.collecting_data)
        } else {
          getString(R.string.not_connected)
        }
      } else if (sensorStatusIsOld) {
        getString(R.string.not_connected)
      } else {
        when (foodZoneTemperatureIsInRange) {
          true -> getString(R.string.in_range)
          false -> getString(R.string.outofrange_filter)
          else -> ""
        }
      }
    }

  /**
   * Built once when the model is created, from the sensor, reading and equipment this row
   * displays.
   */
  val sensorClicked: Event.SensorClicked = Event.SensorClicked(
    sensor,
    sensorStatus,
    equipment
  )

  val unlinkSensorClicked: Event.UnlinkSensorClicked = Event.UnlinkSensorClicked(sensor)
}
