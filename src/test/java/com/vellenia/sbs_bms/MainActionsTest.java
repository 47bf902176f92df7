/*
 * Tests the main screen's actions on the connected BMS: the password gate in front of settings,
 * changing the password, current calibration, the charge and discharge MOS switches, and the about
 * dialog. The last test checks that each of these actions only reports an unlinked device when
 * nothing is connected. The tests rely on 123456 being accepted as the starting password. The
 * password helper always works on the latest dialog, so it can drive dialogs that open one after
 * another.
 */
package com.vellenia.sbs_bms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothManager;

import com.vellenia.sbs_bms.activity.MainActivity;
import com.vellenia.sbs_bms.activity.SettingActivity;
import com.vellenia.sbs_bms.dialog.AboutDialog;
import com.vellenia.sbs_bms.dialog.PwdDialog;
import com.vellenia.sbs_bms.dialog.SettingInputDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MainActionsTest extends BmsTestCase {

    /**
     * Types into whichever dialog is latest and confirms, then idles a second through click.
     */
    private void password(String pwd) {
        type(dialog(), R.id.dialog_pwd, pwd);
        click(dialog().findViewById(R.id.dialog_sure));
    }

    @Test
    public void settingsOpenBehindThePassword() {
        MainActivity activity = startMain();
        menu(R.id.setting);
        Dialog pwd = dialog();
        assertEquals(string(R.string.pwd_title_check), text(pwd, R.id.dialog_title));
        // A wrong password shows an error toast and leaves the dialog open for another try.
        password("000000");
        assertEquals(string(R.string.pwd_err), toast());
        assertTrue(pwd.isShowing());
        password("123456");
        assertFalse(pwd.isShowing());
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void passwordChange() {
        MainActivity activity = startMain();
        menu(R.id.update_pwd);
        Dialog pwd = dialog();
        assertEquals(string(R.string.pwd_title_update), text(pwd, R.id.dialog_title));
        // A 4-digit new password fails the length check even with the right old password; 654321
        // with a wrong old password fails on the old password.
        type(pwd, R.id.dialog_new_pwd, "1234");
        password("123456");
        assertEquals(string(R.string.new_pwd_lenght_fail), toast());
        type(pwd, R.id.dialog_new_pwd, "654321");
        password("111111");
        assertEquals(string(R.string.old_pwd_err), toast());
        password("123456");
        assertEquals(string(R.string.pwd_updat_secc), toast());
        assertFalse(pwd.isShowing());
        // The new password is written to the BMS, and the next settings check accepts it.
        assertEquals("654321", bms.password);

        menu(R.id.setting);
        password("654321");
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void currentCalibrationStaticThenDynamic() {
        MainActivity activity = startMain();
        // Tapping the current row first asks for the password, then shows the static calibration
        // input.
        click(activity.findViewById(R.id.item_a));
        assertTrue(dialog() instanceof PwdDialog);
        password("123456");
        Dialog calibration = dialog();
        assertTrue(calibration instanceof SettingInputDialog);
        assertEquals(string(R.string.jiaozhun_ma), text(calibration, R.id.dialog_title));
        // 2.5 is refused and 1.2 accepted; the row then shows the value with two decimals and A,
        // as 1.20A.
        type(calibration, R.id.dialog_input1, "2.5");
        click(calibration.findViewById(R.id.dialog_sure));
        assertEquals(string(R.string.content_err), toast());
        type(calibration, R.id.dialog_input1, "1.2");
        click(calibration.findViewById(R.id.dialog_sure));
        assertEquals(string(R.string.setting_secc), toast());
        assertFalse(calibration.isShowing());
        assertEquals("1.20A", value(activity, R.id.item_a));

        // Saving the static value opens the dynamic calibration dialog next; it rejects a
        // non-number, accepts a negative value, and shows -12.5 as -12.50A.
        Dialog dynamic = dialog();
        assertEquals(string(R.string.jiaozhun_ma_dongtai), text(dynamic, R.id.dialog_title));
        type(dynamic, R.id.dialog_input1, "x");
        click(dynamic.findViewById(R.id.dialog_sure));
        assertEquals(string(R.string.content_err), toast());
        type(dynamic, R.id.dialog_input1, "-12.5");
        click(dynamic.findViewById(R.id.dialog_sure));
        assertFalse(dynamic.isShowing());
        assertEquals("-12.50A", value(activity, R.id.item_a));
    }

    @Test
    public void mosSwitchesFollowTheBms() {
        MainActivity activity = startMain();
        // Each tap flips the BMS's charge MOS, and the icon's selected state follows it: off after
        // the first tap, on after the second.
        click(activity.findViewById(R.id.cd_mos_img));
        idle(1);
        assertFalse(bms.chargeMos);
        assertFalse(activity.findViewById(R.id.cd_mos_img).isSelected());
        click(activity.findViewById(R.id.cd_mos_img));
        idle(1);
        assertTrue(bms.chargeMos);
        assertTrue(activity.findViewById(R.id.cd_mos_img).isSelected());
        click(activity.findViewById(R.id.fd_mos_img));
        idle(1);
        assertFalse(bms.dischargeMos);
        assertFalse(activity.findViewById(R.id.fd_mos_img).isSelected());
    }

    @Test
    public void aboutShowsNameVersionAndDate() {
        startMain();
        menu(R.id.about_us);
        Dialog about = dialog();
        assertTrue(about instanceof AboutDialog);
        assertEquals(string(R.string.app_name), text(about, R.id.dialog_title));
        // Expects the V prefix on a versionName of 1.0.
        assertEquals("V1.0", text(about, R.id.version_tv));
        assertEquals(string(R.string.public_date), text(about, R.id.public_date_tv));
        click(about.findViewById(R.id.close_iv));
        assertFalse(about.isShowing());
    }

    @Test
    public void withoutADeviceActionsSayUnlinked() {
        // With Bluetooth off nothing connects; the enable request started at launch is taken off
        // the queue so later checks only see new intents.
        shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(false);
        MainActivity activity = startMain();
        shadowOf(activity).getNextStartedActivity();
        // Each of these menu rows must show the unlinked toast and start no screen.
        for (int row : new int[]{R.id.detail, R.id.ptetection_status, R.id.setting, R.id.setting_base, R.id.update_pwd}) {
            ShadowToast.reset();
            menu(row);
            assertEquals(string(R.string.device_unlink), toast());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        ShadowToast.reset();
        click(activity.findViewById(R.id.item_a));
        assertEquals(string(R.string.device_unlink), toast());
        ShadowToast.reset();
        click(activity.findViewById(R.id.cd_mos_img));
        assertEquals(string(R.string.device_unlink), toast());
        // No dialog appears at all, not even the password dialog that tapping the current row
        // opens when a device is linked.
        assertNull(dialog());
    }
}
