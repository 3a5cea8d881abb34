package com.bridabex.subtemp.fragment.templogcreen

import com.bridabex.subtemp.ble.BleEvent
import com.bridabex.subtemp.ble.BleManager
import com.bridabex.subtemp.ble.DeviceValues
import com.bridabex.subtemp.utilities.Preferences
import com.polidea.rxandroidble2.RxBleClient
import io.reactivex.Observable
import org.notests.rxfeedback.Optional

/** Asked while the temp log shows the live temperature. */
object BleNotifyQuery

/**
 * The thermometer's readings and connection, as temp log events; the thermometer is read while they
 * are listened to. The devices connected are remembered, so that one that sleeps can be asked to
 * wake with its power button.
 */
object SensorDataPipe {
    fun bleFeedbacks(query: BleNotifyQuery): Observable<TempLogEvent> = Observable.merge(
        BleManager.deviceValuesObservable.map { TempLogEvent.ReadDeviceValues((it as? Optional.Some<DeviceValues>)?.data) },
        BleManager.bleStateObservable
            .doOnNext { state ->
                val names = state.connectedMeasurementDevices.mapNotNull { it.bleDevice.name }
                if (names.isNotEmpty()) Preferences.lastConnectedDeviceNames = names.joinToString(",")
            }
            .map { TempLogEvent.BleStateChanged(it.isConnected(DeviceValues::class), it.clientState == RxBleClient.State.READY) }
            .distinctUntilChanged()
    )
        .doOnSubscribe { BleManager.pushNewEvent(BleEvent.EnableOrDisableRead(DeviceValues::class, true)) }
        .doOnDispose { BleManager.pushNewEvent(BleEvent.EnableOrDisableRead(DeviceValues::class, false)) }
}
