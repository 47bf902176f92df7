// STAND-IN for the battery's BMS (a device): a simulated BMS behind Robolectric's Bluetooth LE shadows.
package com.vellenia.stub;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothLeScanner.ScanParams;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/**
 * STAND-IN for the battery's BMS, a device that is not rebuilt here: a plain simulated BMS behind
 * Robolectric's Bluetooth LE shadows. It advertises its name and the BMS service while not
 * connected, accepts a GATT connection, offers the service with its notify and write
 * characteristics, and answers each command frame the app writes (BmsGattShadow hands them on)
 * from the battery state below, which those commands change. The frame layout is the one
 * BmsDevice documents.
 */
public class SimulatedBms {
    static final UUID SERVICE = UUID.fromString("0000ff00-0000-1000-8000-00805f9b34fb");
    static final UUID NOTIFY = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
    static final UUID WRITE = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");
    static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    static final String PASSWORD = "123456";

    /**
     * Settings by the tag that writes them, with their size in the settings replies; the base
     * settings SM, DM and FM are written by B5.
     */
    static final String[] SETTINGS_1 = {"DM:3", "FM:3", "C0:2", "C1:2", "C2:3", "C3:3", "C4:1", "C5:1", "C6:1", "C7:1"};
    static final String[] SETTINGS_2 = {"C8:2", "C9:2", "CA:3", "CB:3", "CC:1", "CD:1", "CE:1", "CF:1",
            "B2:3", "B3:3", "B4:3", "B6:3", "SM:2"};
    /** The base settings by B5's first byte: sleep minutes, design mAh and full mAh. */
    static final String[] BASE = {"SM", "DM", "FM"};
    static final int[] DEFAULTS = {100000, 98000, 3650, 3450, 29200, 27600, 55, 50, 0, 5,
            2500, 2800, 20000, 22400, 60, 55, -20, -15, 2000, 25600, 20000, 29200, 30};

    private static final Map<String, SimulatedBms> IN_RANGE = new HashMap<>();

    public final String mac;
    public final BluetoothDevice device;
    public String name;
    public String password = PASSWORD;
    /** Cell voltages, mV. */
    public int[] cells = {3320, 3318, 3325, 3321, 3319, 3322, 3317, 3324};
    /** The current that flows, mA (charging positive); the BMS reports it plus its calibration. */
    public int current = 1500;
    public int calibration;
    public int soc = 80, cycles = 12;
    /** Temperature sensors 1 to 4, null where none is fitted. */
    public Integer[] temperatures = {25, 27, null, null};
    public boolean chargeMos = true, dischargeMos = true, heating, storage;
    /** Protection flags, bit 0 COV to bit 15 BOTD. */
    public int protection;
    public int year = 2024, month = 5, day = 20;
    public final Map<String, Integer> settings = new LinkedHashMap<>();
    /** A silent BMS keeps its link but answers nothing. */
    public boolean silent;

    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic notify;

    /**
     * Puts a BMS in range: from now on it advertises while it is not connected. Bluetooth must be
     * on.
     */
    public static SimulatedBms inRange(String mac, String name, int rssi) {
        SimulatedBms bms = new SimulatedBms(mac, name);
        IN_RANGE.put(mac, bms);
        advertise(bms.device, rssi, true, () -> IN_RANGE.get(mac) == bms && !bms.isConnected());
        return bms;
    }

    /**
     * Another device nearby that advertises no BMS service.
     */
    public static void foreignDevice(String mac, String name, int rssi) {
        BluetoothDevice device = adapter().getRemoteDevice(mac);
        shadowOf(device).setName(name);
        advertise(device, rssi, false, () -> true);
    }

    public static void clear() {
        IN_RANGE.clear();
    }

    private SimulatedBms(String mac, String name) {
        this.mac = mac;
        this.name = name;
        factoryReset();
        device = adapter().getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::accept);
    }

    private static BluetoothAdapter adapter() {
        return RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter();
    }

    /** A scan that starts hears the advertisement at once, a running one about once a second. */
    private static void advertise(BluetoothDevice device, int rssi, boolean bms, BooleanSupplier advertising) {
        ByteArrayOutputStream adv = new ByteArrayOutputStream();
        adv.write(new byte[]{2, 0x01, 0x06}, 0, 3);
        byte[] name = device.getName().getBytes(StandardCharsets.US_ASCII);
        adv.write(name.length + 1);
        adv.write(0x09);
        adv.write(name, 0, name.length);
        if (bms) {
            adv.write(new byte[]{3, 0x03, 0x00, (byte) 0xFF}, 0, 4);
        }
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(adv.toByteArray()), rssi,
                SystemClock.elapsedRealtimeNanos());
        shadowOf(adapter().getBluetoothLeScanner()).addScanResult(result);
        repeat(result, advertising);
    }

    private static void repeat(ScanResult result, BooleanSupplier advertising) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            BluetoothLeScanner scanner = adapter().getBluetoothLeScanner();
            if (scanner != null && advertising.getAsBoolean()) {
                for (ScanParams scan : shadowOf(scanner).getActiveScans()) {
                    if (scan.scanCallback() != null && (scan.scanFilters().isEmpty()
                            || scan.scanFilters().stream().anyMatch(filter -> filter.matches(result)))) {
                        scan.scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
                    }
                }
            }
            repeat(result, advertising);
        }, 1000);
    }

    /** The app's connectGatt reached this BMS: it offers its service and connects shortly after. */
    private void accept(BluetoothGatt newGatt) {
        gatt = newGatt;
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        notify = new BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        notify.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        service.addCharacteristic(new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(notify);
        later(() -> shadowOf(newGatt).notifyConnection(mac));
    }

    /** The link drops, as when the battery goes out of range; then it advertises again. */
    public void dropLink() {
        if (gatt != null && shadowOf(gatt).isConnected()) {
            shadowOf(gatt).notifyDisconnection(mac);
        }
    }

    public boolean isConnected() {
        return gatt != null && shadowOf(gatt).isConnected();
    }

    public void factoryReset() {
        settings.clear();
        for (int i = 0; i < DEFAULTS.length; i++) {
            String[] entry = (i < SETTINGS_1.length ? SETTINGS_1[i] : SETTINGS_2[i - SETTINGS_1.length]).split(":");
            settings.put(entry[0], DEFAULTS[i]);
        }
        password = PASSWORD;
    }

    public int voltage() {
        int sum = 0;
        for (int cell : cells) {
            sum += cell;
        }
        return sum;
    }

    /** Called by BmsGattShadow with each frame the app writes. */
    static void received(BluetoothGatt from, byte[] frame) {
        SimulatedBms bms = IN_RANGE.get(from.getDevice().getAddress());
        if (bms != null && from == bms.gatt && !bms.silent) {
            bms.command(frame);
        }
    }

    private void command(byte[] frame) {
        if (frame.length < 4 || (frame[0] & 0xFF) != 0xDD || crc(frame, frame.length - 1) != (frame[frame.length - 1] & 0xFF)) {
            return;
        }
        String tag = String.format("%02X", frame[1] & 0xFF);
        Reader in = new Reader(frame);
        Frame out = new Frame(tag);
        switch (tag) {
            case "A0":
                int flags = (chargeMos ? 0x10 : 0) | (dischargeMos ? 0x20 : 0);
                for (int i = 0; i < 4; i++) {
                    flags |= temperatures[i] != null ? 1 << i : 0;
                }
                out.put(voltage(), 3).put(current + calibration, 3).put(settings.get("DM"), 3)
                        .put(cycles, 2).put(soc, 1).put(flags, 1);
                for (Integer t : temperatures) {
                    out.put(t == null ? 0 : t, 1);
                }
                break;
            case "A1":
                out.text(name);
                break;
            case "A2":
                out.put(year, 2).put(month, 1).put(day, 1).put(settings.get("B3"), 3).put(settings.get("FM"), 3)
                        .put(cycles, 2).put(heating ? 1 : 0, 1).put(cells.length, 1);
                for (int cell : cells) {
                    out.put(cell, 2);
                }
                break;
            case "A3":
                out.put(protection, 2);
                break;
            case "A4":
                reply(settingsFrame("A4", SETTINGS_1));
                out = settingsFrame("A5", SETTINGS_2);
                break;
            case "D0":
                in.next(1);
                out.put(password.equals(in.text()) ? 1 : 0, 1);
                break;
            case "D1":
                String old = in.text(), changed = in.text();
                out.put(!password.equals(old) ? 0 : changed.length() != 6 ? 2 : 1, 1);
                if (password.equals(old) && changed.length() == 6) {
                    password = changed;
                }
                break;
            case "D2":
                name = in.text();
                shadowOf(device).setName(name);
                out.put(1, 1);
                break;
            case "D3":
                later(this::dropLink);
                return;
            case "D4":
                chargeMos = in.next(1) == 1;
                out.put(1, 1);
                break;
            case "D5":
                dischargeMos = in.next(1) == 1;
                out.put(1, 1);
                break;
            case "D8":
            case "D9":
            case "E0":
            case "E1":
                calibration = in.signed(3) - current;
                out.put(1, 1);
                break;
            case "DA":
                // the SOC is set again from the pack voltage between the empty and full voltages
                if (current == 0) {
                    int empty = settings.get("B4"), full = settings.get("B6");
                    soc = Math.max(0, Math.min(100, (voltage() - empty) * 100 / (full - empty)));
                }
                out.put(current == 0 ? 1 : 0, 1);
                break;
            case "DB":
                storage = !storage;
                chargeMos &= !storage;
                dischargeMos &= !storage;
                out.put(1, 1);
                break;
            case "DC":
                protection = 0;
                out.put(1, 1);
                break;
            case "B5":
                settings.put(BASE[in.next(1)], in.signed(3));
                out.put(1, 1);
                break;
            case "DE":
                factoryReset();
                out.put(1, 1);
                break;
            default:
                Integer size = size(tag);
                if (size == null) {
                    out.put(0, 1);
                } else {
                    settings.put(tag, in.signed(size));
                    out.put(1, 1);
                }
        }
        reply(out);
    }

    private static Integer size(String tag) {
        for (String entry : SETTINGS_1) {
            if (entry.startsWith(tag)) return Integer.parseInt(entry.substring(3));
        }
        for (String entry : SETTINGS_2) {
            if (entry.startsWith(tag)) return Integer.parseInt(entry.substring(3));
        }
        return null;
    }

    private Frame settingsFrame(String tag, String[] entries) {
        Frame frame = new Frame(tag);
        for (String entry : entries) {
            frame.put(settings.get(entry.substring(0, 2)), Integer.parseInt(entry.substring(3)));
        }
        return frame;
    }

    /** Notifies a reply a little later, as a real link would, if the link is still up. */
    private void reply(Frame frame) {
        final byte[] value = frame.bytes();
        final BluetoothGatt link = gatt;
        later(() -> {
            if (link == gatt && shadowOf(link).isConnected()) {
                notify.setValue(value);
                shadowOf(link).getGattCallback().onCharacteristicChanged(link, notify, value);
            }
        });
    }

    private static void later(Runnable runnable) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, 20);
    }

    /** CRC-8, polynomial 0x8C (reflected 0x31), start 0, over the first length bytes. */
    static int crc(byte[] data, int length) {
        int crc = 0;
        for (int i = 0; i < length; i++) {
            crc ^= data[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 1) != 0 ? (crc >> 1) ^ 0x8C : crc >> 1;
            }
        }
        return crc;
    }

    /** A reply being built: "DD", tag, little-endian numbers, padding to 3 bytes, CRC. */
    static class Frame {
        private final ByteArrayOutputStream content = new ByteArrayOutputStream();
        private final int tag;

        Frame(String tag) {
            this.tag = Integer.parseInt(tag, 16);
        }

        Frame put(int value, int size) {
            for (int i = 0; i < size; i++) {
                content.write(value >> (8 * i));
            }
            return this;
        }

        Frame text(String s) {
            byte[] bytes = s.getBytes(StandardCharsets.US_ASCII);
            put(bytes.length, 1);
            content.write(bytes, 0, bytes.length);
            return this;
        }

        byte[] bytes() {
            while (content.size() < 3) {
                content.write(0);
            }
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            frame.write(0xDD);
            frame.write(tag);
            frame.write(content.toByteArray(), 0, content.size());
            frame.write(crc(frame.toByteArray(), frame.size()));
            return frame.toByteArray();
        }
    }

    /** Reads a command's content. */
    static class Reader {
        private final byte[] frame;
        private int pos = 2;

        Reader(byte[] frame) {
            this.frame = frame;
        }

        int next(int size) {
            int value = 0;
            for (int i = 0; i < size; i++) {
                value |= (frame[pos++] & 0xFF) << (8 * i);
            }
            return value;
        }

        int signed(int size) {
            return next(size) << (32 - 8 * size) >> (32 - 8 * size);
        }

        String text() {
            int length = next(1);
            String s = new String(frame, pos, length, StandardCharsets.US_ASCII);
            pos += length;
            return s;
        }
    }
}
