package com.bridabex.subtemp.ble;

import android.bluetooth.BluetoothGatt;

import e4.Observable;
import e4.u_2;

import s1.e_2;

import w1.t0;

public class GetGattOperation implements e_2<BluetoothGatt> {

    private BluetoothGatt gatt;

    @Override
    public Observable<BluetoothGatt> asObservable(BluetoothGatt bluetoothGatt, t0 connection, u_2 scheduler) throws Throwable {

        // Kept for getGatt, which returns null until this has run. The gatt is emitted once.
        this.gatt = bluetoothGatt;
        return Observable.just(bluetoothGatt);
    }

    public BluetoothGatt getGatt() {
        return gatt;
    }
}
