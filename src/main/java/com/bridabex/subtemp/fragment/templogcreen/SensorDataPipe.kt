package com.bridabex.subtemp.fragment.templogcreen

import com.bridabex.subtemp.ble.BleManager
import com.bridabex.subtemp.ble.DeviceValues
import com.polidea.rxandroidble2.RxBleClient
import io.reactivex.Observable
import org.notests.rxfeedback.Optional

/** Asked while the temp log shows the live temperature. */
object BleNotifyQuery

/** The thermometer's readings and connection, as temp log events. */
object SensorDataPipe {
    fun bleFeedbacks(query: BleNotifyQuery): Observable<TempLogEvent> = Observable.merge(
        BleManager.deviceValuesObservable.map { TempLogEvent.ReadDeviceValues((it as? Optional.Some<DeviceValues>)?.data) },
        BleManager.bleStateObservable
            .map { TempLogEvent.BleStateChanged(it.isConnected(DeviceValues::class), it.clientState == RxBleClient.State.READY) }
            .distinctUntilChanged()
    )
}
