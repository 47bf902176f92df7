package com.vellenia.sbs_bms;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.vellenia.blelibrary.BleManager;
import com.vellenia.blelibrary.DeviceConnectedBus;
import com.vellenia.sbs_bms.activity.MainActivity;
import com.vellenia.sbs_bms.bean.BmsDevice;
import com.vellenia.stub.SimulatedBms;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/**
 * Bluetooth on, permissions granted and one simulated BMS in range; helpers to drive the screens
 * as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BmsTestCase {
    protected static final String MAC = "C4:7F:51:0A:12:34";
    protected Application app;
    protected SimulatedBms bms;
    protected ActivityController<MainActivity> main;

    @Before
    public void setUpBluetooth() throws Exception {
        for (Class<?> single : new Class<?>[]{BleManager.class, DeviceConnectedBus.class}) {
            Field instance = single.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        BmsDevice.macAddress = "";
        SimulatedBms.clear();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        bms = firstInRange();
    }

    /** The BMS in range when the test starts. */
    protected SimulatedBms firstInRange() {
        return SimulatedBms.inRange(MAC, "SBBMS-Garage", -60);
    }

    /** Starts the main screen and lets it connect and poll. */
    protected MainActivity startMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle(4);
        return main.get();
    }

    /** The link of the device held under that MAC. */
    protected BluetoothGatt link(String mac) {
        return DeviceConnectedBus.getInstance(app).getDevice(mac).getBluetoothGatt();
    }

    protected static void idle(double seconds) {
        ShadowLooper.idleMainLooper((long) (seconds * 1000), TimeUnit.MILLISECONDS);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The value shown by a row view (TableItemView, SettingItemView...). */
    protected static String value(Activity activity, int row) {
        return ((TextView) activity.findViewById(row).findViewById(R.id.item_text)).getText().toString();
    }

    protected static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    protected static void type(Dialog dialog, int id, String s) {
        ((EditText) dialog.findViewById(id)).setText(s);
    }

    protected static void type(Activity activity, int id, String s) {
        ((EditText) activity.findViewById(id)).setText(s);
    }

    protected static void click(View view) {
        assertNotNull(view);
        view.performClick();
        idle(1);
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected String string(int id) {
        return app.getString(id);
    }

    /** Opens the main screen's menu and taps one of its rows. */
    protected void menu(int row) {
        click(main.get().findViewById(R.id.more_img));
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        click(popup.getContentView().findViewById(row));
    }

    /** Follows the activity the screen started last; the screen below stops. */
    protected <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        if (main != null && from == main.get()) {
            main.pause().stop();
        }
        ActivityController<T> next = Robolectric.buildActivity(type, intent).setup();
        idle(2);
        return next;
    }

    /** Closes a screen as back does; nothing of it goes on polling. */
    protected static void closeStopsPolling(ActivityController<?> screen) {
        screen.get().finish();
        screen.pause().stop().destroy();
        assertFalse(((Handler) ReflectionHelpers.getField(screen.get(), "handler")).hasMessages(0));
    }

    /** Back on the main screen after a screen above it closed. */
    protected void backToMain() {
        main.restart().start().resume();
        idle(2);
    }
}
