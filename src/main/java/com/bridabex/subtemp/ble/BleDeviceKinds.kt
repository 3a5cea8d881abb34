package com.bridabex.subtemp.ble

import com.polidea.rxandroidble2.RxBleDevice
import io.reactivex.Completable
import io.reactivex.Observable
import kotlin.reflect.KClass

/*
 * Which kind of measuring device a scanned device is, told by its advertised name, and which kind
 * of reading it gives. Devices with none of these names are not measuring devices.
 */

val RxBleDevice.isGoTempDevice: Boolean
    get() = name?.startsWith("GoTemp", ignoreCase = true) == true

val RxBleDevice.isCooperAtkinsDevice: Boolean
    get() = name?.contains("Blue2", ignoreCase = true) == true

val RxBleDevice.isHannaPHMeter: Boolean
    get() = name?.contains("Hanna", ignoreCase = true) == true

val RxBleDevice.isBlueThermDevice: Boolean
    get() = name?.contains("BlueTherm", ignoreCase = true) == true

fun RxBleDevice.readingTypes(): List<KClass<out Readings>> = when {
    isHannaPHMeter -> listOf(PHReadings::class)
    isGoTempDevice || isCooperAtkinsDevice || isBlueThermDevice -> listOf(DeviceValues::class)
    else -> emptyList()
}

/** Subscribes to the source first, then runs the completable (e.g. a command whose reply it waits for). */
fun <T> Observable<T>.uponSubscriptionSubscribe(completable: () -> Completable): Observable<T> =
    Observable.merge(this, completable().toObservable())

/** The djb2 hash (h = h * 33 + b, from 5381) of the bytes, in 32 bits. */
object Djb2 {
    fun hash(bytes: ByteArray): Int {
        var hash = 5381
        for (byte in bytes) {
            hash = hash * 33 + (byte.toInt() and 0xFF)
        }
        return hash
    }
}
