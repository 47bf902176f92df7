/*
 * Tests the main screen's Bluetooth life cycle against the simulated BMS that BmsTestCase puts in
 * range: the first connection and polling, refused permissions, Bluetooth switched off, a BMS that
 * stops answering, a dropped link and a failed connect. Each test moves the main looper forward
 * with idle so scans, timeouts and polls can run. Two tests also sleep 600 ms of real time before
 * idling further. The screen's state is read back through the base class's text and row helpers.
 */
package com.vellenia.sbs_bms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.vellenia.blelibrary.DeviceConnectedBus;
import com.vellenia.sbs_bms.activity.MainActivity;
import com.vellenia.sbs_bms.bean.BmsDevice;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class BleLayerTest extends BmsTestCase {

    @Test
    public void startConnectsToTheBmsInRangeAndPolls() {
        MainActivity activity = startMain();
        // The start_scan toast shows that a scan was started before the link came up.
        assertTrue(ShadowToast.showedToast(string(R.string.start_scan)));
        assertTrue(bms.isConnected());
        assertEquals(MAC, BmsDevice.macAddress);
        // The title takes the advertised name that firstInRange gives the BMS.
        assertEquals("SBBMS-Garage", text(activity, R.id.title_tv));
    }

    @Test
    public void refusedPermissionsLeadToTheSettingsAndBack() {
        // With both runtime permissions denied before setup, the activity asks for them; the test
        // then answers that request itself with two denials.
        shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(string(R.string.permission_title), text(dialog(), R.id.dialog_title));
        assertEquals(string(R.string.permission_fail), text(dialog(), R.id.dialog_message));
        assertFalse(bms.isConnected());

        click(dialog().findViewById(R.id.dialog_sure));
        assertFalse(dialog().isShowing());
        // Confirming the dialog must start the permission editor intent; once the permissions are
        // granted, pausing and resuming the main screen should connect within four seconds of
        // looper time.
        assertEquals("miui.intent.action.APP_PERM_EDITOR", shadowOf(activity).getNextStartedActivity().getAction());
        shadowOf(app).grantPermissions(asked);
        main.pause().resume();
        idle(4);
        assertTrue(bms.isConnected());
    }

    @Test
    public void bluetoothOffIsAskedToTurnOn() {
        shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(false);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Intent asked = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, asked.getAction());
    }

    @Test
    public void silentBmsIsDroppedAndScannedAgain() throws Exception {
        bms.silent = true;
        MainActivity activity = startMain();
        // The silent BMS's link is still open after 5 seconds and closed after 7, so the drop
        // falls between those two points of looper time.
        BluetoothGatt first = link(MAC);
        idle(5);
        assertFalse(shadowOf(first).isClosed());
        idle(2);
        assertTrue(shadowOf(first).isClosed());
        assertEquals("--", value(activity, R.id.item_v));
        bms.silent = false;
        // Real time passes before the looper runs on; 26.57V is the voltage the simulated BMS
        // reports once it answers again.
        Thread.sleep(600);
        idle(12);
        assertEquals("26.57V", value(activity, R.id.item_v));
    }

    @Test
    public void lostLinkBlanksTheScreenUntilReconnected() throws Exception {
        MainActivity activity = startMain();
        bms.dropLink();
        idle(0.5);
        assertEquals("--", value(activity, R.id.item_v));
        assertEquals(string(R.string.app_name), text(activity, R.id.title_tv));
        // After the drop, the shared bus no longer holds a device under this MAC.
        assertNull(DeviceConnectedBus.getInstance(app).getDevice(MAC));
        Thread.sleep(600);
        idle(12);
        assertEquals("26.57V", value(activity, R.id.item_v));
    }

    @Test
    public void failedLinkTellsTheUserAndScansAgain() {
        startMain();
        // as after a rotation: only the new main screen hears the link
        main.recreate();
        idle(1);
        MainActivity activity = main.get();
        ShadowToast.reset();
        BluetoothGatt gatt = link(MAC);
        // Status 133 with a disconnected state stands for a failed connect, delivered through the
        // link's own GATT callback.
        shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, 133, BluetoothProfile.STATE_DISCONNECTED);
        idle(0.5);
        assertEquals(string(R.string.conn_err_reconn), toast());
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("--", value(activity, R.id.item_v));
        // A failed link also clears the stored MAC to an empty string.
        assertEquals("", BmsDevice.macAddress);
    }
}
