package com.vellenia.blelibrary.server;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import java.util.List;

/**
 * Events of BleManager. Every registered callback gets each event, on the main thread.
 */
public interface BleCallbackInterface {

    void scanDeviceCallBack(BluetoothDevice device, int rssi, byte[] scanRecord);

    void scanDeviceCallBack(BluetoothDevice device);

    void scanDeviceCallBack(List<BluetoothDevice> deviceList);

    void connectedSuccessCallBack(BluetoothGatt bluetoothGatt);

    void disConnectedCallBack(BluetoothGatt bluetoothGatt);

    void noBluetoothGatt();

    void noDiscoverServer(BluetoothGatt gatt);

    void writeSuccessCallBack(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);

    void writeSuccessCallBack(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status);

    void noWriteCharacteristic(BluetoothGatt gatt);

    void notifyValueCallBack(String notifyFunction, BluetoothGatt gatt, byte[] value);

    void onConnectionUpdated(BluetoothGatt gatt, int interval, int latency, int timeout, int status);

    /**
     * The connection failed with status 133; Bluetooth may need a restart.
     */
    void onRestartError(BluetoothGatt gatt);

    void onError(BluetoothGatt gatt);

    /**
     * @param isTimeOut true when the scan ended by itself, false when stopScan() ended it
     */
    void stopScanCallBack(boolean isTimeOut);

    void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);

    void readCharacteristic(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int stauts);

    void onMtuChanged(BluetoothGatt gatt, int mtu, int status);

    void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status);
}
