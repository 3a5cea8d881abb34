/*
 * Shows a list of Bluetooth devices that is driven entirely by BleManager's state stream. Taps and
 * the scan button only push events, and each new state rebuilds the rows, the button and the
 * status text. The subscription lasts from onCreate to onDestroy, and a scan is requested once the
 * screen is subscribed.
 */
package com.bridabex.subtemp.ble

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bridabex.subtemp.R
import com.polidea.rxandroidble2.RxBleDevice
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * The Bluetooth scan screen: scans when opened or asked, lists the measuring devices found and
 * those connected, and connects the device the user taps (one per kind of reading).
 */
class BleScanActivity : AppCompatActivity() {
    /**
     * Kept in the same order as the adapter's rows, so a tapped position picks the device that row
     * shows.
     */
    private var devices: List<RxBleDevice> = emptyList()
    private var subscription: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ble_scan)
        setTitle(R.string.ble_devices)
        val scanButton = findViewById<Button>(R.id.btn_ble_scan)
        val status = findViewById<TextView>(R.id.txt_ble_scan_status)
        val list = findViewById<ListView>(R.id.list_ble_devices)
        val adapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1)
        list.adapter = adapter

        scanButton.setOnClickListener { BleManager.pushNewEvent(BleEvent.Scan()) }
        list.setOnItemClickListener { _, _, position, _ ->
            BleManager.pushNewEvent(BleEvent.SelectDevice(devices[position]))
        }

        subscription = BleManager.getBleStateObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { state ->
                val connected = state.connectedMeasurementDevices.map { it.bleDevice }
                // Connected devices come first, then selected ones, then scanned ones. distinctBy
                // keeps the first entry for each MAC address, so a connected device that was also
                // scanned is shown once.
                devices = (connected + state.selectedDevices + state.scanResults.values.map { it.bleDevice })
                    .distinctBy { it.macAddress }
                adapter.clear()
                adapter.addAll(devices.map { device ->
                    val mark = when {
                        // Connected is checked before selected, so a device in both lists is
                        // marked as connected.
                        connected.any { it.macAddress == device.macAddress } -> getString(R.string.ble_connected)
                        state.selectedDevices.any { it.macAddress == device.macAddress } -> getString(R.string.ble_connecting)
                        else -> null
                    }
                    // A null name or mark is dropped rather than printed.
                    listOfNotNull(BleManager.getDeviceName(device), device.macAddress, mark).joinToString("  ")
                })
                // The button is disabled while a scan runs, so repeated taps cannot push more Scan
                // events.
                scanButton.isEnabled = !state.isScanning.value
                scanButton.setText(if (state.isScanning.value) R.string.ble_scanning else R.string.ble_scan)
                status.setText(if (devices.isEmpty()) R.string.ble_no_devices else R.string.ble_tap_to_connect)
            }
        BleManager.pushNewEvent(BleEvent.Scan())
    }

    override fun onDestroy() {
        subscription?.dispose()
        super.onDestroy()
    }
}
