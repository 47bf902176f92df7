/*
 * Wraps a scanned BluetoothDevice with its signal strength, advertising bytes and a connected
 * flag, and compares by the device's address only, so two scan results for one device count as one
 * entry in lists and sets.
 */
package com.vellenia.sbs_bms.bean;

import android.bluetooth.BluetoothDevice;

import java.util.Objects;

public class FullBluetoohDevice {
    public BluetoothDevice device;
    public int rssi;
    public byte[] advertising;

    public boolean conned = false;

    public FullBluetoohDevice(BluetoothDevice device, int rssi, byte[] advertising) {
        this.device = device;
        this.rssi = rssi;
        this.advertising = advertising;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // A wrapper without a device equals nothing but itself.
        if(device==null){
            return false;
        }
        FullBluetoohDevice otd = (FullBluetoohDevice) o;
        if(otd.device==null){
            return false;
        }
        return device.getAddress().equals(otd.device.getAddress());
    }

    @Override
    public int hashCode() {
        return Objects.hash(device.getAddress());
    }
}
