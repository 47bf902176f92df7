package com.vellenia.blelibrary;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.vellenia.blelibrary.base.interfaces.NotificationFilsh;

import java.util.UUID;

/**
 * A connected device, as DeviceConnectedBus holds it: one GATT link, a characteristic to write
 * frames to and one that notifies the device's replies. BleManager hands each notified value to
 * onValue and each descriptor write to onDescriptorWrite, on the main thread.
 */
public abstract class BleDevice {
    /**
     * Client characteristic configuration descriptor, which turns notifications on.
     */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public String mMac;
    public BluetoothDevice mBluetoothDevice;
    private BluetoothGatt mBluetoothGatt;
    private UUID serviceUuid, writeUuid, notifyUuid;
    private NotificationFilsh notificationFilsh;

    protected BleDevice(BluetoothGatt gatt, UUID serviceUuid, UUID writeUuid, UUID notifyUuid) {
        mBluetoothGatt = gatt;
        mBluetoothDevice = gatt.getDevice();
        mMac = mBluetoothDevice.getAddress();
        this.serviceUuid = serviceUuid;
        this.writeUuid = writeUuid;
        this.notifyUuid = notifyUuid;
    }

    public BluetoothGatt getBluetoothGatt() {
        return mBluetoothGatt;
    }

    /**
     * Turns the notify characteristic's notifications on or off, then writes its client
     * configuration descriptor; NotificationFilsh hears when that write is done.
     */
    public void setNotification(boolean enable) {
        BluetoothGattCharacteristic characteristic = getCharacteristic(notifyUuid);
        if (characteristic == null || !mBluetoothGatt.setCharacteristicNotification(characteristic, enable)) {
            return;
        }
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG);
        if (descriptor != null) {
            descriptor.setValue(enable ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                    : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            mBluetoothGatt.writeDescriptor(descriptor);
        }
    }

    public void setNotificationFilsh(NotificationFilsh notificationFilsh) {
        this.notificationFilsh = notificationFilsh;
    }

    /**
     * Writes one frame to the write characteristic; false when it is missing or busy.
     */
    protected boolean write(byte[] frame) {
        BluetoothGattCharacteristic characteristic = getCharacteristic(writeUuid);
        if (characteristic == null) {
            return false;
        }
        characteristic.setValue(frame);
        return mBluetoothGatt.writeCharacteristic(characteristic);
    }

    /**
     * One value notified by the device.
     */
    protected abstract void onValue(byte[] value);

    void onDescriptorWrite(int status) {
        if (status == BluetoothGatt.GATT_SUCCESS && notificationFilsh != null) {
            notificationFilsh.notificationFilsh(mMac);
        }
    }

    private BluetoothGattCharacteristic getCharacteristic(UUID uuid) {
        BluetoothGattService service = mBluetoothGatt.getService(serviceUuid);
        return service == null ? null : service.getCharacteristic(uuid);
    }
}
