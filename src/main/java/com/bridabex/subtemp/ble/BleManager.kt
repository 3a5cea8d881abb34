/*
 * Runs a Bluetooth LE state machine for measurement devices and exposes its state as shared
 * observables. init creates the RxBleClient and the client-state stream, then starts the flow.
 * startBleFlow switches between an idle initial state and a full feedback system built from
 * BleStateReducer, depending on whether the current store has settings. Each feedback reads the
 * BleState and runs effects: scanning, connecting, reading, laser and programming writes, and an
 * auto-connect timer. Their events, together with those pushed through pushNewEvent, go back into
 * the reducer, while readings are polled from the latest state on a timer.
 */
package com.bridabex.subtemp.ble

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.util.Log

import com.jakewharton.rx.replayingShare
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.scan.ScanSettings
import com.bridabex.subtemp.R
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.rxfeedback.collectData
import com.bridabex.subtemp.utilities.EntityManager
import com.bridabex.subtemp.utilities.Version
import com.bridabex.subtemp.utilities.getAsOptional
import com.bridabex.subtemp.utilities.isEmulator

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.lang.reflect.Method
import java.util.concurrent.TimeUnit

import kotlin.reflect.KClass

import org.notests.rxfeedback.Bindings
import org.notests.rxfeedback.ObservableSchedulerContext
import org.notests.rxfeedback.Observables
import org.notests.rxfeedback.Optional
import org.notests.rxfeedback.bind
import org.notests.rxfeedback.react
import org.notests.rxfeedback.reactSet
import org.notests.rxfeedback.system

/**
 * Everything lives in the companion object, so the client, subjects and cached state are shared by
 * the whole process.
 */
class BleManager {
    companion object {
        const val TAG = "BLE"

        private lateinit var appContext: Context
        /**
         * A PublishSubject replays nothing, so an event pushed while no system is subscribed
         * through bindBle is lost.
         */
        internal val eventsSubject: Subject<BleEvent> = PublishSubject.create()
        /**
         * Reading this or bleClientStateObservable before init assigns it throws
         * UninitializedPropertyAccessException.
         */
        internal lateinit var rxBleClient: RxBleClient
        lateinit var bleClientStateObservable: Observable<BleEvent>
        /**
         * Null until init or the first getBleStateObservable call, and init overwrites it with a
         * fresh flow.
         */
        private var stateObservable : Observable<BleState>? = null

        @JvmStatic
        fun getBleStateObservable():Observable<BleState> {
            // Builds the flow lazily when init has not done so yet, and every later caller gets
            // the same shared instance.
            if (stateObservable == null) {
                stateObservable = startBleFlow()
            }
            return stateObservable as Observable<BleState>
        }

        // Kotlin callers read these two as properties.
        val bleStateObservable: Observable<BleState> @JvmName("bleStateObservable") get() = getBleStateObservable()
        val deviceValuesObservable: Observable<Optional<DeviceValues>> @JvmName("deviceValuesObservable") get() = getDeviceValuesObservable()

        @JvmStatic
        fun pushNewEvent(bleEvent: BleEvent) {
            // Events reach the reducer only through bindBle, which exists only in the non-emulator
            // feedback list.
            this.eventsSubject.onNext(bleEvent)
        }

        /**
         * JvmField exposes this as a plain public static field to Java callers.
         */
        @JvmField
        var subscriptionsCounter = 0
        /**
         * Keyed by MAC address. Once a name is stored, including "" for a device that had no name,
         * later lookups return it unchanged.
         */
        private val deviceNamesCache = HashMap<String, String>()

        @JvmStatic
        fun getDeviceValuesObservable() : Observable<Optional<DeviceValues>> {
            return getReadingsObservable<DeviceValues>()
        }

        /**
         * Completes immediately without emitting when there is no current store or it has no
         * settings. For example, a frequency of 10 gives 10000 ms, or 5000 ms with offline
         * recognition, and ticks start at once. Ticks that arrive before the state stream has
         * emitted are dropped by withLatestFrom. The filter drops readings older than one period
         * but passes None, so subscribers still see that readings are absent.
         */
        inline fun <reified T : Readings> getReadingsObservable(): Observable<Optional<T>> {
            val storeSettings = EntityManager.currentStore()?.storeSettings ?: return Observable.empty()
            // Poll twice as often when offline recognition is enabled
            val periodInMillis = ((if (storeSettings.isOfflineRecognitionEnabled)
                storeSettings.settingsTemperatureFrequency / 2.0f
            else
                storeSettings.settingsTemperatureFrequency.toFloat()) * 1000).toLong()
            return Observable.interval(0, periodInMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .withLatestFrom(getBleStateObservable()) { _, bleState -> bleState }
                .map { bleState -> bleState.latestReadings(T::class) }
                .filter { readings ->
                    readings !is Optional.Some || System.currentTimeMillis() - readings.data.timestamp <= periodInMillis
                }
        }

        /**
         * Reified T lets the KClass of the reading type be passed to isConnected at each call
         * site.
         */
        inline fun <reified T : Readings> connectedObservable(): Observable<Boolean> {
            return getBleStateObservable().map { it.isConnected(T::class) }
        }

        fun connectedToAnyDeviceObservable(): Observable<Boolean> {
            return getBleStateObservable().map { it.isConnectedToAnyDevice }
        }

        // Feeds externally pushed events and Bluetooth client state changes into the state machine
        private val bindBle: (ObservableSchedulerContext<BleState>) -> Observable<BleEvent> = bind { _ ->
            Bindings(subscriptions = listOf(), events = listOf(eventsSubject, bleClientStateObservable))
        }

        // Emits the current client state, waits until the client is ready, then follows its state changes
        @JvmStatic
        private fun createBleClientStateObservable() : Observable<BleEvent>  {
            // The current state is read once, when this method runs, which is why init must assign
            // rxBleClient first. If that state is not READY, polling every second holds back
            // observeStateChanges until READY is seen. distinctUntilChanged then hides the
            // repeated READY that polling emits when the client was already ready.
            return Observable.just(rxBleClient.state)
                .concatWith(
                    Observable.interval(0, 1, TimeUnit.SECONDS)
                        .map { rxBleClient.state }
                        .filter { it == RxBleClient.State.READY }
                        .take(1)
                )
                .concatWith(rxBleClient.observeStateChanges())
                .distinctUntilChanged()
                .map<BleEvent> { BleEvent.ClientStateUpdated(it) }
        }

        @JvmStatic
        fun init(appContext: Context) : RxBleClient{
            this.appContext = appContext
            rxBleClient = RxBleClient.create(appContext)
            bleClientStateObservable = createBleClientStateObservable()
            stateObservable = startBleFlow()
            return rxBleClient
        }

        @JvmStatic
        private fun startBleFlow() : Observable<BleState>{
            // switchMap disposes the running system, including its scans and connections, when
            // store settings disappear, and emits the initial state instead. On an error the chain
            // is rebuilt by a recursive call. replayingShare shares one upstream and hands the
            // last state to late subscribers.
            return EntityManager.getCurrentStoreObservable()
                .subscribeOn(AndroidSchedulers.mainThread())
                .map { store -> store.storeSettings != null }
                .distinctUntilChanged()
                .switchMap { hasStoreSettings ->
                    if (hasStoreSettings) createBleSystem() else Observable.just(BleState.initial())
                }
                .onErrorResumeNext { error: Throwable ->
                    Log.e(TAG, "BLE flow failed, restarting", error)
                    startBleFlow()
                }
                .replayingShare()
        }

        private fun createBleSystem(): Observable<BleState> {
            // On an emulator there are no feedbacks, not even bindBle, so the system emits only
            // the initial state and never reacts to events.
            val feedbacks: List<(ObservableSchedulerContext<BleState>) -> Observable<BleEvent>> =
                if (isEmulator()) {
                    emptyList()
                } else {
                    listOf(
                        scanFeedback(),
                        connectFeedback(),
                        startOrStopReading(),
                        turnLaserOn(),
                        indicateStartedProgramming(),
                        autoConnectAfterTimeout(),
                        bindBle
                    )
                }
            // The reducer and all feedback queries run on the Android main thread.
            return Observables.system(
                BleState.initial(),
                BleStateReducer.Companion::reduce,
                AndroidSchedulers.mainThread(),
                feedbacks
            )
        }

        private fun scanFeedback(): (ObservableSchedulerContext<BleState>) -> Observable<BleEvent> {
            // An effect runs while the query yields Some. Each scan stops after scanTime.value
            // seconds (SCAN_TIME, 30) and then emits ScanFinished.
            return react(
                query = { state: BleState -> state.scanTime() },
                effects = { scanTime: Version<Long> ->
                    rxBleClient.scanBleDevices(ScanSettings.Builder().build())
                        .take(scanTime.value, TimeUnit.SECONDS)
                        .map<BleEvent> { BleEvent.ScanResultReceived(it) }
                        .concatWith(Observable.just(BleEvent.ScanFinished))
                }
            )
        }

        private fun connectFeedback(): (ObservableSchedulerContext<BleState>) -> Observable<BleEvent> {
            // With reactSet, one effect runs per set element, starting when the element appears
            // and disposed when it leaves, so each ready-to-connect device gets its own connection
            // effect.
            return reactSet(
                query = { state: BleState -> state.connectToBle() },
                effects = ConnectFeedbackFunction
            )
        }

        private fun startOrStopReading(): (ObservableSchedulerContext<BleState>) -> Observable<BleEvent> {
            // Only connected devices that are ready for communication are passed on to the reading
            // effect.
            return reactSet(
                query = { state: BleState ->
                    state.connectedMeasurementDevices.filter { state.isReadyForCommunication(it) }.toSet()
                },
                effects = StartOrStopReadingMapper
            )
        }

        private fun turnLaserOn(): (ObservableSchedulerContext<BleState>) -> Observable<BleEvent> {
            // Writes at once and then every laserTime seconds. LaserTimeResult is a data class, so
            // a change in valueToWrite makes a new set element, and the old write loop is disposed
            // and replaced.
            return reactSet(
                query = { state: BleState -> state.laserTime() },
                effects = { laser: LaserTimeResult ->
                    Observable.interval(0, laser.laserTime, TimeUnit.SECONDS)
                        .flatMapCompletable { laser.measurementDevice.writeLaser(laser.valueToWrite) }
                        .toObservable<BleEvent>()
                }
            )
        }

        private fun indicateStartedProgramming(): (ObservableSchedulerContext<BleState>) -> Observable<BleEvent> {
            // Writes valueToWrite as a single byte to the programming indicator characteristic. It
            // emits no events and only completes or errors.
            return reactSet(
                query = { state: BleState -> state.isProgramming() },
                effects = { programming: IsProgrammingResult ->
                    programming.rxBleConnection
                        .writeCharacteristic(
                            GoTempDeviceServices.PROGRAMMING_INDICATOR_UUID,
                            byteArrayOf(programming.valueToWrite.toByte())
                        )
                        .ignoreElement()
                        .toObservable<BleEvent>()
                }
            )
        }

        private fun autoConnectAfterTimeout(): (ObservableSchedulerContext<BleState>) -> Observable<BleEvent> {
            // Emits ConnectFirstDevice after TIMEOUT_CONNECT_FIRST_DEVICE (3) seconds. If the
            // reading type leaves the set earlier, the timer is disposed and nothing is emitted.
            return reactSet(
                query = { state: BleState -> state.connectWhenDeviceReadingTypeFound() },
                effects = { readingType: KClass<out Readings> ->
                    Observable.timer(TIMEOUT_CONNECT_FIRST_DEVICE, TimeUnit.SECONDS)
                        .map<BleEvent> { BleEvent.ConnectFirstDevice(readingType) }
                }
            )
        }

        fun BleState.connectToBle(): Set<RxBleDevice> {
            // Only selected devices that the state reports as ready to connect take part;
            // connectFeedback diffs this set.
            return selectedDevices.filter { isReadyToConnect(it) }.toSet()
        }

        // Reading types that are not selected yet and were found on exactly one scanned device
        fun BleState.connectWhenDeviceReadingTypeFound(): Set<KClass<out Readings>> {
            // Only each device's first reading type is compared. For example, with a type A device
            // selected and scan results of two type B devices and one type C device, the result is
            // {C}. B is skipped because it is ambiguous and A because it is already selected.
            val selectedReadingTypes = selectedDevices.map { it.readingTypes().first() }.toSet()
            return if (isScanning.value) {
                scanResults.values
                    .groupBy { it.bleDevice.readingTypes().first() }
                    .filterKeys { !selectedReadingTypes.contains(it) }
                    .filterValues { it.size == 1 }
                    .keys
            } else {
                // When not scanning, the empty set disposes any pending auto-connect timers.
                emptySet()
            }
        }

        fun BleState.isProgramming(): Set<IsProgrammingResult> {
            // mapNotNull drops any device that is not a GoTempDevice, is not ready, or whose MAC
            // is not in isProgrammingDevices.
            return connectedMeasurementDevices.mapNotNull { device ->
                if (device is MeasurementDevice.GoTempDevice
                    && isReadyForCommunication(device)
                    && isProgrammingDevices.contains(device.bleDevice.macAddress)
                ) {
                    IsProgrammingResult(2, device.connection)
                } else {
                    null
                }
            }.toSet()
        }

        fun BleState.laserTime(): Set<LaserTimeResult> {
            // Covers every connected device, ready or not. The value is 1 when the device's first
            // reading type is required and 0 otherwise.
            return connectedMeasurementDevices.map { device ->
                val valueToWrite = if (requiredReadingTypes.contains(device.bleDevice.readingTypes().first())) 1 else 0
                LaserTimeResult(valueToWrite, device, LASER_CYCLE_PERIOD)
            }.toSet()
        }

        fun BleState.scanTime(): Optional<Version<Long>> {
            // Keeps isScanning's Version wrapper but replaces its value with SCAN_TIME.
            return if (isScanning.value) {
                Optional.Some(isScanning.map { SCAN_TIME })
            } else {
                Optional.None()
            }
        }

        internal fun GoTempDeviceServices.authenticateDevice(
            rxBleConnection: RxBleConnection,
            rxBleDevice: RxBleDevice
        ): Completable {
            // If either characteristic is missing, the result completes at once without any read
            // or write.
            val readDeviceKeyCharacteristic = this.readDeviceKeyCharacteristic ?: return Completable.complete()
            val writePasswordCharacteristic = this.writePasswordCharacteristic ?: return Completable.complete()
            // The device key that is read is written back unchanged to the password
            // characteristic. doOnError only logs, so the failure still reaches the subscriber.
            return rxBleConnection.readCharacteristic(readDeviceKeyCharacteristic)
                .flatMap { deviceKey ->
                    rxBleConnection.writeCharacteristic(writePasswordCharacteristic, deviceKey)
                        .doOnError { Log.e(TAG, "Authentication failed for ${rxBleDevice.macAddress}", it) }
                }
                .ignoreElement()
        }

        // A device reporting no serial number is only accepted when its MAC address is listed as known good
        internal fun checkShittyDevice(serialNumber: String?, macAddress: String): Boolean {
            // Returns true only when the serial is "n/a" in any letter case and the MAC is not in
            // not_shitty_addresses; null and any other serial return false.
            if (serialNumber == null) {
                return false
            }
            if (serialNumber.equals("n/a", ignoreCase = true)) {
                val notShittyAddresses = SubWayApplication.getAppContext().resources
                    .getStringArray(R.array.not_shitty_addresses)
                for (notShittyAddress in notShittyAddresses) {
                    // Both sides are lowercased, so the listed MAC addresses match regardless of
                    // letter case.
                    if (macAddress.lowercase() == notShittyAddress.lowercase()) {
                        return false
                    }
                }
                return true
            }
            return false
        }

        // Decodes the bytes up to the first zero terminator
        private fun parseGoTempCharacteristic(bytes: ByteArray): String {
            val valueBytes = ArrayList<Byte>()
            for (byte in bytes) {
                if (byte == 0.toByte()) {
                    break
                }
                valueBytes.add(byte)
            }
            // Copies the collected bytes into an array. An input with no zero decodes in full, and
            // a leading zero gives "".
            val result = ByteArray(valueBytes.size)
            for (i in 0 until valueBytes.size) {
                result[i] = valueBytes[i]
            }
            return String(result, Charsets.UTF_8)
        }

        internal fun readCharacteristicString(
            connection: RxBleConnection,
            characteristic: BluetoothGattCharacteristic?
        ): Observable<String> {
            // A missing characteristic and a failed read both yield "", so callers cannot tell
            // them apart from an empty value. Unlike readGoTempCharacteristic, the bytes are
            // decoded as UTF-8 without cutting at a zero.
            return if (characteristic == null) {
                Observable.just("")
            } else {
                connection.readCharacteristic(characteristic).toObservable()
                    .map { String(it) }
                    .onErrorResumeNext { error: Throwable ->
                        Log.e(TAG, "Failed to read characteristic ${characteristic.uuid}", error)
                        Observable.just("")
                    }
            }
        }

        internal fun readGoTempCharacteristic(
            connection: RxBleConnection,
            characteristic: BluetoothGattCharacteristic?
        ): Observable<String> {
            // Same as readCharacteristicString, except that decoding stops at the first zero byte.
            return if (characteristic == null) {
                Observable.just("")
            } else {
                connection.readCharacteristic(characteristic).toObservable()
                    .map { parseGoTempCharacteristic(it) }
                    .onErrorResumeNext { error: Throwable ->
                        Log.e(TAG, "Failed to read characteristic ${characteristic.uuid}", error)
                        Observable.just("")
                    }
            }
        }

        fun getDeviceMacAddress(bleDevice: RxBleDevice?): String {
            // A null device gives "" instead of throwing.
            if (bleDevice == null) {
                return ""
            }
            return bleDevice.macAddress
        }

        fun getDeviceName(bleDevice: RxBleDevice?): String {
            if (bleDevice == null) {
                return ""
            }
            val mac = bleDevice.macAddress
            return deviceNamesCache.getOrPut(mac) { bleDevice.name ?: "" }
        }

        @JvmStatic
        fun connectedTempDevice() : Observable<MeasurementDevice>{
            // Throws if neither init nor getBleStateObservable ran first. Emits nothing while no
            // thermometer is connected.
            return stateObservable!!
                .collectData { state -> ConnectedTempDeviceFinder(state).getAsOptional() }
                .distinctUntilChanged()
        }

        // Clears the GATT cache through the hidden BluetoothGatt.refresh() method
        @JvmStatic
        fun refreshDeviceCache(gatt: BluetoothGatt): Boolean {
            // Any failure, including a missing method or a result that is not Boolean, is caught
            // and reported as false.
            return try {
                val localMethod: Method = gatt.javaClass.getMethod("refresh")
                (localMethod.invoke(gatt) as Boolean)
            } catch (localException: Exception) {
                Log.e(TAG, "An exception occurred while refreshing device")
                false
            }
        }

        @JvmStatic
        fun alertEnableBluetooth(activity: Activity){
            // Does nothing for a finishing activity or a device with no adapter. The user's answer
            // comes back in onActivityResult with request code 1011.
            if (!activity.isFinishing) {
                val manager = activity.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
                if (manager.adapter != null && !manager.adapter.isEnabled) {
                    val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                    activity.startActivityForResult(enableBtIntent, 1011)
                }
            }
        }

        @JvmStatic
        fun unpairDevice(device: BluetoothDevice) {
            // The result of removeBond is ignored. Failures are only logged, and only when the
            // exception has a message.
            try {
                val m: Method = device.javaClass.getMethod("removeBond")
                m.invoke(device)
            } catch (e: Exception) {
                e.message?.let { Log.e(TAG, it) }
            }
        }

        /**
         * Data classes give value equality, which reactSet needs to tell whether an effect's input
         * has changed.
         */
        data class IsProgrammingResult(val valueToWrite: Int, val rxBleConnection: RxBleConnection)

        data class LaserTimeResult(
            val valueToWrite: Int,
            val measurementDevice: MeasurementDevice,
            val laserTime: Long
        )

        data class Connection(val rxBleDevice: RxBleDevice, val rxBleConnection: RxBleConnection)

        const val MAX_SCANS_PER_THIRTY_SECONDS : Long = 5
        /**
         * Used above as seconds: SCAN_TIME bounds each scan, TIMEOUT_CONNECT_FIRST_DEVICE delays
         * auto-connect and LASER_CYCLE_PERIOD spaces laser writes.
         */
        const val SCAN_TIME : Long = 30
        const val MIN_TIMEOUT_BETWEEN_SCANS : Long = 6
        const val TIMEOUT_CONNECT_FIRST_DEVICE : Long = 3
        const val LASER_CYCLE_PERIOD : Long = 5
    }
}
