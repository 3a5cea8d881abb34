/*
 * Turns timer-sampled pH readings into events that fire once the smoothed pH passes a stability
 * check. deviceReadings ticks at the store's temperature frequency, pairs each tick with the
 * latest BLE state and drops stale readings. The main stream smooths those values, filters sliding
 * windows of four through PHStabilityChecker, then joins each surviving value with another
 * deviceReadings stream, which runs its own timer, to build the event.
 */
package com.bridabex.subtemp.measure.ble

import com.bridabex.subtemp.ble.BleManager
import com.bridabex.subtemp.ble.PHReadings
import com.bridabex.subtemp.rxfeedback.collectData
import com.bridabex.subtemp.utilities.EntityManager
import com.bridabex.subtemp.utilities.MeasurementVariable

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.withLatestFrom

import java.util.concurrent.TimeUnit

import org.notests.rxfeedback.Optional

object PhFeedbackQuery : (MeasurementVariable) -> Observable<BlePopUpMeasureEvent<Float>> {
    private const val smoothnessFactor = 0.15f  // Weight of the previous smoothed value.

    override fun invoke(measurementVariable: MeasurementVariable): Observable<BlePopUpMeasureEvent<Float>> {
        // The scan makes each output 0.85 times the new reading plus 0.15 times the previous
        // output, so previous 7.0 and new 8.0 give 7.85. buffer(4, 1) then emits overlapping
        // windows that shift by one reading.
        val latestPHValue =
                deviceReadings().collectData()
                        .map(PHReadingPairMapper)
                        .scan { t1, t2 -> Pair((1 - smoothnessFactor) * t2.first + smoothnessFactor * t1.first, t2.second) }
                        .buffer(4, 1)
                        .filter { PHStabilityChecker(it) }
                        .map(LastPHValueSelector)

        return latestPHValue
                .withLatestFrom(deviceReadings(), StabilizedPHEventFactory(measurementVariable))
    }

    // Samples the latest pH reading at the store's temperature frequency, skipping stale ones.
    private fun deviceReadings(): Observable<Optional<PHReadings>> {
        // With no current store or settings, the stream completes at once and no events are ever
        // built.
        val storeSettings = EntityManager.currentStore()?.storeSettings ?: return Observable.empty()
        // Offline recognition halves the period, so a frequency of 10 gives 5000 ms instead of
        // 10000 ms.
        val periodInMillis = ((if (storeSettings.isOfflineRecognitionEnabled) storeSettings.settingsTemperatureFrequency / 2f
                else storeSettings.settingsTemperatureFrequency.toFloat()) * 1000).toLong()
        val recentFilter = RecentPHReadingsFilter(periodInMillis)
        return Observable.interval(0, periodInMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .withLatestFrom(BleManager.bleStateObservable) { _, bleState -> bleState }
                .map { PHReadingsSelector(it) }
                .filter { recentFilter(it) }
    }
}
