/*
 * Lists nearby battery-management devices found over BLE, connects to the one the user taps, and
 * renames the connected one. A BleCallbackHelper registered with BleManager in onCreate receives
 * scan, connect, disconnect and error events and edits the devices list, which the inner adapter
 * renders and the search box's name filter prunes. The connected device is found through the
 * static BmsDevice.macAddress and DeviceConnectedBus, and is put back at the head of the list each
 * time a scan starts. Scanning begins in onCreate, is toggled by the search button, whose label
 * doubles as the scan state, and stops in finish.
 */
package com.vellenia.sbs_bms.activity;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.vellenia.blelibrary.BleManager;
import com.vellenia.blelibrary.DeviceConnectedBus;
import com.vellenia.blelibrary.base.interfaces.NotificationFilsh;
import com.vellenia.blelibrary.server.BleCallbackHelper;
import com.vellenia.sbs_bms.R;
import com.vellenia.sbs_bms.base.BaseActivity;
import com.vellenia.sbs_bms.bean.BmsDevice;
import com.vellenia.sbs_bms.bean.FullBluetoohDevice;
import com.vellenia.sbs_bms.dialog.RenameDialog;
import com.vellenia.sbs_bms.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class DevicesActivity extends BaseActivity {

    /**
     * Created in initView before the helper is registered, so every notifyDataSetChanged in the
     * callbacks has an adapter to call.
     */
    private BaseAdapter adapter;

    private TextView close_seach_tv;
    private LinearLayout empLL;
    private ListView listView;
    /**
     * Its text is also the scan-state flag: the stop_seach label means a scan is running, and the
     * click handler compares against that text to decide whether to stop or start.
     */
    TextView seach_device_btn;
    private EditText seach_et;
    private SharedPreferenceUtil sharedPreferenceUtil;
    /**
     * Receives all BleManager events for this screen from onCreate until onDestroy unregisters it;
     * each handler updates devices and then refreshes the adapter.
     */
    BleCallbackHelper helper = new BleCallbackHelper() {
        @Override
        public void scanDeviceCallBack(BluetoothDevice device, int rssi, byte[] scanRecord) {
            super.scanDeviceCallBack(device, rssi, scanRecord);
            // Drops weak advertisements: the cutoff is -75 dBm while IS_TESTING is set and -95
            // otherwise, so a device at -80 is listed normally but ignored in testing.
            if (rssi < (BmsDevice.IS_TESTING ? -75 : -95)) {
                return;
            }
            if (!BmsDevice.isLikeName(device.getName())) {
                return;
            }
            // An empty filter accepts every name; otherwise the advertised name must contain the
            // filter text, case-sensitively, e.g. filter "12" keeps a name containing "12".
            if ("".equals(filterName)||device.getName().contains(filterName)) {
            }else {
                return;
            }
            // BluetoothDevice equality compares addresses, so a repeat advertisement only
            // refreshes the stored rssi instead of adding a second row.
            boolean isHave = false;
            for (FullBluetoohDevice dv : devices) {
                if (device.equals(dv.device)) {
                    isHave = true;
                    dv.rssi = rssi;
                    dv.device = device;
                    break;
                }
            }

            if (!isHave) {
                devices.add(new FullBluetoohDevice(device, rssi, scanRecord));
            }
            // The first accepted result swaps the empty placeholder for the list; nothing here
            // switches it back.
            if (listView.getVisibility() == View.GONE) {
                listView.setVisibility(View.VISIBLE);
                empLL.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void connectedSuccessCallBack(BluetoothGatt bluetoochGatt) {
            super.connectedSuccessCallBack(bluetoochGatt);
            // Asks for a 40-byte MTU straight after the link comes up.
            bluetoochGatt.requestMtu(40);
            boolean has = false;
            for (FullBluetoohDevice bt : devices) {
                if (bluetoochGatt.getDevice().getAddress().equals(bt.device.getAddress())) {
                    bt.conned = true;
                    has = true;
                    break;
                }
            }
            // A device connected while absent from the list, for example after filtering or a
            // rescan cleared it, is added with a placeholder rssi of -100 and an empty scan
            // record, so the connected row is always shown.
            if (!has) {
                FullBluetoohDevice f = new FullBluetoohDevice(bluetoochGatt.getDevice(), -100, new byte[0]);
                f.conned = true;
                devices.add(f);
            }
            BmsDevice.macAddress = bluetoochGatt.getDevice().getAddress(); //连接成功马上记录mac地址
            // Wrapping the GATT in a BmsDevice and adding it to the bus is what lets other screens
            // reach it through BmsDevice.macAddress.
            BmsDevice bms = new BmsDevice(getApplicationContext(), bluetoochGatt);
            DeviceConnectedBus.getInstance(DevicesActivity.this).addDevice(bms);

            bms.setNotification(true);
            // The notification-finished listener is set but takes no action.
            bms.setNotificationFilsh(new NotificationFilsh() {
                @Override
                public void notificationFilsh(String s) {

                }
            });
            adapter.notifyDataSetChanged();
        }

        @Override
        public void disConnectedCallBack(BluetoothGatt bluetoochGatt) {
            super.disConnectedCallBack(bluetoochGatt);
            // The device leaves the bus and only its first matching row is removed, so a later
            // scan result can list it again.
            DeviceConnectedBus.getInstance(DevicesActivity.this).removeDevice(bluetoochGatt.getDevice().getAddress());
            for (int i = 0; i < devices.size(); i++) {
                FullBluetoohDevice dv = devices.get(i);
                if (bluetoochGatt.getDevice().getAddress().equals(dv.device.getAddress())) {
                    devices.remove(i);
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void stopScanCallBack(boolean isSuccess) {
            super.stopScanCallBack(isSuccess);
            // Resetting the label makes the next button press start a new scan.
            seach_device_btn.setText(R.string.seach_device);
        }

        @Override
        public void onError(BluetoothGatt bluetoochGatt) {
            super.onError(bluetoochGatt);
            // Both error callbacks only show the connection-failure toast; the list is left as it
            // is.
            Toast.makeText(DevicesActivity.this, getString(R.string.conn_fail), Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onRestartError(BluetoothGatt bluetoochGatt) {
            super.onRestartError(bluetoochGatt);
            Toast.makeText(DevicesActivity.this, getString(R.string.conn_fail), Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Rows shown by the adapter; connected rows have conned set, and the filter never removes
     * them.
     */
    private List<FullBluetoohDevice> devices = new ArrayList<>();

    /**
     * Trimmed search text; an empty string turns name filtering off.
     */
    String filterName = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_devices);

        // A device still connected from an earlier visit is listed straight away with rssi -10 and
        // a null scan record; the adapter shows the connected label in place of its rssi.
        if (!"".equals(BmsDevice.macAddress) && DeviceConnectedBus.getInstance(this).getDevice(BmsDevice.macAddress)!= null) {
            FullBluetoohDevice f = (new FullBluetoohDevice(DeviceConnectedBus.getInstance(this).getDevice(BmsDevice.macAddress).mBluetoothDevice, -10, null));
            f.conned = true;
            devices.add(f);
        }
        sharedPreferenceUtil = new SharedPreferenceUtil(this);
        // initView must run before the callback is registered and the scan starts, because the
        // callbacks use listView, empLL, adapter and seach_device_btn.
        initView();
        BleManager.getInstance(this).registerCallback(helper);

        BleManager.getInstance(this).scanDevice(BmsDevice.uuids);
        seach_device_btn.setText(R.string.stop_seach);
    }

    private void initView() {
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        seach_et = findViewById(R.id.seach_et);

        seach_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so the list is filtered as the user types.
                filterName = s.toString().trim();
                changeFilterName();
            }
        });
        close_seach_tv = findViewById(R.id.close_seach_tv);
        close_seach_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text calls afterTextChanged with an empty filter, which removes
                // nothing; rows filtered out earlier return only through new scan results.
                seach_et.setText("");
            }
        });
        seach_device_btn = findViewById(R.id.seach_device_btn);
        seach_device_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When a scan is running it is stopped; otherwise seachDeviceClick clears the list
                // and starts a new one.
                if (getString(R.string.stop_seach).equals(seach_device_btn.getText().toString())) {
                    BleManager.getInstance(DevicesActivity.this).stopScan();
                    seach_device_btn.setText(R.string.seach_device);
                } else {
                    seach_device_btn.setText(R.string.stop_seach);
                    seachDeviceClick();
                }
            }
        });
        listView = findViewById(R.id.device_lv);
        listView.setDividerHeight(0);
        adapter = new DeviceListAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                Log.e(getClass().getName(), "setOnItemLongClickListener");
                // Only connected rows open the rename dialog; returning true consumes the long
                // press so the item click does not fire as well.
                if (devices.get(i).conned) {
                    rename(devices.get(i).device.getAddress(), devices.get(i).device.getName());
                }
                return true;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Log.e(getClass().getName(), "setOnItemClickListener");
                //蓝牙连接中时提示等待
                if (BleManager.getInstance(DevicesActivity.this).isConnecting()) {
                    Toast.makeText(DevicesActivity.this, getString(R.string.conning_wait), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Tapping the device that is already connected does nothing; tapping another first
                // sends sendDataBreak to the current one, removes it from the bus and clears
                // macAddress, then connects to the new address.
                if(BmsDevice.macAddress != null && DeviceConnectedBus.getInstance(DevicesActivity.this).getDevice(BmsDevice.macAddress)!= null){
                    if(BmsDevice.macAddress.equals(devices.get(i).device.getAddress())){
                        return;
                    }
                    BmsDevice bmsDevice = (BmsDevice)DeviceConnectedBus.getInstance(DevicesActivity.this).getDevice(BmsDevice.macAddress);
                    bmsDevice.sendDataBreak(null);
                    DeviceConnectedBus.getInstance(DevicesActivity.this).removeDevice(bmsDevice.mMac);
                    BmsDevice.macAddress = "";
                }
                seach_device_btn.setText(R.string.seach_device);
                Toast.makeText(DevicesActivity.this, getString(R.string.start_conning), Toast.LENGTH_SHORT).show();
                // The scan is stopped before connecting, and the label was reset to match.
                BleManager.getInstance(DevicesActivity.this).stopScan();
                BleManager.getInstance(DevicesActivity.this).connectDevice(devices.get(i).device.getAddress());
            }
        });
        empLL = findViewById(R.id.emp_ll);
        // Covers the connected row added in onCreate, since no scan result has yet made the list
        // visible.
        if (devices.size() > 0 && listView.getVisibility() == View.GONE) {
            listView.setVisibility(View.VISIBLE);
            empLL.setVisibility(View.GONE);
        }
    }

    /**
     * Walks the list backwards so removing a row does not skip the next one. Connected rows are
     * always kept. With filter "X", rows named "X1" and "Y2" keep "X1" only. Widening the filter
     * later does not bring "Y2" back.
     */
    private void changeFilterName(){
        if(!"".equals(filterName)){
            for(int i = devices.size() - 1;i>=0;i--){
                if(!devices.get(i).conned && !devices.get(i).device.getName().contains(filterName)){
                    devices.remove(i);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void finish() {
        super.finish();
        // Stopping the scan here covers both the back arrow and the system back key; the callback
        // is removed later in onDestroy.
        BleManager.getInstance(this).stopScan();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BleManager.getInstance(this).unRegisterCallback(helper);
    }

    //重命名
    private void rename(final String mac, String nn) {

        // The current name is cut back to the first DEVICE_NAME prefix it starts with; if none
        // matches, the whole name is kept. The dialog is seeded with that prefix, and the typed
        // text is appended to it.
        for(String d: BmsDevice.DEVICE_NAME){
            if(nn.startsWith(d)){
                nn = d;
                break;
            }
        }


        final String finalNn = nn;
        final RenameDialog renameDialog = new RenameDialog(this, nn);
        renameDialog.setSureOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name_mac = renameDialog.dialog_rename.getText().toString().trim();
                if ("".equals(name_mac)) {
                    Toast.makeText(DevicesActivity.this, getString(R.string.rename_cant_emp), Toast.LENGTH_SHORT).show();
                } else {
                    name_mac = finalNn + name_mac;
                    // The limit applies to prefix plus typed text, so with an 8-character prefix
                    // at most 7 characters can be typed.
                    if (name_mac.length() > 15) {
                        Toast.makeText(DevicesActivity.this, getString(R.string.name_is_long), Toast.LENGTH_SHORT).show();
                    } else {
                        // The rename is sent to the device registered under BmsDevice.macAddress.
                        if (DeviceConnectedBus.getInstance(DevicesActivity.this).getDevice(BmsDevice.macAddress) != null) {
                            ((BmsDevice) DeviceConnectedBus.getInstance(DevicesActivity.this).getDevice(BmsDevice.macAddress)).changeName(name_mac, null);
                            Toast.makeText(DevicesActivity.this, getString(R.string.name_changeing), Toast.LENGTH_SHORT).show();
                            try{
                                // Sends changeName, waits 500 ms, sends sendDataBreak, waits
                                // another 500 ms, then rescans; these waits run on the thread
                                // handling the click.
                                Thread.sleep(500);
                            }catch (Exception e){}
                            ((BmsDevice) DeviceConnectedBus.getInstance(DevicesActivity.this).getDevice(BmsDevice.macAddress)).sendDataBreak(null);
                            Toast.makeText(DevicesActivity.this, getString(R.string.rename_secc), Toast.LENGTH_SHORT).show();
                            try{
                                Thread.sleep(500);
                            }catch (Exception e){}
                            // The rescan clears the list and re-adds only a device that is still
                            // on the bus.
                            seachDeviceClick();
                        } else {
                            Toast.makeText(DevicesActivity.this, getString(R.string.device_unlink), Toast.LENGTH_SHORT).show();
                        }
                        // Dismissed after both bus branches; an empty or over-long entry leaves
                        // the dialog open so it can be corrected.
                        renameDialog.dismiss();
                    }
                }
            }
        });
        renameDialog.show();
    }

    /**
     * Clears the list, re-adds the connected device with rssi -10, refreshes, and starts a scan
     * filtered by BmsDevice.uuids. This check tests macAddress against the empty string, not null.
     */
    private void seachDeviceClick(){
                    devices.clear();
                    if (!"".equals(BmsDevice.macAddress) && DeviceConnectedBus.getInstance(DevicesActivity.this).getDevice(BmsDevice.macAddress)!= null) {
                        FullBluetoohDevice f = (new FullBluetoohDevice(DeviceConnectedBus.getInstance(DevicesActivity.this).getDevice(BmsDevice.macAddress).mBluetoothDevice, -10, null));
                        f.conned = true;
                        devices.add(f);
                    }
                    adapter.notifyDataSetChanged();
                    BleManager.getInstance(DevicesActivity.this).scanDevice(BmsDevice.uuids);
    }

    /**
     * Reads devices directly, so each change to the list must be followed by notifyDataSetChanged.
     */
    class DeviceListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return devices.size();
        }

        @Override
        public Object getItem(int i) {
            return devices.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The id is simply the row position.
            return i;
        }


        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A fresh row view is inflated on every call rather than reusing the passed-in view.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_device_lv_item, viewGroup, false);
            ((TextView) view.findViewById(R.id.ble_mac)).setText(devices.get(i).device.getAddress());
            // A name stored in the "BLE_NAME" preferences under "name_" plus the address overrides
            // the advertised name; when none is stored, the device's own name is shown.
            String nameBle = (String) sharedPreferenceUtil.getData("BLE_NAME", "name_" + devices.get(i).device.getAddress(), SharedPreferenceUtil.STRING);
            ((TextView) view.findViewById(R.id.ble_name)).setText(nameBle == null ? devices.get(i).device.getName() : nameBle);
            ((TextView) view.findViewById(R.id.ble_rssi)).setText(devices.get(i).conned ? getString(R.string.conned) : ("" + devices.get(i).rssi));
            return view;
        }
    }

}
