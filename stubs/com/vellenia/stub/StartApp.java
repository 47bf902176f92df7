// The start command: Robolectric, the app's host here, runs the launcher activity with the simulated BMS.
package com.vellenia.stub;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.lang.reflect.Field;

/**
 * The start command (not a test: its name does not end in Test):
 * mvn -q test -Dtest=StartApp 2>/dev/null
 * Robolectric is the app's host here. With Bluetooth on, the permissions granted and the
 * simulated BMS in range, it starts the manifest's launcher activity, lets it run a few simulated
 * seconds, prints what the main screen shows and writes it to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION);
        SimulatedBms.inRange("C4:7F:51:0A:12:34", "SBBMS-Garage", -60);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS);

        View root = activity.getWindow().getDecorView();
        System.out.println("== " + launcher.getSimpleName());
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture: target/main-screen.png");
    }

    /** One line per visible row: its texts, selected images as [on] or [off], and the gauge. */
    private static void print(View view) throws Exception {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getClass().getSimpleName().equals("SocView")) {
            System.out.println("SOC " + field(view, "currPer") + "%  " + field(view, "name")
                    + ((boolean) field(view, "conn") ? " (connected)" : " (not connected)"));
            return;
        }
        if (view instanceof ViewGroup && hasRows((ViewGroup) view)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
            return;
        }
        StringBuilder line = new StringBuilder();
        collect(view, line);
        if (line.toString().trim().length() > 0) {
            System.out.println(line.toString().trim());
        }
    }

    /** A group lays out rows when it holds a vertical list or a further group with groups. */
    private static boolean hasRows(ViewGroup group) {
        if (group instanceof android.widget.LinearLayout
                && ((android.widget.LinearLayout) group).getOrientation() == android.widget.LinearLayout.VERTICAL
                && group.getChildCount() > 1) {
            return true;
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).getClass().getSimpleName().equals("SocView")) {
                return true;
            }
        }
        return group.getChildCount() == 1 && group.getChildAt(0) instanceof ViewGroup;
    }

    private static void collect(View view, StringBuilder line) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            line.append(((TextView) view).getText()).append("  ");
        } else if (view instanceof ImageView && view.isClickable()) {
            line.append(view.isSelected() ? "[on]  " : "[off]  ");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), line);
            }
        }
    }

    private static Object field(Object object, String name) throws Exception {
        Field field = object.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(object);
    }
}
