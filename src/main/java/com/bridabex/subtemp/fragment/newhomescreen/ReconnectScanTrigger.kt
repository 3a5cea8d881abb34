/*
 * Decides from the BLE state whether to prompt a reconnect scan. If so, it emits a single Unit
 * after a one-second delay on the Android main thread; otherwise it completes empty.
 */
package com.bridabex.subtemp.fragment.newhomescreen

import com.bridabex.subtemp.ble.BleState
import com.bridabex.subtemp.ble.readingTypes
import com.bridabex.subtemp.utilities.minsAgo

import io.reactivex.Observable
import io.reactivex.ObservableSource

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

/**
 * Open ble scan if several scanned devices share a reading type and no selected device has one of those types
 */
internal object ReconnectScanTrigger : (BleState) -> ObservableSource<out Unit> {
    override fun invoke(bleState: BleState): ObservableSource<out Unit> {
        // Groups scan results by their first reading type and keeps the types that occur more than
        // once. For example, two scanned devices that share a type give a count of 2 and pass the
        // filter. The alert is wanted only if no selected device's first type is one of those
        // shared types. first() throws if a device has no reading types.
        val openReconnectBleScanAlert: Boolean = bleState.scanResults.map {
            it.value.bleDevice.readingTypes().first()
        }.groupingBy {
            it
        }.eachCount().filter {
            it.value > 1
        }.let { multipleTypes ->
            multipleTypes.isNotEmpty() && bleState.selectedDevices.none {
                multipleTypes.containsKey(it.readingTypes().first())
            }
        }
        // The scan must also have last been opened earlier than 10.minsAgo(), so the prompt does
        // not come back within that window.
        return if (openReconnectBleScanAlert && HomeFragment.lastTimeBleScanOpened < 10.minsAgo()) {
            Observable.just(Unit).delaySubscription(
                1000,
                TimeUnit.MILLISECONDS,
                AndroidSchedulers.mainThread()
            )
        } else {
            Observable.empty()
        }
    }
}
