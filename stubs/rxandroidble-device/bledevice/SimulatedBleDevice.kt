/*
 * Stand-in for a Bluetooth measuring device (GoTemp probe, Blue2, BlueTherm, Hanna pH meter): the
 * devices are not rebuilt. It sits behind RxAndroidBle's served RxBleDevice and RxBleConnection
 * interfaces, answers reads of its characteristics with the bytes it is given, sends the
 * notifications it is given, and keeps what the app writes to it.
 */
package bledevice

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.content.Context
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleCustomOperation
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.RxBleDeviceServices
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.lang.reflect.Proxy
import java.util.UUID
import java.util.concurrent.TimeUnit

class SimulatedBleDevice(
    private val context: Context,
    val macAddress: String,
    val name: String,
    /** The characteristics the device offers, with the bytes a read returns. */
    val values: MutableMap<UUID, ByteArray>,
    /** Called with each write; a device that answers a command notifies from here. */
    var onWrite: (SimulatedBleDevice, UUID, ByteArray) -> Unit = { _, _, _ -> }
) {
    val written = mutableListOf<Pair<UUID, ByteArray>>()
    /** Notifications the device sends once a second while the app listens, as a probe does. */
    val everySecond = HashMap<UUID, ByteArray>()
    private val notifications = HashMap<UUID, PublishSubject<ByteArray>>()

    /** Sends a notification (or indication) on the characteristic to whoever set it up. */
    fun notify(uuid: UUID, bytes: ByteArray) = subject(uuid).onNext(bytes)

    private fun subject(uuid: UUID) = synchronized(notifications) { notifications.getOrPut(uuid) { PublishSubject.create() } }

    private val services: List<BluetoothGattService> by lazy {
        val service = BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY)
        values.keys.forEach { service.addCharacteristic(BluetoothGattCharacteristic(it, 0x3A, 0x11)) }
        listOf(service)
    }

    private val gatt: BluetoothGatt by lazy {
        @Suppress("DEPRECATION")
        BluetoothAdapter.getDefaultAdapter().getRemoteDevice(macAddress)
            .connectGatt(context, false, object : BluetoothGattCallback() {})
    }

    private fun uuidOf(arg: Any?): UUID = if (arg is BluetoothGattCharacteristic) arg.uuid else arg as UUID

    // Like a real link, a read or write happens when it is subscribed to.
    private fun read(uuid: UUID): Single<ByteArray> = Single.fromCallable {
        values[uuid]?.copyOf() ?: throw IllegalStateException("no characteristic $uuid")
    }

    private fun write(uuid: UUID, bytes: ByteArray): Single<ByteArray> = Single.fromCallable {
        if (!values.containsKey(uuid)) throw IllegalStateException("no characteristic $uuid")
        synchronized(written) { written += uuid to bytes.copyOf() }
        onWrite(this, uuid, bytes)
        bytes
    }

    val connection: RxBleConnection = proxy { method, args ->
        when (method) {
            "discoverServices" -> Single.just(RxBleDeviceServices(services))
            "readCharacteristic" -> read(uuidOf(args[0]))
            "writeCharacteristic" -> write(uuidOf(args[0]), args[1] as ByteArray)
            "setupNotification", "setupIndication" -> uuidOf(args[0]).let { uuid ->
                Observable.just(subject(uuid).mergeWith(Observable.interval(1, TimeUnit.SECONDS).flatMapMaybe {
                    everySecond[uuid]?.let { io.reactivex.Maybe.just(it) } ?: io.reactivex.Maybe.empty()
                }))
            }
            "queue" -> (args[0] as RxBleCustomOperation<*>).asObservable(gatt, null, Schedulers.trampoline())
            else -> throw UnsupportedOperationException("simulated connection: $method")
        }
    }

    val rxBleDevice: RxBleDevice = proxy { method, args ->
        when (method) {
            "getMacAddress" -> macAddress
            "getName" -> name
            // The link stays open while the app subscribes.
            "establishConnection" -> Observable.just(connection).concatWith(Observable.never())
            "getBluetoothDevice" -> gatt.device
            else -> throw UnsupportedOperationException("simulated device: $method")
        }
    }

    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { self, method, args ->
            when (method.name) {
                "toString" -> "Simulated $name $macAddress"
                "hashCode" -> System.identityHashCode(self)
                "equals" -> self === args?.get(0)
                else -> answer(method.name, args ?: emptyArray())
            }
        } as T
}
