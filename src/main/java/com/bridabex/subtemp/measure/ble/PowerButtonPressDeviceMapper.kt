/*
 * Maps a connected measurement device to a stream of temperature events started by its power
 * button. Blue2 devices are read through indications on their ASCII temperature characteristic,
 * and BlueTherm devices through notifications on their notifications characteristic. Each
 * resulting stream is flattened, filtered and mapped by the package's indication or notification
 * transforms. GoTemp and Hanna pH devices give an empty stream.
 */
package com.bridabex.subtemp.measure.ble

import android.bluetooth.BluetoothGattCharacteristic
import com.bridabex.subtemp.ble.MeasurementDevice
import com.bridabex.subtemp.realm.pojos.Temperature
import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 *
 * Handles readings from the two types of bluetooth devices that support
 * power button press initiated measurements. These device are abstracted
 * out as a MeasurementDevice
 *
 * @return an [ObservableSource] of [BlePopUpMeasureEvent.PowerButtonPressed]
 *
 */
object PowerButtonPressDeviceMapper :
  Function1<MeasurementDevice, ObservableSource<out BlePopUpMeasureEvent<Temperature>>> {

  override fun invoke(measurementDevice: MeasurementDevice): ObservableSource<out BlePopUpMeasureEvent<Temperature>> {
    // Because this when is used as an expression, it must cover every device subtype.
    return when (measurementDevice) {
      is MeasurementDevice.GoTempDevice -> Observable.empty()
      is MeasurementDevice.Blue2Device -> {
        // A missing characteristic makes the !! below throw when invoke runs, not on subscription.
        val temperatureAsciiChName =
          measurementDevice.blue2DeviceServices.temperatureAsciiCharacteristic

        measurementDevice
          .connection
          .setupIndication(temperatureAsciiChName!!.uuid)
          .flatMap(indicationFlatMapTransform)
          .filter(indicationFilterPredicate)
          .map(indicationMapTransform)
      }
      is MeasurementDevice.BlueThermDevice -> {
        val temperatureChName: BluetoothGattCharacteristic? =
          measurementDevice.blueThermDeviceServices.notificationsCharacteristic

        measurementDevice
          .connection
          .setupNotification(temperatureChName!!)
          .flatMap(notificationFlatMapTransform)
          .filter(notificationFilterPredicate)
          .map(notificationMapTransform)
      }
      is MeasurementDevice.HannaPHMeter -> Observable.empty()
    }

  }
}
