/*
 * Custom RxAndroidBle operation that, once the connection runs it, keeps the BluetoothGatt it is
 * given and emits it once. getGatt returns null until the operation has run.
 */
package com.bridabex.subtemp.ble;

import android.bluetooth.BluetoothGatt;

import com.polidea.rxandroidble2.RxBleCustomOperation;
import com.polidea.rxandroidble2.internal.connection.RxBleGattCallback;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class GetGattOperation implements RxBleCustomOperation<BluetoothGatt> {

    private BluetoothGatt gatt;

    @Override
    public Observable<BluetoothGatt> asObservable(BluetoothGatt bluetoothGatt, RxBleGattCallback connection, Scheduler scheduler) throws Throwable {

        this.gatt = bluetoothGatt;
        return Observable.just(bluetoothGatt);
    }

    public BluetoothGatt getGatt() {
        return gatt;
    }
}
