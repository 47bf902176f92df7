package com.vellenia.blelibrary;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The connected devices of the process, by MAC address.
 */
public class DeviceConnectedBus {
    private static DeviceConnectedBus instance;
    private final Map<String, BleDevice> devices = new HashMap<>();

    public static synchronized DeviceConnectedBus getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceConnectedBus();
        }
        return instance;
    }

    /**
     * Replaces a device held under the same MAC.
     */
    public void addDevice(BleDevice device) {
        devices.put(device.mMac, device);
    }

    /**
     * Null when no device is held under that MAC.
     */
    public BleDevice getDevice(String mac) {
        return devices.get(mac);
    }

    /**
     * Forgets the device and drops its link.
     */
    public void removeDevice(String mac) {
        BleDevice device = devices.remove(mac);
        if (device != null) {
            device.getBluetoothGatt().disconnect();
            device.getBluetoothGatt().close();
        }
    }
}
