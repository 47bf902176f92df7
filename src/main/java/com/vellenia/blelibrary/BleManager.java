package com.vellenia.blelibrary;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;

import com.vellenia.blelibrary.server.BleCallbackInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Scans for, connects to and talks with Bluetooth LE devices. One per process; every event goes
 * to every registered callback, on the main thread.
 */
public class BleManager {
    /**
     * A scan ends by itself after this long, with stopScanCallBack(true).
     */
    private static final long SCAN_TIME_OUT = 10000;
    private static final int STATUS_RESTART = 133;

    private static BleManager instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BleCallbackInterface> callbacks = new CopyOnWriteArrayList<>();
    private UUID[] serviceUuids = new UUID[0];
    private boolean scanning;
    private BluetoothGatt connectingGatt;

    private BleManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized BleManager getInstance(Context context) {
        if (instance == null) {
            instance = new BleManager(context);
        }
        return instance;
    }

    public void registerCallback(BleCallbackInterface callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unRegisterCallback(BleCallbackInterface callback) {
        callbacks.remove(callback);
    }

    /**
     * True from connectDevice until that connection succeeds or fails.
     */
    public boolean isConnecting() {
        return connectingGatt != null;
    }

    /**
     * Scans for devices that advertise one of these services. A scan already running goes on.
     */
    public void scanDevice(UUID[] uuids) {
        serviceUuids = uuids;
        if (scanning) {
            return;
        }
        scanning = true;
        BluetoothLeScanner scanner = getScanner();
        if (scanner != null) {
            List<ScanFilter> filters = new ArrayList<>();
            for (UUID uuid : uuids) {
                filters.add(new ScanFilter.Builder().setServiceUuid(new ParcelUuid(uuid)).build());
            }
            scanner.startScan(filters, new ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), scanCallback);
        }
        // Also while Bluetooth is off, so that the caller can scan again once it is on.
        handler.postDelayed(scanTimeOut, SCAN_TIME_OUT);
    }

    public void stopScan() {
        stopScan(false);
    }

    private void stopScan(boolean isTimeOut) {
        handler.removeCallbacks(scanTimeOut);
        if (!scanning) {
            return;
        }
        scanning = false;
        BluetoothLeScanner scanner = getScanner();
        if (scanner != null) {
            scanner.stopScan(scanCallback);
        }
        for (BleCallbackInterface callback : callbacks) {
            callback.stopScanCallBack(isTimeOut);
        }
    }

    private final Runnable scanTimeOut = new Runnable() {
        @Override
        public void run() {
            stopScan(true);
        }
    };

    /**
     * Connects, discovers the services, and reports connectedSuccessCallBack once one of the
     * scanned services is found.
     */
    public void connectDevice(String mac) {
        BluetoothAdapter adapter = getAdapter();
        BluetoothGatt gatt = adapter == null ? null
                : adapter.getRemoteDevice(mac).connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
        if (gatt == null) {
            for (BleCallbackInterface callback : callbacks) {
                callback.noBluetoothGatt();
            }
            return;
        }
        connectingGatt = gatt;
    }

    private BluetoothAdapter getAdapter() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    private BluetoothLeScanner getScanner() {
        BluetoothAdapter adapter = getAdapter();
        return adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeScanner();
    }

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, final ScanResult result) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!scanning) {
                        return;
                    }
                    byte[] scanRecord = result.getScanRecord() == null ? new byte[0] : result.getScanRecord().getBytes();
                    for (BleCallbackInterface callback : callbacks) {
                        callback.scanDeviceCallBack(result.getDevice(), result.getRssi(), scanRecord);
                    }
                }
            });
        }
    };

    /**
     * Android calls it on a binder thread: each event is handed on from the main thread.
     */
    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, final int status, final int newState) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                        if (!gatt.discoverServices()) {
                            noDiscoverServer(gatt);
                        }
                        return;
                    }
                    if (newState != BluetoothProfile.STATE_DISCONNECTED) {
                        return;
                    }
                    gatt.close();
                    connectionEnded(gatt);
                    for (BleCallbackInterface callback : callbacks) {
                        if (status == STATUS_RESTART) {
                            callback.onRestartError(gatt);
                        } else if (status != BluetoothGatt.GATT_SUCCESS) {
                            callback.onError(gatt);
                        } else {
                            callback.disConnectedCallBack(gatt);
                        }
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt gatt, final int status) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    boolean found = false;
                    for (UUID uuid : serviceUuids) {
                        found |= gatt.getService(uuid) != null;
                    }
                    if (status != BluetoothGatt.GATT_SUCCESS || !found) {
                        noDiscoverServer(gatt);
                        return;
                    }
                    connectionEnded(gatt);
                    for (BleCallbackInterface callback : callbacks) {
                        callback.connectedSuccessCallBack(gatt);
                    }
                }
            });
        }

        @Override
        public void onCharacteristicChanged(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
            final byte[] value = characteristic.getValue().clone();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    BleDevice device = deviceOf(gatt);
                    if (device != null) {
                        device.onValue(value);
                    }
                    for (BleCallbackInterface callback : callbacks) {
                        callback.onCharacteristicChanged(gatt, characteristic);
                    }
                }
            });
        }

        @Override
        public void onDescriptorWrite(final BluetoothGatt gatt, final BluetoothGattDescriptor descriptor, final int status) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    BleDevice device = deviceOf(gatt);
                    if (device != null) {
                        device.onDescriptorWrite(status);
                    }
                    for (BleCallbackInterface callback : callbacks) {
                        callback.onDescriptorWrite(gatt, descriptor, status);
                    }
                }
            });
        }

        @Override
        public void onMtuChanged(final BluetoothGatt gatt, final int mtu, final int status) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (BleCallbackInterface callback : callbacks) {
                        callback.onMtuChanged(gatt, mtu, status);
                    }
                }
            });
        }
    };

    /**
     * The link is up but has none of the scanned services: it is closed.
     */
    private void noDiscoverServer(BluetoothGatt gatt) {
        gatt.close();
        connectionEnded(gatt);
        for (BleCallbackInterface callback : callbacks) {
            callback.noDiscoverServer(gatt);
        }
    }

    /**
     * The connection that connectDevice started has an outcome.
     */
    private void connectionEnded(BluetoothGatt gatt) {
        if (gatt == connectingGatt) {
            connectingGatt = null;
        }
    }

    private BleDevice deviceOf(BluetoothGatt gatt) {
        return DeviceConnectedBus.getInstance(context).getDevice(gatt.getDevice().getAddress());
    }
}
