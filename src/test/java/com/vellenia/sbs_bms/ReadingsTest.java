/*
 * Drives the app's reading screens against the simulated BMS and checks what their views show.
 * Most tests open the main screen with startMain, change fields of bms, let the looper run with
 * idle so fresh replies arrive, and read the views again. The detail, protection and command-log
 * screens are reached from the main menu through menu and follow, and each one is closed with
 * closeStopsPolling. Separate cases cover layout on a dense screen, a corrupt notification and
 * screens opened with no device.
 */
package com.vellenia.sbs_bms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGatt;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.vellenia.blelibrary.DeviceConnectedBus;
import com.vellenia.sbs_bms.activity.CmdLogActivity;
import com.vellenia.sbs_bms.activity.DetailActivity;
import com.vellenia.sbs_bms.activity.MainActivity;
import com.vellenia.sbs_bms.activity.ProtectionActivity;
import com.vellenia.sbs_bms.bean.BmsDevice;
import com.vellenia.sbs_bms.view.SocView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

public class ReadingsTest extends BmsTestCase {

    @Test
    public void mainScreenShowsTheStatusAndFollowsTheBattery() {
        // Expected values come from the battery defaults. The eight cells sum to 26566 mV, shown
        // as 26.57V. The 1500 mA current is 1.50A, and design capacity DM of 100000 mAh is
        // 100.00AH. No third sensor is fitted, so its flag bit is clear and item_t3 is hidden.
        MainActivity activity = startMain();
        SocView soc = activity.findViewById(R.id.soc_view);
        assertEquals("SBBMS-Garage", text(activity, R.id.title_tv));
        assertEquals("SBBM", ReflectionHelpers.getField(soc, "name"));
        assertEquals(80, (int) ReflectionHelpers.getField(soc, "currPer"));
        assertEquals("26.57V", value(activity, R.id.item_v));
        assertEquals("1.50A", value(activity, R.id.item_a));
        assertEquals("100.00AH", value(activity, R.id.item_ah));
        assertEquals("12", value(activity, R.id.item_loop));
        assertEquals("25°C", text(activity, R.id.tv_t1));
        assertEquals("27°C", text(activity, R.id.tv_t2));
        assertEquals(View.GONE, activity.findViewById(R.id.item_t3).getVisibility());
        // The selected charge MOS icon mirrors chargeMos, which starts on.
        assertTrue(activity.findViewById(R.id.cd_mos_img).isSelected());

        // Negative current is discharge, so -20000 mA must read -20.00A. The temperature -10
        // travels as one byte and only shows as -10°C if the byte is read as signed. A non-null
        // third temperature sets flag bit 2, which makes item_t3 visible.
        bms.current = -20000;
        bms.soc = 64;
        bms.temperatures = new Integer[]{70, -10, 31, null};
        bms.dischargeMos = false;
        idle(2);
        assertEquals("-20.00A", value(activity, R.id.item_a));
        assertEquals(64, (int) ReflectionHelpers.getField(soc, "currPer"));
        assertEquals("70°C", text(activity, R.id.tv_t1));
        assertEquals("-10°C", text(activity, R.id.tv_t2));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.item_t3).getVisibility());
        assertEquals("31°C", text(activity, R.id.tv_t3));
        assertFalse(activity.findViewById(R.id.fd_mos_img).isSelected());
        // The linked name is kept in the BLE_NAME preferences under name_ plus the MAC.
        assertEquals("SBBMS-Garage", app.getSharedPreferences("BLE_NAME", 0).getString("name_" + MAC, null));

        // a new name alone redraws the gauge
        shadowOf(soc).clearWasInvalidated();
        soc.setBle("SBSBM-Van", true);
        assertTrue(shadowOf(soc).wasInvalidated());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void textSizesAreScaledOnceOnADenseScreen() {
        // Built directly rather than through startMain, so only the layout is checked. On xhdpi
        // (density 2) the voltage text must be 24 px. The gauge's percent size must equal the
        // dimension as resolved, which is already in pixels; scaling it again would double it.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView voltage = activity.findViewById(R.id.item_v).findViewById(R.id.item_text);
        assertEquals(24f, voltage.getTextSize(), 0.01f);
        SocView soc = activity.findViewById(R.id.soc_view);
        assertEquals(activity.getResources().getDimension(R.dimen.soc_per_text_size),
                (float) ReflectionHelpers.getField(soc, "soc_per_text_size"), 0.01f);
    }

    @Test
    public void frameWithABadChecksumIsIgnored() {
        MainActivity activity = startMain();
        BmsDevice device = (BmsDevice) DeviceConnectedBus.getInstance(app).getDevice(MAC);
        BluetoothGatt gatt = device.getBluetoothGatt();
        // With the BMS silent, no reply answers the app's polls, so the forged frame below is the
        // only status that arrives.
        bms.silent = true;
        // a status reply of 5 V whose last byte is not its CRC
        byte[] frame = {(byte) 0xDD, (byte) 0xA0, (byte) 0x88, 0x13, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0x00};
        // The frame has the status layout: tag A0, then 0x88 0x13 0x00, which is 5000 mV
        // little-endian. Current, capacity, cycles, SOC, flags and four temperatures follow, 20
        // bytes with the check byte. It is handed straight to the GATT callback as a notification.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt,
                gatt.getService(BmsDevice.SERVICE_UUID).getCharacteristic(BmsDevice.NOTIFY_UUID), frame);
        idle(0.5);
        // The frame is rejected, so the state keeps the 26566 mV read before it and the screen
        // still shows 26.57V.
        assertEquals(26566, device.getBmsDeviceState().curr_MV);
        assertEquals("26.57V", value(activity, R.id.item_v));
    }

    @Test
    public void detailShowsTheParametersAndTheCells() {
        startMain();
        menu(R.id.detail);
        ActivityController<DetailActivity> screen = follow(main.get(), DetailActivity.class);
        DetailActivity detail = screen.get();
        // From the defaults: B3 of 25600 mV shows 25.60V and full capacity FM of 98000 mAh shows
        // 98.00AH. The cells run from 3317 to 3325 mV, a spread of 8 mV shown as 0.008V.
        assertEquals("2024-05-20", text(detail, R.id.detail_date));
        assertEquals("25.60V", text(detail, R.id.detail_sj_v));
        assertEquals("98.00AH", text(detail, R.id.detail_sj_ah));
        assertEquals("12", text(detail, R.id.detail_loop));
        assertEquals(string(R.string.hot_off), text(detail, R.id.detail_hoting_onof));
        assertEquals("3.325V", text(detail, R.id.detail_single_max));
        assertEquals("3.317V", text(detail, R.id.detail_single_min));
        assertEquals("0.008V", text(detail, R.id.detail_single_cha));
        ListView cells = detail.findViewById(R.id.single_lv);
        // Eight cells fill two rows of four, so row 1 starts with the fifth cell, 3319 mV.
        assertEquals(2, cells.getAdapter().getCount());
        View row = cells.getAdapter().getView(1, null, cells);
        assertEquals("3319mV", ((android.widget.TextView) row.findViewById(R.id.item_0).findViewById(R.id.item_text)).getText().toString());

        bms.heating = true;
        // Five cells still take two rows, but the second holds only 3300 mV, so its second slot is
        // invisible. The spread is 3310 - 3290 = 20 mV, shown as 0.02V.
        bms.cells = new int[]{3300, 3310, 3290, 3305, 3300};
        idle(2);
        assertEquals(string(R.string.hot_on), text(detail, R.id.detail_hoting_onof));
        assertEquals("0.02V", text(detail, R.id.detail_single_cha));
        View last = cells.getAdapter().getView(1, null, cells);
        assertEquals(View.INVISIBLE, last.findViewById(R.id.item_1).getVisibility());
        closeStopsPolling(screen);
    }

    @Test
    public void screensWithoutADeviceClose() {
        // Opened without startMain, so no device is linked and each screen finishes at once. The
        // detail screen also toasts device_unlink.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class).setup().get();
        assertTrue(detail.isFinishing());
        assertEquals(string(R.string.device_unlink), toast());
        assertTrue(Robolectric.buildActivity(ProtectionActivity.class).setup().get().isFinishing());
    }

    @Test
    public void protectionShowsEachFlag() {
        startMain();
        // Bits 0, 11 and 15 enable COV, SCD and BOTD while the other flags stay disabled. Later,
        // bit 12 alone turns COV off and OVP on once the looper runs.
        bms.protection = 1 | 1 << 11 | 1 << 15;
        menu(R.id.ptetection_status);
        ActivityController<ProtectionActivity> screen = follow(main.get(), ProtectionActivity.class);
        ProtectionActivity protection = screen.get();
        assertTrue(protection.findViewById(R.id.cov).isEnabled());
        assertTrue(protection.findViewById(R.id.scd).isEnabled());
        assertTrue(protection.findViewById(R.id.botd).isEnabled());
        assertFalse(protection.findViewById(R.id.socc).isEnabled());
        assertFalse(protection.findViewById(R.id.ovp).isEnabled());
        bms.protection = 1 << 12;
        idle(2);
        assertFalse(protection.findViewById(R.id.cov).isEnabled());
        assertTrue(protection.findViewById(R.id.ovp).isEnabled());
        closeStopsPolling(screen);
    }

    @Test
    public void commandLogShowsEachWriteNewestFirst() {
        MainActivity activity = startMain();
        // Both MOS switches start on, so each click sends an off command: tag D4 for charge, D5
        // for discharge. Each has value 0, is padded to three content bytes and ends with a check
        // byte that the regex leaves open.
        click(activity.findViewById(R.id.cd_mos_img));
        click(activity.findViewById(R.id.fd_mos_img));
        menu(R.id.cmd_log);
        ActivityController<CmdLogActivity> screen = follow(main.get(), CmdLogActivity.class);
        CmdLogActivity log = screen.get();
        String[] lines = text(log, R.id.log_tv).split("\n");
        assertEquals(2, lines.length);
        // The newest write comes first. Each line is an HH:mm:ss time, two spaces, a label and the
        // frame in upper-case hex.
        assertTrue(lines[0], lines[0].matches("\\d\\d:\\d\\d:\\d\\d  Discharge MOS off DDD5000000[0-9A-F]{2}"));
        assertTrue(lines[1], lines[1].matches("\\d\\d:\\d\\d:\\d\\d  Charge MOS off DDD4000000[0-9A-F]{2}"));
        closeStopsPolling(screen);
    }
}
