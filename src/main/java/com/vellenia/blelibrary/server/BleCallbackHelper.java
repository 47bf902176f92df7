/*
 * Provides a do-nothing implementation of every BleCallbackInterface method, so a caller can pass
 * an instance, or a subclass that overrides only the callbacks it needs. Every override here has
 * an empty body except onRestartError, which writes a debug log line. The class keeps no state, so
 * the callbacks can arrive in any order without affecting one another.
 */
package com.vellenia.blelibrary.server;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.util.Log;

import java.util.List;

public class BleCallbackHelper implements BleCallbackInterface {


    /**
     * Three scanDeviceCallBack forms exist: one with signal strength and the raw scan record, one
     * with the device alone, and one with a device list. A subclass overrides each form it wants
     * to react to.
     */
    @Override
    public void scanDeviceCallBack(BluetoothDevice device, int rssi, byte[] scanRecord) {

    }

    @Override
    public void scanDeviceCallBack(BluetoothDevice device) {

    }

    @Override
    public void scanDeviceCallBack(List<BluetoothDevice> deviceList) {

    }

    @Override
    public void connectedSuccessCallBack(BluetoothGatt bluetoothGatt) {

    }

    @Override
    public void disConnectedCallBack(BluetoothGatt bluetoothGatt) {

    }

    @Override
    public void noBluetoothGatt() {

    }

    @Override
    public void noDiscoverServer(BluetoothGatt gatt) {

    }

    @Override
    public void writeSuccessCallBack(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {

    }

    @Override
    public void writeSuccessCallBack(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {

    }

    @Override
    public void noWriteCharacteristic(BluetoothGatt gatt) {

    }

    @Override
    public void notifyValueCallBack(String notifyFunction, BluetoothGatt gatt, byte[] value) {

    }

    @Override
    public void onConnectionUpdated(BluetoothGatt gatt, int interval, int latency, int timeout, int status) {

    }

    @Override
    public void onRestartError(BluetoothGatt gatt) {
        // Logs the device name read through the GATT handle under the tag BleCallBackHelper, with
        // a message about status 133 and restarting Bluetooth. The gatt argument must be non-null
        // because its device is read here.
        Log.d("BleCallBackHelper", "状态133，需要重启蓝牙:" + gatt.getDevice().getName());
    }

    @Override
    public void onError(BluetoothGatt gatt) {

    }

    @Override
    public void stopScanCallBack(boolean isTimeOut) {

    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {

    }

    @Override
    public void readCharacteristic(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int stauts) {

    }

    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {

    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {

    }
}
