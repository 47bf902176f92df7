/*
 * Tests the device search screen, opened from the main screen's menu while a link to the Garage
 * BMS is already up. open() also puts in range a second BMS (Boat), a BMS at -99 rssi and a device
 * that is not a BMS. The expected lists hold only Garage and Boat, so the far BMS and the foreign
 * device must never be listed. Rows are read as text straight from the adapter, so each check
 * covers name, MAC and either rssi or Connected. The tests cover the filter, the scan button,
 * switching devices, closing the screen and renaming.
 */
package com.vellenia.sbs_bms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.vellenia.sbs_bms.activity.DevicesActivity;
import com.vellenia.sbs_bms.activity.MainActivity;
import com.vellenia.sbs_bms.bean.BmsDevice;
import com.vellenia.stub.SimulatedBms;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class DevicesActivityTest extends BmsTestCase {
    /**
     * MAC of the second BMS that open() puts in range.
     */
    private static final String BOAT = "C4:7F:51:0A:56:78";
    private SimulatedBms boat;
    private ActivityController<DevicesActivity> screen;
    private DevicesActivity devices;
    private ListView list;

    /** The main screen connects to the BMS in range; then more come in range, and the search opens. */
    private void open() {
        startMain();
        boat = SimulatedBms.inRange(BOAT, "SBBMS-Boat", -70);
        // Four cells of 3300 each add up to 13200, which the switch test expects the main screen
        // to show as 13.20V.
        boat.cells = new int[]{3300, 3300, 3300, 3300};
        SimulatedBms.inRange("C4:7F:51:0A:00:01", "SBBMS-Far", -99);
        SimulatedBms.foreignDevice("C4:7F:51:0A:00:02", "Headphones", -40);
        menu(R.id.seach_device);
        screen = follow(main.get(), DevicesActivity.class);
        devices = screen.get();
        list = devices.findViewById(R.id.device_lv);
    }

    /** Each row as "name mac rssi-or-connected". */
    private String rows() {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Passing no recycled view builds a fresh row each time, so the text always matches
            // the adapter's current data.
            View row = list.getAdapter().getView(i, null, list);
            rows.append(((TextView) row.findViewById(R.id.ble_name)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.ble_mac)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.ble_rssi)).getText()).append(';');
        }
        return rows.toString();
    }

    private String button() {
        return text(devices, R.id.seach_device_btn);
    }

    @Test
    public void searchListsEachBmsInRangeOnce() {
        open();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, devices.findViewById(R.id.emp_ll).getVisibility());
        // The connected BMS comes first, with Connected in place of its rssi.
        assertEquals("SBBMS-Garage " + MAC + " Connected;SBBMS-Boat " + BOAT + " -70;", rows());
    }

    @Test
    public void filterKeepsMatchingNamesAndTheConnectedRow() {
        open();
        type(devices, R.id.seach_et, "Boat");
        // The connected row stays in the list even when its name does not match the filter.
        assertEquals("SBBMS-Garage " + MAC + " Connected;SBBMS-Boat " + BOAT + " -70;", rows());
        type(devices, R.id.seach_et, "Shed");
        assertEquals("SBBMS-Garage " + MAC + " Connected;", rows());
        // Closing the search empties the field; the full list only comes back after another second
        // of looper time.
        click(devices.findViewById(R.id.close_seach_tv));
        assertEquals("", text(devices, R.id.seach_et));
        idle(1);
        assertEquals("SBBMS-Garage " + MAC + " Connected;SBBMS-Boat " + BOAT + " -70;", rows());
    }

    @Test
    public void searchButtonStopsAndRestartsTheScan() {
        open();
        assertEquals(string(R.string.stop_seach), button());
        click(devices.findViewById(R.id.seach_device_btn));
        assertEquals(string(R.string.seach_device), button());
        click(devices.findViewById(R.id.seach_device_btn));
        assertEquals(string(R.string.stop_seach), button());
        // Restarting the scan keeps the two devices already found; 11 seconds later the scan ends
        // by itself and the button reads search again.
        assertEquals(2, list.getAdapter().getCount());
        idle(11);
        assertEquals(string(R.string.seach_device), button());
    }

    @Test
    public void tappingAnotherDeviceSwitchesTheMainScreenToIt() {
        open();
        BluetoothGatt old = link(MAC);
        // Row 1 is Boat; after two quick taps the latest toast must be the wait message.
        list.performItemClick(null, 1, 1);
        list.performItemClick(null, 1, 1);
        assertEquals(string(R.string.conning_wait), toast());
        idle(1);
        assertFalse(bms.isConnected());
        assertTrue(boat.isConnected());
        assertEquals(BOAT, BmsDevice.macAddress);
        assertTrue(rows(), rows().contains("SBBMS-Boat " + BOAT + " Connected;"));
        // the old link's end is told late, after the new link is up
        shadowOf(old).getGattCallback().onConnectionStateChange(old, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
        // The late disconnect of the old link must not tear down the new Boat link.
        idle(0.5);
        assertTrue(boat.isConnected());

        devices.finish();
        // Hands the search screen's cancelled result to the main screen, as the system would,
        // before the main screen resumes.
        shadowOf(main.get()).receiveResult(devices.getIntent(), Activity.RESULT_CANCELED, null);
        backToMain();
        MainActivity activity = main.get();
        assertEquals("13.20V", value(activity, R.id.item_v));
        assertEquals("SBBMS-Boat", text(activity, R.id.title_tv));
    }

    @Test
    public void closedSearchLeavesTheLinkToTheMainScreen() {
        open();
        devices.finish();
        // Unlike the switch test, this one fully destroys the search screen, so it cannot react to
        // the failure that follows.
        screen.pause().stop().destroy();
        shadowOf(main.get()).receiveResult(devices.getIntent(), Activity.RESULT_CANCELED, null);
        backToMain();
        ShadowToast.reset();
        BluetoothGatt gatt = link(MAC);
        shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, 133, BluetoothProfile.STATE_DISCONNECTED);
        idle(0.5);
        // Exactly one toast shows that only the main screen reports the failed link.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(string(R.string.conn_err_reconn), toast());
    }

    @Test
    public void renameTheConnectedDevice() {
        open();
        // A long press on row 0, the connected device, opens the rename dialog with the fixed
        // SBBMS prefix.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        Dialog rename = dialog();
        assertEquals("SBBMS", text(rename, R.id.prefix_tv));
        click(rename.findViewById(R.id.dialog_sure));
        assertEquals(string(R.string.rename_cant_emp), toast());
        // An 11-character suffix is refused as too long while the 5-character -Shed passes, and a
        // refused name keeps the dialog open.
        type(rename, R.id.dialog_rename, "-Workshop12");
        click(rename.findViewById(R.id.dialog_sure));
        assertEquals(string(R.string.name_is_long), toast());
        assertTrue(rename.isShowing());
        type(rename, R.id.dialog_rename, "-Shed");
        click(rename.findViewById(R.id.dialog_sure));
        assertFalse(rename.isShowing());
        assertEquals("SBBMS-Shed", bms.name);
        // The rename drops the link, so the row shows the new name with its rssi; a second later
        // Boat is listed again as well.
        assertFalse(bms.isConnected());
        assertTrue(rows(), rows().contains("SBBMS-Shed " + MAC + " -60;"));
        idle(1);
        assertTrue(rows(), rows().contains("SBBMS-Boat " + BOAT + " -70;"));
    }
}
