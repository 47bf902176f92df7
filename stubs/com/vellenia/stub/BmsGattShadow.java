// STAND-IN part: the BluetoothGatt shadow that hands the app's writes to the simulated BMS.
package com.vellenia.stub;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * STAND-IN part: Robolectric's BluetoothGatt shadow, which also hands each frame the app writes
 * to the simulated BMS (registered for every run in robolectric.properties).
 */
@Implements(BluetoothGatt.class)
public class BmsGattShadow extends ShadowBluetoothGatt {
    @RealObject
    private BluetoothGatt realGatt;

    @Implementation
    @Override
    protected boolean writeCharacteristic(BluetoothGattCharacteristic characteristic) {
        boolean written = super.writeCharacteristic(characteristic);
        if (written) {
            SimulatedBms.received(realGatt, characteristic.getValue().clone());
        }
        return written;
    }
}
