/*
 * Runs the main screen of a Bluetooth battery-management app. It scans for devices that pass
 * BmsDevice's uuid and name filters, connects to one, and shows that device's voltage, current,
 * capacity, loop count, temperatures, MOS switch states and SOC. Connection events arrive through
 * helper, which is registered once permissions succeed. A successful connection wraps the gatt in
 * a BmsDevice, files it in DeviceConnectedBus under the static BmsDevice.macAddress, and starts a
 * Handler loop that queries status while the screen is visible. Replies come back through
 * bmsBleCallback and redraw the views. Each failure callback clears bmsDevice, blanks the views
 * and starts a new scan.
 */
package com.vellenia.sbs_bms.activity;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.vellenia.blelibrary.BleManager;
import com.vellenia.blelibrary.DeviceConnectedBus;
import com.vellenia.blelibrary.activity.PermissionAppCompatActivity;
import com.vellenia.blelibrary.base.interfaces.NotificationFilsh;
import com.vellenia.blelibrary.server.BleCallbackHelper;
import com.vellenia.sbs_bms.R;
import com.vellenia.sbs_bms.app.App;
import com.vellenia.sbs_bms.bean.BmsDevice;
import com.vellenia.sbs_bms.bean.BmsDeviceState;
import com.vellenia.sbs_bms.dialog.AboutDialog;
import com.vellenia.sbs_bms.dialog.MessageDialog;
import com.vellenia.sbs_bms.dialog.PwdDialog;
import com.vellenia.sbs_bms.dialog.SettingInputDialog;
import com.vellenia.sbs_bms.utils.DisplayUtils;
import com.vellenia.sbs_bms.utils.NumberUtil;
import com.vellenia.sbs_bms.utils.SharedPreferenceUtil;
import com.vellenia.sbs_bms.view.SocView;
import com.vellenia.sbs_bms.view.TableItemView;

import java.util.Set;

/**
 * Scanning starts from onPermissionSuccess, which PermissionAppCompatActivity calls, or from
 * onResume after a trip to the permission settings screens.
 */
public class MainActivity extends PermissionAppCompatActivity {
    /**
     * Marks the DevicesActivity launch so onActivityResult knows when to register helper again.
     */
    private static final int DEVICES_ACTIVITY_REQ_CODE = 100;

    private boolean permissionSecc = true;

    /**
     * Kept as a field so menuPop can refuse to open a second menu while this one is still showing.
     */
    private PopupWindow mPopWindow;
    /**
     * Set by openSetting before it leaves for the system permission screens, so the next onResume
     * initialises Bluetooth once and then clears the flag.
     */
    private boolean openPermissionSetting = false;

    /**
     * The linked device, or null. Every action in this class treats null as "not linked". It is
     * set in connectedSuccessCallBack and looked up again from DeviceConnectedBus in each
     * onResume.
     */
    BmsDevice bmsDevice;
    private SharedPreferenceUtil sharedPreferenceUtil;
    MessageDialog messageDialog;
    private TableItemView item_v;
    private TableItemView item_a;
    private TableItemView item_ah_ed;
    private TableItemView item_loop;

    private TextView tv_t1;
    private TextView tv_t2;
    private TextView tv_t3;
    private TextView tv_t4;
    private LinearLayout item_t1;
    private LinearLayout item_t2;
    private LinearLayout item_t3;
    private LinearLayout item_t4;

    //控制状态
    private ImageView cd_mos_img;
    /**
     * The selected state of both MOS icons mirrors mos1 and mos2 from the last status reply. Their
     * click handlers send the opposite of the current state.
     */
    private ImageView fd_mos_img;

    private SocView socView;

    /**
     * Receives parsed replies from the device. It is attached to each new BmsDevice and attached
     * again on every onResume, so replies reach this screen after it becomes visible again.
     */
    BmsDevice.BmsBleCallback bmsBleCallback = new BmsDevice.BmsBleCallback() {
        @Override
        public void paramsBack() {

            // Records when data last arrived. The watchdog posted in connectedSuccessCallBack
            // drops the link if this is more than 9000 ms old when it runs.
            lastRerverData = System.currentTimeMillis();

            if (bmsDevice != null) {
                setViewStatue();
            } else {
                setViewEmpty();
            }
        }

        @Override
        public void nameBack() {
            if (bmsDevice != null) {
                ((TextView) findViewById(R.id.title_tv)).setText(bmsDevice.getBmsDeviceState().name);
            }

        }

        @Override
        public void singleBack() {

        }

        @Override
        public void pwdCheck(boolean isSucc) {
            // On success, the static isJiaozhunMA flag stored by showPwdDialog picks the target:
            // the current-calibration dialog when it is true, SettingActivity when it is false.
            if (isSucc) {
                dismissPwdDialog();
                if (isJiaozhunMA) {
                    showJiaozhunMA();
                } else {
                    startActivity(new Intent(MainActivity.this, SettingActivity.class));
                }

            } else {

                try {
                    Toast.makeText(MainActivity.this, MainActivity.this.getString(R.string.pwd_err), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
            }
        }

        @Override
        public void pwdUpdate(boolean succ, int error) {
            try {
                if (succ) {
                    Toast.makeText(MainActivity.this, MainActivity.this.getString(R.string.pwd_updat_secc), Toast.LENGTH_SHORT).show();
                    dismissPwdDialog();
                } else {
                    // Only error codes 0 (wrong old password) and 2 (bad new length) produce a
                    // message; any other code fails without a toast.
                    if (error == 0) {
                        Toast.makeText(MainActivity.this, MainActivity.this.getString(R.string.old_pwd_err), Toast.LENGTH_SHORT).show();
                    } else if (error == 2) {
                        Toast.makeText(MainActivity.this, MainActivity.this.getString(R.string.new_pwd_lenght_fail), Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {

            }
        }

        @Override
        public void settingBack() {

        }

        @Override
        public void sendSettingBack(boolean succ, String code) {
            try {
                // The result toast is limited to one per 1000 ms, and lastJiaozhun of 0 means none
                // has been shown yet. For example, replies at t=5000 and t=5400 give a single
                // toast. After a "D8" reply the open dialog closes and the dynamic-current dialog
                // opens; after a "D9" reply the dialog only closes.
                if ("D8".equals(code)) {
                    if (lastJiaozhun == 0 || System.currentTimeMillis() - lastJiaozhun > 1000) {
                        Toast.makeText(MainActivity.this, succ ? MainActivity.this.getString(R.string.setting_secc) : MainActivity.this.getString(R.string.setting_fail), Toast.LENGTH_SHORT).show();
                        lastJiaozhun = System.currentTimeMillis();
                    }
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        dialog = null;
                    }
                    // showDynamicA returns early while dialog is non-null, so dialog must be set
                    // to null above for the new dialog to appear.
                    showDynamicA();
                } else if ("D9".equals(code)) {
                    if (lastJiaozhun == 0 || System.currentTimeMillis() - lastJiaozhun > 1000) {
                        Toast.makeText(MainActivity.this, succ ? MainActivity.this.getString(R.string.setting_secc) : MainActivity.this.getString(R.string.setting_fail), Toast.LENGTH_SHORT).show();
                        lastJiaozhun = System.currentTimeMillis();
                    }
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            } catch (Exception es) {
                // The dismiss and the reset are in separate try blocks, so a failed dismiss, for
                // example on a null dialog, still clears the reference.
                try {
                    dialog.dismiss();
                } catch (Exception ee) {

                }
                try {
                    dialog = null;
                } catch (Exception ee) {
                }
            }

        }

        @Override
        public void ptetectionStatusBack() {

        }
    };

    PwdDialog pwdDialog;


    /**
     * Message 0 is the polling tick. Each tick queries status and schedules the next one
     * App.refreshMinlls later.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {


                try {
                    // While the screen is visible with a device, each tick sends a status query.
                    // With no device, it blanks the views, starts a scan and returns without
                    // rescheduling, which ends the loop until a new connection starts it again.
                    // While hidden, the query is skipped but the tick still reschedules.
                    if (showing) {
                        if (bmsDevice != null) {
                            bmsDevice.sendDataQueryStatue(null);
                        } else {
                            setViewEmpty();
                            BleManager.getInstance(MainActivity.this).scanDevice(BmsDevice.uuids);
                            return;
                        }
                    }


                    // Pending ticks are removed before the next one is sent, so only one tick
                    // stays queued even though both onResume and the notification-finished
                    // callback send message 0.
                    handler.removeMessages(0);
                    handler.sendEmptyMessageDelayed(0, App.refreshMinlls);
                } catch (Exception ex) {

                }
            }
        }
    };

    /**
     * True from the end of onResume until onStop; the polling tick reads it to decide whether to
     * query.
     */
    private boolean showing = false;

    /**
     * Time of the last scan result that was accepted, used for the 500 ms debounce below.
     */
    long lastScanDeviceCallBack = 0;

    /**
     * Registered in onPermissionSuccess and again when DevicesActivity returns. It is unregistered
     * before DevicesActivity opens and in onDestroy.
     */
    BleCallbackHelper helper = new BleCallbackHelper() {
        @Override
        public void stopScanCallBack(boolean isSecc) {
            super.stopScanCallBack(isSecc);

            // A successful stop of the scan is followed at once by a new scan with the same uuids.
            if (isSecc) {
                BleManager.getInstance(MainActivity.this).scanDevice(BmsDevice.uuids);
            }
        }

        @Override
        public void scanDeviceCallBack(BluetoothDevice bluetoothDevice, int i, byte[] bytes) {
            super.scanDeviceCallBack(bluetoothDevice);


            // Resets the data timestamp, so a connection made from this result starts with no
            // reply on record.
            lastRerverData = 0;

            // Results whose int argument is below -75 in testing builds, or below -95 otherwise,
            // are ignored.
            if (i < (BmsDevice.IS_TESTING ? -75 : -95)) {
                return;
            }

            if (!BmsDevice.isLikeName(bluetoothDevice.getName())) {//这里是我们自己进行一次过滤

                return;
            }
            Log.e(getClass().getName(), "连接设备：scanDeviceCallBack 1111");

            // Matching results that come within 500 ms of the last accepted one are dropped. For
            // example, if one is accepted at t=1000, a result at t=1300 is ignored and one at
            // t=1600 is used.
            if (System.currentTimeMillis() - lastScanDeviceCallBack < 500) {
                return;
            }
            lastScanDeviceCallBack = System.currentTimeMillis();
            Log.e(getClass().getName(), "连接设备：scanDeviceCallBack");
            connDevice(bluetoothDevice.getAddress());


        }

        @Override
        public void connectedSuccessCallBack(BluetoothGatt bluetoothGatt) {
            super.connectedSuccessCallBack(bluetoothGatt);


            BleManager.getInstance(MainActivity.this).stopScan();//结束扫描
            bluetoothGatt.requestMtu(40);//设置MTU至 40字节

            // The callback is attached before notifications are enabled, so the first replies
            // already reach this screen.
            bmsDevice = new BmsDevice(getApplicationContext(), bluetoothGatt);

            bmsDevice.setBmsBleCallback(bmsBleCallback);
            DeviceConnectedBus.getInstance(getApplicationContext()).addDevice(bmsDevice);

            // This static address is the key that onResume uses to look up the device and that
            // every teardown path uses to remove it.
            BmsDevice.macAddress = bluetoothGatt.getDevice().getAddress();

            // setSoc(true) reads bmsDevice.mMac, so it has to run after bmsDevice is assigned
            // above.
            setSoc(true);
            bmsDevice.setNotification(true);


            // Polling begins only after notification setup reports done: a name query is sent,
            // then the first status tick follows 100 ms later.
            bmsDevice.setNotificationFilsh(new NotificationFilsh() {
                @Override
                public void notificationFilsh(String mac) {
                    if (bmsDevice != null) {
                        bmsDevice.sendDataQueryName(null);
                    }
                    handler.sendEmptyMessageDelayed(0, 100);
                }
            });
            // Drop the connection and rescan if no data has arrived shortly after connecting. Not on
            // handler: the polling loop's removeMessages(0) would remove this Runnable too.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs 10000 ms after the connection. For example, if the last reply came at
                    // t=500, then 10000-500=9500 > 9000 and the link is dropped; a reply at t=2000
                    // gives 8000 and the link is kept. A timestamp of 0 always counts as stale.
                    if (bmsDevice == null || System.currentTimeMillis() - lastRerverData > 9000) {
                        DeviceConnectedBus.getInstance(MainActivity.this).removeDevice(BmsDevice.macAddress);
                        BmsDevice.macAddress = "";
                        bmsDevice = null;
                        setViewEmpty();
                        BleManager.getInstance(MainActivity.this).scanDevice(BmsDevice.uuids);
                    }
                }
            }, 10000);

        }

        @Override
        public void noBluetoothGatt() {
            super.noBluetoothGatt();

            // The device must be removed from the bus before macAddress is cleared, because the
            // removal is keyed by that address. Each teardown below keeps this order.
            lastRerverData = 0;
            DeviceConnectedBus.getInstance(MainActivity.this).removeDevice(BmsDevice.macAddress);
            BmsDevice.macAddress = "";
            bmsDevice = null;
            setViewEmpty();
            BleManager.getInstance(MainActivity.this).scanDevice(BmsDevice.uuids);
        }

        @Override
        public void noDiscoverServer(BluetoothGatt gatt) {
            super.noDiscoverServer(gatt);

            // Clears local state and rescans; unlike the other teardown paths, this one makes no
            // DeviceConnectedBus removal call.
            lastRerverData = 0;
            BmsDevice.macAddress = "";
            bmsDevice = null;
            setViewEmpty();
            BleManager.getInstance(MainActivity.this).scanDevice(BmsDevice.uuids);

        }

        @Override
        public void disConnectedCallBack(BluetoothGatt gatt) {
            super.disConnectedCallBack(gatt);

            lastRerverData = 0;
            Log.e("disConnectedCallBack", "disConnectedCallBack...");
            DeviceConnectedBus.getInstance(MainActivity.this).removeDevice(BmsDevice.macAddress);
            BmsDevice.macAddress = "";
            bmsDevice = null;
            setViewEmpty();
            BleManager.getInstance(MainActivity.this).scanDevice(BmsDevice.uuids);
        }

        @Override
        public void onRestartError(BluetoothGatt gatt) {
            super.onRestartError(gatt);

            lastRerverData = 0;
            // Shows a message that the app will reconnect, then runs the same teardown and rescan
            // as a disconnect.
            try {
                Toast.makeText(MainActivity.this, MainActivity.this.getString(R.string.conn_err_reconn), Toast.LENGTH_SHORT).show();
            } catch (Exception ex) {

            }
            DeviceConnectedBus.getInstance(MainActivity.this).removeDevice(BmsDevice.macAddress);
            BmsDevice.macAddress = "";
            bmsDevice = null;
            setViewEmpty();
            BleManager.getInstance(MainActivity.this).scanDevice(BmsDevice.uuids);
        }

        @Override
        public void onError(final BluetoothGatt gatt) {
            super.onError(gatt);
            // Same handling as onRestartError: reset the timestamp, show the reconnect message,
            // remove the device, blank the views and rescan.
            lastRerverData = 0;
            try {
                Toast.makeText(MainActivity.this, MainActivity.this.getString(R.string.conn_err_reconn), Toast.LENGTH_SHORT).show();
            } catch (Exception ex) {

            }
            DeviceConnectedBus.getInstance(MainActivity.this).removeDevice(BmsDevice.macAddress);
            BmsDevice.macAddress = "";
            bmsDevice = null;
            setViewEmpty();
            BleManager.getInstance(MainActivity.this).scanDevice(BmsDevice.uuids);
        }
    };

    /**
     * Stops the scan first and then connects by address; the outcome arrives in helper's
     * connection callbacks.
     */
    private void connDevice(String macAddress) {
        Log.e(getClass().getName(), "连接设备：" + macAddress);
        BleManager.getInstance(MainActivity.this).stopScan();
        BleManager.getInstance(MainActivity.this).connectDevice(macAddress);
    }

    /**
     * setContentView must come before initView, because initView looks up views from that layout.
     * sharedPreferenceUtil is created here so setSoc can use it later.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        Window window = getWindow();
        window.setStatusBarColor(getResources().getColor(R.color.base_green_color));
        setContentView(R.layout.activity_main);

        sharedPreferenceUtil = new SharedPreferenceUtil(MainActivity.this);


        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {

            // Looks up the device by the static address. If the lookup throws, the error is logged
            // and bmsDevice keeps its previous value.
            bmsDevice = (BmsDevice) DeviceConnectedBus.getInstance(MainActivity.this).getDevice(BmsDevice.macAddress);

        } catch (Exception e) {
            e.printStackTrace();
            Log.e(getClass().getName(), e.getMessage());

        }

        Log.e(getClass().getName(), "BmsDevice.macAddress:" + BmsDevice.macAddress + (bmsDevice != null));
        if (bmsDevice != null) {
            bmsDevice.setBmsBleCallback(bmsBleCallback);

            // Restarts polling 100 ms after the screen resumes, then queries the name twice, at 50
            // ms and at 350 ms.
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, 100);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (bmsDevice != null) {
                        bmsDevice.sendDataQueryName(null);
                    }

                }
            }, 50);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (bmsDevice != null) {
                        bmsDevice.sendDataQueryName(null);
                    }

                }
            }, 350);
        } else {
            setViewEmpty();
        }

        // Runs once, after a return from the permission settings screens that openSetting opened.
        if (openPermissionSetting) {
            openPermissionSetting = false;
            initBlueTooth();
            openBluetooth();

        }

        // Set last, after the device lookup and the restart of polling.
        showing = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Polling ticks keep rescheduling while this is false but send no queries.
        showing = false;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the scan and connection callbacks and clears every queued polling message on
        // this handler.
        BleManager.getInstance(this).unRegisterCallback(helper);
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected Set<String> getPermissions() {

        return super.getPermissions();
    }

    /**
     * Registers helper before starting the scan, so the first scan results are delivered to this
     * screen.
     */
    @Override
    public void onPermissionSuccess() {
        Log.e(getClass().getName(), "onPermissionSuccess：");
        try {
            Toast.makeText(MainActivity.this, MainActivity.this.getString(R.string.start_scan), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {

        }

        BleManager.getInstance(this).registerCallback(helper);

        BleManager.getInstance(MainActivity.this).scanDevice(BmsDevice.uuids);

    }

    /**
     * Shows a dialog whose button dismisses it and opens the permission settings through
     * openSetting.
     */
    @Override
    public void onPermissionFail(boolean isShow) {
        permissionSecc = false;
        messageDialog = new MessageDialog(this, MainActivity.this.getString(R.string.permission_title),
                MainActivity.this.getString(R.string.permission_fail), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageDialog.dismiss();
                openSetting();
            }
        });
        messageDialog.show();
    }


    /**
     * Tries vendor-specific permission editor intents one after another; each failure falls
     * through to the next. The last fallback is the platform's application details screen, or the
     * legacy InstalledAppDetails screen on SDK 8 and below.
     */
    private void openSetting() {

        openPermissionSetting = true;

        Intent localIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        localIntent.putExtra("extra_pkgname", getPackageName());
        try {
            startActivity(localIntent);
        } catch (Exception e) {
            e.printStackTrace();

            try {
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ComponentName comp = new ComponentName("com.huawei.systemmanager", "com.huawei" +
                        ".permissionmanager.ui.MainActivity");//华为权限管理
                intent.setComponent(comp);
                startActivity(intent);
            } catch (Exception ex) {

                e.printStackTrace();
                Intent localIntent2 = new Intent("com.meizu.safe.security.SHOW_APPSEC");
                localIntent2.addCategory(Intent.CATEGORY_DEFAULT);
                localIntent2.putExtra("packageName", "com.vellenia.sbs_bms");

                try {
                    startActivity(localIntent2);
                } catch (Exception exxx) {
                    e.printStackTrace();
                    Intent appIntent = new Intent();
                    appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (Build.VERSION.SDK_INT >= 9) {
                        appIntent.setAction("android.settings" +
                                ".APPLICATION_DETAILS_SETTINGS");
                        appIntent.setData(Uri.fromParts("package", this.getPackageName(), null));
                    } else if (Build.VERSION.SDK_INT <= 8) {
                        appIntent.setAction(Intent.ACTION_VIEW);
                        appIntent.setClassName("com.android.settings",
                                "com.android.settings" +
                                        ".InstalledAppDetails");
                        appIntent.putExtra("com.android.settings.ApplicationPkgName",
                                this.getPackageName());
                    }
                    startActivity(appIntent);

                }
            }


        }


    }


    /**
     * Binds the views and wires the menu, calibration and MOS controls. It must run after
     * setContentView.
     */
    void initView() {
        findViewById(R.id.more_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuPop();
            }
        });


        // 初始化视图
        item_v = findViewById(R.id.item_v);
        item_a = findViewById(R.id.item_a);
        item_ah_ed = findViewById(R.id.item_ah);
        item_loop = findViewById(R.id.item_loop);


        tv_t1 = findViewById(R.id.tv_t1);
        tv_t2 = findViewById(R.id.tv_t2);
        tv_t3 = findViewById(R.id.tv_t3);
        tv_t4 = findViewById(R.id.tv_t4);

        item_t1 = findViewById(R.id.item_t1);
        item_t2 = findViewById(R.id.item_t2);
        item_t3 = findViewById(R.id.item_t3);
        item_t4 = findViewById(R.id.item_t4);


        // The voltage and current items get a larger value size (12) than the capacity and loop
        // items (8).
        item_v.setValueSize(12);
        item_a.setValueSize(12);
        item_ah_ed.setValueSize(8);
        item_loop.setValueSize(8);
        //校准电流
        item_a.setJiaozhunClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disables the item for 1000 ms, so a quick second tap does not open a second
                // password dialog.
                item_a.setClickable(false);
                item_a.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        item_a.setClickable(true);

                    }
                }, 1000);

                jiaozhunClick();
            }
        });

        //充电开关
        cd_mos_img = findViewById(R.id.cd_mos_img);
        fd_mos_img = findViewById(R.id.fd_mos_img);
        // Passes the icon's current selected state; chongdianMos sends its negation.
        cd_mos_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chongdianMos(cd_mos_img.isSelected());

            }
        });
        // Same pattern as the charge icon: the current selected state goes to fangdianMos, which
        // sends its negation for the discharge MOS.
        fd_mos_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fangdianMos(fd_mos_img.isSelected());

            }
        });

        // socView shows the device name and charge level; setSoc and setSocValue drive it.
        socView = findViewById(R.id.soc_view);

    }

    /**
     * Opens the password dialog in calibration mode. pwdCheck then opens the calibration dialog
     * once the password is accepted.
     */
    private void jiaozhunClick() {
        if (bmsDevice == null) {
            try {
                Toast.makeText(MainActivity.this, MainActivity.this.getString(R.string.device_unlink), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {

            }
            return;
        }
        showPwdDialog(false, true);
    }

    /**
     * Dims the window to alpha 0.5 while the menu shows; the dismiss listener sets it back to 1.
     * The width is two thirds of the screen, for example 720 px on a 1080 px display, and the menu
     * is shifted 30 dp up from more_img.
     */
    private void menuPop() {

        if (mPopWindow != null && mPopWindow.isShowing()) {
            return;
        }
        final View contentView = LayoutInflater.from(MainActivity.this).inflate(R.layout.layout_menu_pop, null);
        mPopWindow = new PopupWindow(contentView);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
//设置背景颜色变暗
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);

        mPopWindow.setWidth(getWindowManager().getDefaultDisplay().getWidth() * 2 / 3);
        mPopWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopWindow.setFocusable(true);
        mPopWindow.showAsDropDown(findViewById(R.id.more_img), 0, DisplayUtils.dip2px(MainActivity.this, -30));

        contentView.findViewById(R.id.seach_device).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();

                // helper is unregistered while DevicesActivity is open; onActivityResult registers
                // it again for this request code.
                BleManager.getInstance(MainActivity.this).unRegisterCallback(helper);

                startActivityForResult(new Intent(MainActivity.this, DevicesActivity.class), DEVICES_ACTIVITY_REQ_CODE);
            }
        });
        contentView.findViewById(R.id.detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();

                // The detail, protection and base-setting items each need a linked device and show
                // the unlinked message otherwise.
                if (bmsDevice == null) {
                    Toast.makeText(MainActivity.this, MainActivity.this.getString(R.string.device_unlink), Toast.LENGTH_SHORT).show();
                    return;
                }

                startActivity(new Intent(MainActivity.this, DetailActivity.class));
            }
        });
        contentView.findViewById(R.id.ptetection_status).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();

                if (bmsDevice == null) {
                    Toast.makeText(MainActivity.this, MainActivity.this.getString(R.string.device_unlink), Toast.LENGTH_SHORT).show();
                    return;
                }

                startActivity(new Intent(MainActivity.this, ProtectionActivity.class));
            }
        });
        contentView.findViewById(R.id.setting_base).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();

                if (bmsDevice == null) {
                    Toast.makeText(MainActivity.this, MainActivity.this.getString(R.string.device_unlink), Toast.LENGTH_SHORT).show();
                    return;
                }

                startActivity(new Intent(MainActivity.this, SettingBaseActivity.class));
            }
        });
        contentView.findViewById(R.id.setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();

                // Disables the setting item for 1000 ms to absorb repeated taps.
                contentView.findViewById(R.id.setting).setClickable(false);
                contentView.findViewById(R.id.setting).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        contentView.findViewById(R.id.setting).setClickable(true);

                    }
                }, 1000);
                settingClick();
            }
        });
        contentView.findViewById(R.id.update_pwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                updatePwdClick();
            }
        });

        contentView.findViewById(R.id.about_us).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                aboutUsClick();
            }
        });
        contentView.findViewById(R.id.cmd_log).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                startActivity(new Intent(MainActivity.this, CmdLogActivity.class));
            }
        });
        // A tap on the menu's background closes it.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });

    }

    /**
     * Shows the about dialog; it needs no linked device.
     */
    private void aboutUsClick() {
        new AboutDialog(MainActivity.this).show();
    }

    /**
     * Needs a linked device; opens the password dialog in update mode.
     */
    private void updatePwdClick() {

        if (bmsDevice == null) {
            try {
                Toast.makeText(MainActivity.this, MainActivity.this.getString(R.string.device_unlink), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {

            }
            return;
        }

        showPwdDialog(true);
    }

    private void sendNewPwd() {
        final String newPwd = pwdDialog != null ? pwdDialog.newPwdET.getText().toString().trim() : "";


    }

    /**
     * Needs a linked device; opens the password dialog in check mode with the calibration flag
     * off, so a correct password leads to SettingActivity.
     */
    private void settingClick() {

        if (bmsDevice == null) {
            try {
                Toast.makeText(MainActivity.this, MainActivity.this.getString(R.string.device_unlink), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {

            }
            return;
        }
        showPwdDialog(false);
    }

    /**
     * Check or update mode without calibration.
     */
    private void showPwdDialog(boolean isUpdate) {
        showPwdDialog(isUpdate, false);
    }

    /**
     * Static, so the value stored when the dialog opens is still there when pwdCheck reads it in
     * the reply callback.
     */
    private static boolean isJiaozhunMA;
    /**
     * Each call builds a new dialog and replaces pwdDialog. The sure button does nothing but show
     * a message when no device is linked.
     */
    private void showPwdDialog(boolean isUpdate, boolean isJiaozhunMA) {
        MainActivity.isJiaozhunMA = isJiaozhunMA;
        pwdDialog = new PwdDialog(MainActivity.this, isUpdate);
        pwdDialog.show();
        pwdDialog.setSureOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bmsDevice == null) {
                    try {
                        Toast.makeText(MainActivity.this, MainActivity.this.getString(R.string.device_unlink), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {

                    }
                    return;
                }
                if (isUpdate) {

                    // The new password must be exactly 6 characters after trimming. For example, "
                    // 12345 " trims to 5 and is rejected before anything is sent.
                    if (pwdDialog.newPwdET.getText().toString().trim().length() != 6) {
                        try {
                            Toast.makeText(MainActivity.this, MainActivity.this.getString(R.string.new_pwd_lenght_fail), Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {

                        }
                        return;
                    }
                    bmsDevice.sendDataUpdatePwd(pwdDialog.pwdET.getText().toString().trim(), pwdDialog.newPwdET.getText().toString().trim(), null);
                } else {
                    // Sends the password check with the stored calibration flag; pwdCheck handles
                    // the result.
                    bmsDevice.sendDataCheckPwd(pwdDialog.pwdET.getText().toString().trim(), MainActivity.isJiaozhunMA, null);
                }

            }
        });
    }

    /**
     * Switches the charge MOS to the opposite of what its icon shows; the next status shows it.
     */
    private void chongdianMos(boolean isOpen) {
        if (bmsDevice == null) {
            Toast.makeText(MainActivity.this, MainActivity.this.getString(R.string.device_unlink), Toast.LENGTH_SHORT).show();
            return;
        }
        bmsDevice.sendDataCdMos(!isOpen, null);
    }

    /**
     * Sends the opposite of the discharge icon's state; the icon changes only when the next status
     * reply arrives.
     */
    private void fangdianMos(boolean isOpen) {
        if (bmsDevice == null) {
            Toast.makeText(MainActivity.this, MainActivity.this.getString(R.string.device_unlink), Toast.LENGTH_SHORT).show();
            return;
        }
        bmsDevice.sendDataFdMos(!isOpen, null);
    }

    private void sendCheckPwd(String pwd) {
    }

    /**
     * dismiss sits inside try, so a null or already-closed dialog is tolerated; the reference is
     * always cleared.
     */
    private void dismissPwdDialog() {
        try {
            pwdDialog.dismiss();
        } catch (Exception e) {

        }
        pwdDialog = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(getClass().getName(), "onActivityResult");
        //反馈前一个页面相应
        if (requestCode == DEVICES_ACTIVITY_REQ_CODE) {
            // helper was unregistered when DevicesActivity opened and is registered again here on
            // its return.
            BleManager.getInstance(this).registerCallback(helper);
        }


    }


    /**
     * Resets every reading to "--", restores the title to the app name, unselects both MOS icons
     * and clears the SOC view. The visibility of the temperature rows is left unchanged.
     */
    private void setViewEmpty() {
        item_v.setValue("--");
        item_a.setValue("--");
        item_ah_ed.setValue("--");
        item_loop.setValue("--");

        tv_t1.setText("--");
        tv_t2.setText("--");
        tv_t3.setText("--");
        tv_t4.setText("--");


        ((TextView) findViewById(R.id.title_tv)).setText(MainActivity.this.getString(R.string.app_name));
        cd_mos_img.setSelected(false);
        fd_mos_img.setSelected(false);
        setSoc(false);
        socView.setSocValue(0);

    }

    /**
     * Reads the latest state from bmsDevice, so callers must make sure it is non-null. Numbers go
     * through NumberUtil.float2 and have unit suffixes added.
     */
    private void setViewStatue() {


        BmsDeviceState bmsDeviceState = bmsDevice.getBmsDeviceState();

        item_v.setValue(NumberUtil.float2(bmsDeviceState.curr_MV) + "V");
        item_a.setValue(NumberUtil.float2(bmsDeviceState.curr_MA) + "A");
        item_ah_ed.setValue(NumberUtil.float2(bmsDeviceState.eDing_MAH) + "AH");
        item_loop.setValue(bmsDeviceState.loop + "");

        // The first temperature row is never hidden; its text changes only when its flag is set,
        // so otherwise it keeps its last text.
        if (bmsDeviceState.temperature1Statue) {
            tv_t1.setText(bmsDeviceState.temperature1 + MainActivity.this.getString(R.string.sheshidu));
        }
        if (bmsDeviceState.temperature2Statue) {
            item_t2.setVisibility(View.VISIBLE);
            tv_t2.setText(bmsDeviceState.temperature2 + MainActivity.this.getString(R.string.sheshidu));
        } else {
            item_t2.setVisibility(View.GONE);
        }
        if (bmsDeviceState.temperature3Statue) {
            item_t3.setVisibility(View.VISIBLE);
            tv_t3.setText(bmsDeviceState.temperature3 + MainActivity.this.getString(R.string.sheshidu));
        } else {
            item_t3.setVisibility(View.GONE);
        }
        if (bmsDeviceState.temperature4Statue) {
            item_t4.setVisibility(View.VISIBLE);
            tv_t4.setText(bmsDeviceState.temperature4 + MainActivity.this.getString(R.string.sheshidu));
        } else {
            item_t4.setVisibility(View.GONE);
        }

        // The icon selection follows the device's reported MOS states; the click handlers depend
        // on this to send the opposite.
        cd_mos_img.setSelected(bmsDeviceState.mos1);
        fd_mos_img.setSelected(bmsDeviceState.mos2);

        setSoc(true);
        Log.e(getClass().getName(), "SOC:" + bmsDeviceState.soc);
        socView.setSocValue(bmsDeviceState.soc);

    }

    /**
     * When connected, shows the name stored in preferences under "name_" plus the device's mMac,
     * or the Bluetooth device name when none is stored. Callers must make sure bmsDevice is
     * non-null when passing true.
     */
    private void setSoc(boolean isconn) {
        if (isconn) {
            String bleName = (String) sharedPreferenceUtil.getData("BLE_NAME", "name_" + bmsDevice.mMac, SharedPreferenceUtil.STRING);
            socView.setBle(bleName == null ? bmsDevice.getBluetoothGatt().getDevice().getName() : bleName, true);
        } else {
            socView.setBle("", false);
        }
    }

    /**
     * Shared by the static and dynamic calibration dialogs; a non-null value means one of them is
     * open, and both show methods return early then.
     */
    SettingInputDialog dialog;
    /**
     * Time of the last calibration result toast, used for the 1000 ms limit in sendSettingBack.
     */
    long lastJiaozhun;
    long lastRerverData;

    /**
     * Accepts -2 to +2 A. Text that does not parse, such as "abc", or values past the bounds, such
     * as 2.0001, only produce an error toast.
     */
    private void showJiaozhunMA() {
        if (dialog != null) return;

        dialog = new SettingInputDialog(MainActivity.this, MainActivity.this.getString(R.string.jiaozhun_ma), false, "-2.000A~+2.000A", -2, 2, true);


        dialog.setSureOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Ignores taps for 1000 ms so a value is not sent twice.
                v.setClickable(false);
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        v.setClickable(true);

                    }
                }, 1000);


                double value;
                String str = dialog.inputET.getText().toString();
                dialog.tsbv.getCurrValue();
                try {
                    value = Double.parseDouble(str);
                } catch (Exception e) {
                    Toast.makeText(MainActivity.this, MainActivity.this.getString(R.string.content_err), Toast.LENGTH_SHORT).show();
                    return;
                }

                if (value > 2) {
                    Toast.makeText(MainActivity.this, MainActivity.this.getString(R.string.content_err), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (value < -2) {
                    Toast.makeText(MainActivity.this, MainActivity.this.getString(R.string.content_err), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Converted to the nearest thousandth, e.g. 1.005 gives 1005 (not 1004, as
                // 1.005 * 1000 comes out just below it) and -0.0015 gives -1.
                int baoshiV = (int) Math.round(value * 1000);

                // If the device was lost meanwhile, the dialog is closed and dialog is reset so a
                // later calibration can open again.
                if (bmsDevice != null) {
                    bmsDevice.sendDataJiaozhunA(baoshiV, null);
                } else {
                    Toast.makeText(MainActivity.this, MainActivity.this.getString(R.string.device_unlink), Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    dialog = null;
                }
            }
        });

        dialog.setCancelOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // dialog is set to null before showDynamicA runs, so its guard lets the dynamic
                // dialog open.
                dialog.dismiss();
                dialog = null;

                showDynamicA();

            }
        });

        dialog.show();
    }

    /**
     * Accepts -500 to +500 A and sends the value in thousandths. For example, 123.4567 becomes
     * 123456.7, which rounds to 123457; the bound 500 gives 500000, well within int.
     */
    private void showDynamicA() {
        if (dialog != null) return;

        dialog = new SettingInputDialog(MainActivity.this, MainActivity.this.getString(R.string.jiaozhun_ma_dongtai), false, "-500.000A~+500.000A", -500, 500, true);


        dialog.setSureOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.setClickable(false);
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        v.setClickable(true);

                    }
                }, 1000);


                double value;
                String str = dialog.inputET.getText().toString();
                dialog.tsbv.getCurrValue();
                try {
                    value = Double.parseDouble(str);
                } catch (Exception e) {
                    Toast.makeText(MainActivity.this, MainActivity.this.getString(R.string.content_err), Toast.LENGTH_SHORT).show();
                    return;
                }

                if (value > 500) {
                    Toast.makeText(MainActivity.this, MainActivity.this.getString(R.string.content_err), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (value < -500) {
                    Toast.makeText(MainActivity.this, MainActivity.this.getString(R.string.content_err), Toast.LENGTH_SHORT).show();
                    return;
                }
                int baoshiV = (int) Math.round(value * 1000);

                if (bmsDevice != null) {
                    // The reply comes back as code "D9" in sendSettingBack, which closes this
                    // dialog.
                    bmsDevice.sendDataJiaozhunDongtaiA(baoshiV, null);
                } else {
                    Toast.makeText(MainActivity.this, MainActivity.this.getString(R.string.device_unlink), Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    dialog = null;
                }
            }
        });

        dialog.setCancelOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Cancel only closes this dialog; no further dialog follows.
                dialog.dismiss();
                dialog = null;

            }
        });

        dialog.show();
    }
}
