/*
 * Builds the stabilized-measurement event from an averaged pH value, rounding it to the variable's
 * decimal places and tagging it as a probe measurement.
 */
package com.bridabex.subtemp.measure.ble

import com.bridabex.subtemp.ble.PHReadings
import com.bridabex.subtemp.realm.pojos.ActionValue
import com.bridabex.subtemp.utilities.Constants
import com.bridabex.subtemp.utilities.MeasurementVariable
import com.bridabex.subtemp.utilities.roundWithDecimalPlaces
import org.notests.rxfeedback.Optional

class StabilizedPHEventFactory(private val measurementVariable: MeasurementVariable?) :
  (Float, Optional<PHReadings>) -> BlePopUpMeasureEvent<Float> {

  override fun invoke(
    averagePH: Float,
    readings: Optional<PHReadings>
  ): BlePopUpMeasureEvent<Float> {


    // The cast fails with an exception when the variable is null or not a NUMBER, so this factory
    // needs a numeric variable.
    val number = measurementVariable as MeasurementVariable.NUMBER
    val actionValue = ActionValue.NUMBER(
      averagePH.roundWithDecimalPlaces(number.decimalPlaces),
      number
    )

    return BlePopUpMeasureEvent.MeasurementStabilized(
      actionValue,
      Constants.MeasurementMethod.PROBE
    )

  }
}
