/*
 * Stand-in for the phone's Bluetooth stack behind RxAndroidBle's served RxBleClient: its state is
 * what it is given (READY by default) and a scan finds the simulated devices it holds.
 */
package bledevice

import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.scan.IsConnectable
import com.polidea.rxandroidble2.scan.ScanCallbackType
import com.polidea.rxandroidble2.scan.ScanFilter
import com.polidea.rxandroidble2.scan.ScanResult
import com.polidea.rxandroidble2.scan.ScanSettings
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class SimulatedBleClient(val devices: List<SimulatedBleDevice>) : RxBleClient() {
    val states: BehaviorSubject<State> = BehaviorSubject.createDefault(State.READY)

    override fun getState(): State = states.value!!

    override fun observeStateChanges(): Observable<State> = states.skip(1)

    /** Lists each device once; like a real scan it goes on until the app stops it. */
    override fun scanBleDevices(scanSettings: ScanSettings, vararg scanFilters: ScanFilter): Observable<ScanResult> =
        Observable.fromIterable(devices)
            .map { ScanResult(it.rxBleDevice, -60, System.nanoTime(), ScanCallbackType.CALLBACK_TYPE_ALL_MATCHES, null, IsConnectable.CONNECTABLE) }
            .concatWith(Observable.never())

    override fun getBleDevice(macAddress: String): RxBleDevice =
        devices.first { it.macAddress.equals(macAddress, ignoreCase = true) }.rxBleDevice

    override fun getBondedDevices(): Set<RxBleDevice> = emptySet()
    override fun getConnectedPeripherals(): Set<RxBleDevice> = emptySet()
    override fun scanBleDevices(vararg filterServiceUUIDs: java.util.UUID) = throw UnsupportedOperationException()
    override fun getBackgroundScanner() = throw UnsupportedOperationException()
    override fun isScanRuntimePermissionGranted() = true
    override fun isConnectRuntimePermissionGranted() = true
    override fun getRecommendedScanRuntimePermissions(): Array<String> = emptyArray()
    override fun getRecommendedConnectRuntimePermissions(): Array<String> = emptyArray()
}
