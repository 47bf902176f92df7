/*
 * Drives the settings screens against the simulated BMS and checks both what they show and what
 * the BMS stores under each tag, in mV, mAh, mA or °C. openSettings passes the password dialog to
 * reach the full parameter list, and openBaseSettings opens the base settings straight from the
 * menu. Both keep the screen's controller in screen so a test can end with closeStopsPolling.
 * Stored values are checked right after a dialog confirms, and the screen is checked again only
 * after idle lets the looper run.
 */
package com.vellenia.sbs_bms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.vellenia.sbs_bms.activity.SettingActivity;
import com.vellenia.sbs_bms.activity.SettingBaseActivity;
import com.vellenia.sbs_bms.dialog.MessageDialog;
import com.vellenia.sbs_bms.dialog.SettingInputDialog;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class SettingsTest extends BmsTestCase {
    /**
     * Controller of the settings screen opened last, set by openSettings or openBaseSettings.
     */
    private ActivityController<? extends Activity> screen;

    private SettingActivity openSettings() {
        startMain();
        menu(R.id.setting);
        // 123456 matches the simulated BMS's default password.
        type(dialog(), R.id.dialog_pwd, "123456");
        click(dialog().findViewById(R.id.dialog_sure));
        ActivityController<SettingActivity> settings = follow(main.get(), SettingActivity.class);
        screen = settings;
        return settings.get();
    }

    private SettingBaseActivity openBaseSettings() {
        startMain();
        menu(R.id.setting_base);
        ActivityController<SettingBaseActivity> base = follow(main.get(), SettingBaseActivity.class);
        screen = base;
        return base.get();
    }

    /**
     * Reads the range hint an input dialog shows in dialog_input.
     */
    private static String hint(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.dialog_input)).getHint().toString();
    }

    @Test
    public void settingsShowEveryParameterInSections() {
        SettingActivity settings = openSettings();
        // From the factory defaults: C0 3650 mV shows 3.65V and C2 29200 mV shows 29.2V, with
        // trailing zeros dropped. DM and FM, 100000 and 98000 mAh, show 100AH and 98AH. B2 2000 mA
        // is 2A and CA 20000 mV is 20V.
        assertEquals("3.65V", value(settings, R.id.item_gc_single_v));
        assertEquals("29.2V", value(settings, R.id.item_gc_group_v));
        assertEquals("55°C", value(settings, R.id.item_cd_high_t));
        assertEquals("0°C", value(settings, R.id.item_cd_low_t));
        assertEquals("2.5V", value(settings, R.id.item_gf_single_v));
        assertEquals("-20°C", value(settings, R.id.item_fd_low_t));
        assertEquals("-15°C", value(settings, R.id.item_fd_low_hf_t));
        assertEquals("100AH", value(settings, R.id.item_ah_sj));
        assertEquals("98AH", value(settings, R.id.item_ah_cm));
        assertEquals("2A", value(settings, R.id.item_gj_full_a));
        assertEquals("20V", value(settings, R.id.item_gj_low_v));

        // The charge section starts open and the discharge section closed. Clicking a header
        // toggles its items and its arrow's selected state.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.cd_items_ll).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.fd_items_ll).getVisibility());
        click(settings.findViewById(R.id.fd_setting_ll));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.fd_items_ll).getVisibility());
        assertTrue(settings.findViewById(R.id.fd_setting_iv).isSelected());
        click(settings.findViewById(R.id.cd_setting_ll));
        assertEquals(View.GONE, settings.findViewById(R.id.cd_items_ll).getVisibility());
        assertFalse(settings.findViewById(R.id.cd_setting_iv).isSelected());
    }

    @Test
    public void editingAValueWithinItsRange() {
        SettingActivity settings = openSettings();
        click(settings.findViewById(R.id.item_gc_single_v));
        Dialog edit = dialog();
        // The hint's lower bound 3.45V matches C1's default 3450 mV. 5.5 lies above the 5.00V top
        // and is refused with content_err.
        assertEquals("3.45V~5.00V", hint(edit));
        type(edit, R.id.dialog_input, "5.5");
        click(edit.findViewById(R.id.dialog_sure));
        assertEquals(string(R.string.content_err), toast());
        // within the item's own 2..5 but below its recovery value
        type(edit, R.id.dialog_input, "3.2");
        click(edit.findViewById(R.id.dialog_sure));
        // The refused value leaves C0 at 3650 and the dialog open for another try.
        assertEquals(3650, (int) bms.settings.get("C0"));
        type(edit, R.id.dialog_input, "3.7");
        click(edit.findViewById(R.id.dialog_sure));
        // 3.7 is stored as 3700 mV under C0 as soon as it is confirmed, and the dialog closes. The
        // item shows 3.7V only after the looper runs.
        assertEquals(3700, (int) bms.settings.get("C0"));
        assertEquals(string(R.string.setting_secc), toast());
        assertFalse(edit.isShowing());
        idle(2);
        assertEquals("3.7V", value(settings, R.id.item_gc_single_v));

        click(settings.findViewById(R.id.item_cd_high_t));
        SettingInputDialog temperature = (SettingInputDialog) dialog();
        // The temperature dialog edits through its tsbv control rather than text, which starts at
        // 50 here. Setting 70 stores 70 under C4.
        assertEquals(50, temperature.tsbv.getCurrValue());
        temperature.tsbv.setCurrValue(70);
        click(temperature.findViewById(R.id.dialog_sure));
        assertEquals(70, (int) bms.settings.get("C4"));
        idle(2);
        assertEquals("70°C", value(settings, R.id.item_cd_high_t));
        closeStopsPolling(screen);
    }

    @Test
    public void baseSettingsShowAndWriteTheirValues() {
        SettingBaseActivity base = openBaseSettings();
        // a_zero_static_value shows the reported current, 1500 mA as 1.5A, and SM of 30 shows
        // 30mins.
        assertEquals("1.5A", value(base, R.id.a_zero_static_value));
        assertEquals("30mins", value(base, R.id.seelp_time));
        assertEquals("100AH", value(base, R.id.item_ah_sj));

        click(base.findViewById(R.id.item_ah_cm));
        // Cancelling leaves the capacity as it was; the dialog opened later still holds 98.0.
        click(dialog().findViewById(R.id.dialog_cancel));
        click(base.findViewById(R.id.seelp_time));
        Dialog sleep = dialog();
        assertTrue(sleep.isShowing());
        // A sleep time of 5 is refused and 45 accepted, which closes the dialog.
        type(sleep, R.id.dialog_input1, "5");
        click(sleep.findViewById(R.id.dialog_sure));
        assertEquals(string(R.string.content_err), toast());
        type(sleep, R.id.dialog_input1, "45");
        click(sleep.findViewById(R.id.dialog_sure));
        assertFalse(sleep.isShowing());
        idle(3);
        assertEquals("45mins", value(base, R.id.seelp_time));

        click(base.findViewById(R.id.item_ah_cm));
        Dialog capacity = dialog();
        // The capacity dialog is pre-filled from FM, 98000 mAh as 98.0. 1200 is refused, and 120.5
        // is stored as 120500 mAh.
        assertEquals("98.0", text(capacity, R.id.dialog_input));
        type(capacity, R.id.dialog_input, "1200");
        click(capacity.findViewById(R.id.dialog_sure));
        assertEquals(string(R.string.content_err), toast());
        type(capacity, R.id.dialog_input, "120.5");
        click(capacity.findViewById(R.id.dialog_sure));
        assertEquals(120500, (int) bms.settings.get("FM"));
        // The shown current is current plus calibration, so raising the current to 2500 mA shows
        // 2.5A.
        bms.current = 2500;
        idle(3);
        assertEquals("120.5AH", value(base, R.id.item_ah_cm));
        assertEquals("2.5A", value(base, R.id.a_zero_static_value));

        click(base.findViewById(R.id.a_jiaozhun_fd));
        Dialog discharge = dialog();
        // The discharge calibration refuses the positive 5. Entering -2 sets calibration to -2000
        // - 2500 = -4500, so the BMS reports -2000 mA, shown as -2A.
        type(discharge, R.id.dialog_input1, "5");
        click(discharge.findViewById(R.id.dialog_sure));
        assertEquals(string(R.string.content_err), toast());
        type(discharge, R.id.dialog_input1, "-2");
        click(discharge.findViewById(R.id.dialog_sure));
        idle(2);
        assertEquals("-2A", value(base, R.id.a_zero_static_value));
    }

    @Test
    public void confirmedCommands() {
        // A sleep time of 0 shows as --, and a design capacity of 120000 mAh as 120AH.
        bms.settings.put("SM", 0);
        bms.settings.put("DM", 120000);
        SettingBaseActivity base = openBaseSettings();
        assertEquals("--", value(base, R.id.seelp_time));
        assertEquals("120AH", value(base, R.id.item_ah_sj));
        click(base.findViewById(R.id.a_zero_static));
        assertEquals(string(R.string.a_zero_static), text(dialog(), R.id.dialog_message));
        // Until the dialog is confirmed nothing is sent and the report is still 1500. Confirming
        // sets calibration to -1500, so the report becomes 0. It is checked without idle because
        // the BMS acts on each write as it is made.
        assertEquals(1500, bms.current + bms.calibration);
        click(dialog().findViewById(R.id.dialog_sure));
        assertEquals(0, bms.current + bms.calibration);
        assertFalse(dialog().isShowing());

        // Bit 1 stays set until the reset is confirmed; DC then clears every flag.
        bms.protection = 1 << 1;
        click(base.findViewById(R.id.reset_onoff));
        assertEquals(2, bms.protection);
        click(dialog().findViewById(R.id.dialog_sure));
        assertEquals(0, bms.protection);

        click(base.findViewById(R.id.store_onoff));
        // The storage warning carries an image in its first two characters. Confirming toggles
        // storage on, which also switches the charge MOS off.
        assertTrue(((Spanned) ((TextView) dialog().findViewById(R.id.dialog_message)).getText())
                .getSpans(0, 2, ImageSpan.class).length == 1);
        click(dialog().findViewById(R.id.dialog_sure));
        assertTrue(bms.storage);
        assertFalse(bms.chargeMos);

        // A changed C0 returns to 3650 on factory reset. SM and DM show their defaults, 30 and
        // 100000, once the looper runs.
        bms.settings.put("C0", 3500);
        click(base.findViewById(R.id.reset_factory));
        click(dialog().findViewById(R.id.dialog_sure));
        assertEquals(3650, (int) bms.settings.get("C0"));
        idle(3);
        assertEquals("30mins", value(base, R.id.seelp_time));
        assertEquals("100AH", value(base, R.id.item_ah_sj));
    }

    @Test
    public void socResetIsRefusedWhileCurrentFlows() {
        // With the default 1500 mA flowing, the BMS refuses the SOC reset. The app then shows a
        // single-button warning with one image, and the SOC stays at 80.
        SettingBaseActivity base = openBaseSettings();
        click(base.findViewById(R.id.guoliu_reset));
        assertEquals(string(R.string.reset_dailog_message), text(dialog(), R.id.dialog_message));
        click(dialog().findViewById(R.id.dialog_sure));
        MessageDialog warning = (MessageDialog) dialog();
        assertTrue(warning.isShowing());
        CharSequence message = ((TextView) warning.findViewById(R.id.dialog_message)).getText();
        assertEquals(string(R.string.reset_dailog_fail_message), message.toString());
        assertEquals(1, ((Spanned) message).getSpans(0, message.length(), ImageSpan.class).length);
        assertEquals(View.GONE, warning.findViewById(R.id.dialog_cancel).getVisibility());
        click(warning.findViewById(R.id.dialog_sure));
        assertFalse(warning.isShowing());
        assertEquals(80, bms.soc);

        // At zero current the SOC is set from the pack voltage: (26566 - 20000) * 100 / (29200 -
        // 20000) = 71.
        bms.current = 0;
        click(base.findViewById(R.id.guoliu_reset));
        Dialog confirm = dialog();
        click(confirm.findViewById(R.id.dialog_sure));
        assertFalse(confirm.isShowing());
        assertEquals(71, bms.soc);

        // refused again, and the screen closes before the warning shows
        bms.current = 1500;
        click(base.findViewById(R.id.guoliu_reset));
        dialog().findViewById(R.id.dialog_sure).performClick();
        idle(0.2);
        closeStopsPolling(screen);
        idle(1);
        // The refusal arrives after the screen has closed, and the last dialog must not be left
        // showing.
        assertFalse(dialog().isShowing());
    }
}
