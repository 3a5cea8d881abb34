package com.bridabex.subtemp.measure.ble

import com.bridabex.subtemp.ble.BleManager
import com.bridabex.subtemp.realm.pojos.Temperature
import com.bridabex.subtemp.utilities.MeasurementVariable
import io.reactivex.Observable

/**
 *
 * Listen to power button presses on bluetooth devices that support this
 * feature and let the measurement state machine know
 *
 */
object PowerButtonPressFeedbackMapper : (MeasurementVariable) -> Observable<BlePopUpMeasureEvent<Temperature>> {
  /**
   * measurementVariable is not used. flatMap keeps listening to every device that
   * connectedTempDevice emits.
   */
  override fun invoke(measurementVariable: MeasurementVariable): Observable<BlePopUpMeasureEvent<Temperature>> {
    return BleManager
      .connectedTempDevice()
      .flatMap(PowerButtonPressDeviceMapper)
  }
}
