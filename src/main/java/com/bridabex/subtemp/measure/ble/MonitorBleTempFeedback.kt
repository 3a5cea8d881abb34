/*
 * Builds the popup's temperature event stream. It polls the latest bleStateObservable value at a
 * period taken from the current store's settings, maps each tick through FirstDeviceValues and
 * filters it with RecentFilter. It then smooths the paired temperatures and passes sliding windows
 * through StabilityCheck, and pairs the chosen value with deviceValuesObservable through
 * StabilizedEventBuilder. With no store or no settings the source is empty, so nothing is emitted.
 */
package com.bridabex.subtemp.measure.ble

import com.bridabex.subtemp.ble.BleManager
import com.bridabex.subtemp.ble.BleState
import com.bridabex.subtemp.realm.pojos.Temperature
import com.bridabex.subtemp.rxfeedback.collectData
import com.bridabex.subtemp.utilities.EntityManager
import com.bridabex.subtemp.utilities.MeasurementVariable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit

internal object MonitorBleTempFeedback :
    (MeasurementVariable) -> Observable<BlePopUpMeasureEvent<Temperature>> {
    override fun invoke(filter: MeasurementVariable): Observable<BlePopUpMeasureEvent<Temperature>> {
        BleManager.apply {
            val store = EntityManager.currentStore()

            // Offline recognition halves the poll period: a setting of 3 gives 1.5 seconds, and
            // otherwise 3 seconds.
            return (store?.storeSettings?.let { storeSettings ->
                val configuredFrequencySeconds =
                    if (storeSettings.isOfflineRecognitionEnabled) storeSettings.settingsTemperatureFrequency / 2f else storeSettings.settingsTemperatureFrequency.toFloat()

                // 1.5 seconds becomes 1500 ms. RecentFilter gets the same value, so its window
                // matches the poll period.
                val configuredFrequencyMillis = (configuredFrequencySeconds * 1000).toLong()
                // The first tick fires at once. withLatestFrom drops ticks until
                // bleStateObservable has emitted. Downstream, scan weights the new reading by
                // 0.85: from 4.0, a new 6.0 gives 5.7. buffer(4, 1) reaches StabilityCheck only
                // from the fourth reading on.
                Observable.interval(0L, configuredFrequencyMillis, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .withLatestFrom(
                        bleStateObservable,
                        BiFunction { _: Long, pair: BleState -> pair }
                    )
                    .map(FirstDeviceValues)
                    .filter(RecentFilter(configuredFrequencyMillis))
            } ?: Observable.empty()).collectData()
                .map(TempPairMapper)
                // exponential smoothing of the temperature, the label of the newest reading is kept
                .scan { x, y -> Pair((1 - 0.15f) * y.first + 0.15f * x.first, y.second) }
                .buffer(4, 1)
                .filter(StabilityCheck)
                .map(LatestTempSelector)
                .withLatestFrom(this@apply.deviceValuesObservable, StabilizedEventBuilder)
        }
    }
}
