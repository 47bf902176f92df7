/*
 * Shows and edits the protection and calibration settings of the connected BMS device. When a
 * device is found, a Handler loop on message 0 queries its settings every App.refreshMinlls
 * milliseconds. Each reply that arrives through settingBack repaints the 22 setting items from
 * BmsDeviceState. Tapping an item stops the loop and opens a SettingInputDialog, whose range may
 * be bounded by a paired item's current value. Confirming converts the input and sends it through
 * the matching BmsDevice setter. sendSettingBack then shows a toast, dismisses the dialog, and
 * either restarts the loop on success or keeps it stopped on failure.
 */
package com.vellenia.sbs_bms.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.vellenia.blelibrary.DeviceConnectedBus;
import com.vellenia.sbs_bms.R;
import com.vellenia.sbs_bms.app.App;
import com.vellenia.sbs_bms.base.BaseActivity;
import com.vellenia.sbs_bms.bean.BmsDevice;
import com.vellenia.sbs_bms.bean.BmsDeviceState;
import com.vellenia.sbs_bms.dialog.SettingInputDialog;
import com.vellenia.sbs_bms.utils.NumberUtil;
import com.vellenia.sbs_bms.view.SettingItemView;

public class SettingActivity extends BaseActivity {

    /**
     * The current or most recent input dialog. The polling loop skips queries while it is showing,
     * the sure listener reads its inputs, and the write callback dismisses it.
     */
    SettingInputDialog dialog;
    /**
     * Collapsible item groups for the cd, fd and gj sections. The selected state of each header
     * image doubles as that group's expanded flag.
     */
    private LinearLayout cdLL,fdLL,gjLL;
    private ImageView cdBtn,fdBtn,gjBtn;
    /**
     * The 22 editable items. initView binds all of them to itemViewOnclick, setViewValue fills
     * them, and sendSetting maps each id to exactly one BmsDevice setter.
     */
    private SettingItemView item_ah_sj, item_ah_cm, item_gc_single_v, item_gc_single_hf_v,
            item_gc_group_v, item_gc_group_hf_v, item_cd_high_t, item_cd_high_hf_t,
            item_cd_low_t, item_cd_low_hf_t, item_gf_single_v, item_gf_single_hf_v,
            item_gf_group_v, item_gf_group_hf_v, item_fd_high_t, item_fd_high_hf_t,
            item_fd_low_t, item_fd_low_hf_t, item_gj_high_v, item_gj_low_v, item_gj_sj_v,
            item_gj_full_a;
    /**
     * Stays null when no device under BmsDevice.macAddress is on the DeviceConnectedBus. In that
     * case polling never starts and sendSetting refuses to write.
     */
    private BmsDevice bmsDevice;

    /**
     * Created during construction on the UI thread, so it posts to that thread's looper. Message 0
     * is the only message handled, and it drives the settings refresh loop.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 0) {
                try {
                    if (bmsDevice != null) {
                        // showInputDialog already removes pending ticks. This check also keeps a
                        // query from going out while the dialog is shown, so a reply cannot
                        // repaint items mid-edit.
                        if (dialog == null || !dialog.isShowing())
                            bmsDevice.sendDataQuerySetting(null);
                    }
                    // Reschedules itself, so a single message 0 keeps the loop running until
                    // removeMessages or onDestroy clears it. An exception from the query jumps
                    // past this line, and the loop then stays stopped until message 0 is sent
                    // again.
                    handler.sendEmptyMessageDelayed(0, App.refreshMinlls);
                } catch (Exception e){}

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        initView();

        // Runs after initView, so every item view exists before a reply can call setViewValue.
        bmsDevice = (BmsDevice) DeviceConnectedBus.getInstance(this).getDevice(BmsDevice.macAddress);
        if(bmsDevice != null) {
            // Replaces any callback already set on this device. Only settingBack and
            // sendSettingBack do anything here.
            bmsDevice.setBmsBleCallback(new BmsDevice.BmsBleCallback() {
                @Override
                public void settingBack() {
                    // runOnUiThread makes the repaint run on the UI thread, whatever thread
                    // delivers the callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setViewValue();
                        }
                    });

                }

                @Override
                public void sendSettingBack(boolean secc,String hexStr) {
                    // A successful write restarts polling, which showInputDialog stopped. A failed
                    // write removes any pending tick and leaves polling stopped.
                    if(secc)
                        handler.sendEmptyMessage(0);
                    else
                        handler.removeMessages(0);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(SettingActivity.this, secc ? getString(R.string.setting_secc):getString(R.string.setting_fail), Toast.LENGTH_SHORT).show();
                            if (dialog != null) {
                                // Errors from dismiss are printed and otherwise ignored; the toast
                                // has already been queued.
                                try {
                                    dialog.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }

                @Override
                public void pwdCheck(boolean secc) {

                }

                @Override
                public void pwdUpdate(boolean secc, int flag) {

                }

                @Override
                public void paramsBack() {

                }

                @Override
                public void singleBack() {

                }

                @Override
                public void ptetectionStatusBack() {

                }

                @Override
                public void nameBack() {

                }

            });
            // Starts the first query immediately rather than waiting one refresh interval.
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears every pending tick so the self-rescheduling loop cannot keep running after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    private void setViewValue(){
        // Assumes bmsDevice is non-null. Both callers guarantee this: settingBack is only
        // registered on a found device, and sendSetting checks for null first.
        BmsDeviceState deviceState = bmsDevice.getBmsDeviceState();

            // Capacity, voltage and current values pass through NumberUtil.float2 with an AH, V or
            // A unit.
            item_ah_sj.setValue(NumberUtil.float2(deviceState.sheJi_MAH),"AH");
            item_ah_cm.setValue(NumberUtil.float2(deviceState.full_MAH),"AH");
            item_gc_single_v.setValue(NumberUtil.float2(deviceState.singleGuoCH_MV),"V");
            item_gc_single_hf_v.setValue(NumberUtil.float2(deviceState.singleGuoCHRecover_MV),"V");
            item_gc_group_v.setValue(NumberUtil.float2(deviceState.groupGuoCH_MV),"V");
            item_gc_group_hf_v.setValue(NumberUtil.float2(deviceState.groupGuoCHRecover_MV),"V");
            // The eight temperature items get their raw value and the sheshidu string as unit.
            // isTemperature later relies on that unit to choose the dialog mode.
            item_cd_high_t.setValue(deviceState.CHDHigh,getString(R.string.sheshidu));
            item_cd_high_hf_t.setValue(deviceState.CHDHighRecover,getString(R.string.sheshidu));
            item_cd_low_t.setValue(deviceState.CHDLow,getString(R.string.sheshidu));
            item_cd_low_hf_t.setValue(deviceState.CHDLowRecover,getString(R.string.sheshidu));
            item_gf_single_v.setValue(NumberUtil.float2(deviceState.singleGuoF_MV),"V");
            item_gf_single_hf_v.setValue(NumberUtil.float2(deviceState.singleGuoFRecover_MV),"V");
            item_gf_group_v.setValue(NumberUtil.float2(deviceState.groupGuoF_MV),"V");
            item_gf_group_hf_v.setValue(NumberUtil.float2(deviceState.groupGuoFRecover_MV),"V");
            item_fd_high_t.setValue(deviceState.FDHigh,getString(R.string.sheshidu));
            item_fd_high_hf_t.setValue(deviceState.FDHighRecover,getString(R.string.sheshidu));
            item_fd_low_t.setValue(deviceState.FDLow,getString(R.string.sheshidu));
            item_fd_low_hf_t.setValue(deviceState.FDLowRecover,getString(R.string.sheshidu));
            item_gj_full_a.setValue(NumberUtil.float2(deviceState.full_MA),"A");
            item_gj_sj_v.setValue(NumberUtil.float2(deviceState.sheJi_MV),"V");
            item_gj_low_v.setValue(NumberUtil.float2(deviceState.zero_MV),"V");
            item_gj_high_v.setValue(NumberUtil.float2(deviceState.full_MV),"V");
    }

    private void initView(){
        // The back arrow closes the screen, and more_img opens CmdLogActivity.
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.more_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, CmdLogActivity.class));
            }
        });


        cdLL = findViewById(R.id.cd_items_ll);
        fdLL = findViewById(R.id.fd_items_ll);
        gjLL = findViewById(R.id.gj_items_ll);
        cdBtn = findViewById(R.id.cd_setting_iv);
        fdBtn = findViewById(R.id.fd_setting_iv);
        gjBtn = findViewById(R.id.gj_setting_iv);
        // Only the cd group starts marked expanded, and its visibility is left as the layout
        // defines it. The fd and gj groups are hidden here.
        cdBtn.setSelected(true);
        fdBtn.setSelected(false);
        gjBtn.setSelected(false);
        showFD(false);
        showGJ(false);
        findViewById(R.id.cd_setting_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the header image's selected state as the current expanded flag: a selected
                // header collapses its group and an unselected one expands it.
                showCD(!cdBtn.isSelected());
            }
        });
        findViewById(R.id.fd_setting_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFD(!fdBtn.isSelected());
            }
        });
        findViewById(R.id.gj_setting_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGJ(!gjBtn.isSelected());
            }
        });

        item_ah_sj = findViewById(R.id.item_ah_sj);
        item_ah_cm = findViewById(R.id.item_ah_cm);
        item_gc_single_v = findViewById(R.id.item_gc_single_v);
        item_gc_single_hf_v = findViewById(R.id.item_gc_single_hf_v);
        item_gc_group_v = findViewById(R.id.item_gc_group_v);
        item_gc_group_hf_v = findViewById(R.id.item_gc_group_hf_v);
        item_cd_high_t = findViewById(R.id.item_cd_high_t);
        item_cd_high_hf_t = findViewById(R.id.item_cd_high_hf_t);
        item_cd_low_t = findViewById(R.id.item_cd_low_t);
        item_cd_low_hf_t = findViewById(R.id.item_cd_low_hf_t);
        item_gf_single_v = findViewById(R.id.item_gf_single_v);
        item_gf_single_hf_v = findViewById(R.id.item_gf_single_hf_v);
        item_gf_group_v = findViewById(R.id.item_gf_group_v);
        item_gf_group_hf_v = findViewById(R.id.item_gf_group_hf_v);
        item_fd_high_t = findViewById(R.id.item_fd_high_t);
        item_fd_high_hf_t = findViewById(R.id.item_fd_high_hf_t);
        item_fd_low_t = findViewById(R.id.item_fd_low_t);
        item_fd_low_hf_t = findViewById(R.id.item_fd_low_hf_t);
        item_gj_full_a = findViewById(R.id.item_gj_full_a);
        item_gj_sj_v = findViewById(R.id.item_gj_sj_v);
        item_gj_low_v = findViewById(R.id.item_gj_low_v);
        item_gj_high_v = findViewById(R.id.item_gj_high_v);

        // One shared listener handles all items; it picks the partner and the bound direction from
        // the view id.
        item_ah_sj.setOnClickListener(itemViewOnclick);
        item_ah_cm.setOnClickListener(itemViewOnclick);
        item_gc_single_v.setOnClickListener(itemViewOnclick);
        item_gc_single_hf_v.setOnClickListener(itemViewOnclick);
        item_gc_group_v.setOnClickListener(itemViewOnclick);
        item_gc_group_hf_v.setOnClickListener(itemViewOnclick);
        item_cd_high_t.setOnClickListener(itemViewOnclick);
        item_cd_high_hf_t.setOnClickListener(itemViewOnclick);
        item_cd_low_t.setOnClickListener(itemViewOnclick);
        item_cd_low_hf_t.setOnClickListener(itemViewOnclick);
        item_gf_single_v.setOnClickListener(itemViewOnclick);
        item_gf_single_hf_v.setOnClickListener(itemViewOnclick);
        item_gf_group_v.setOnClickListener(itemViewOnclick);
        item_gf_group_hf_v.setOnClickListener(itemViewOnclick);
        item_fd_high_t.setOnClickListener(itemViewOnclick);
        item_fd_high_hf_t.setOnClickListener(itemViewOnclick);
        item_fd_low_t.setOnClickListener(itemViewOnclick);
        item_fd_low_hf_t.setOnClickListener(itemViewOnclick);
        item_gj_full_a.setOnClickListener(itemViewOnclick);
        item_gj_sj_v.setOnClickListener(itemViewOnclick);
        item_gj_low_v.setOnClickListener(itemViewOnclick);
        item_gj_high_v.setOnClickListener(itemViewOnclick);
    }



    View.OnClickListener itemViewOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SettingItemView view = (SettingItemView) v;
            // Four items (ah_sj, ah_cm, gj_full_a, gj_sj_v) are edited without a partner. Every
            // other item is paired with its counterpart. With large false, the partner's value is
            // the lower bound; for example, item_cd_high_t may not go below item_cd_high_hf_t.
            // With large true, the partner is the upper bound, so item_cd_high_hf_t may not exceed
            // item_cd_high_t.
            switch (view.getId()) {
                case R.id.item_ah_sj:
                case R.id.item_ah_cm:
                case R.id.item_gj_full_a:
                case R.id.item_gj_sj_v:
                    clickItemView(view);
                    break;
                case R.id.item_cd_high_t:
                    clickItemView(view, item_cd_high_hf_t, false);
                    break;
                case R.id.item_cd_low_hf_t:
                    clickItemView(view, item_cd_low_t, false);
                    break;
                case R.id.item_fd_high_t:
                    clickItemView(view, item_fd_high_hf_t, false);
                    break;
                case R.id.item_fd_low_hf_t:
                    clickItemView(view, item_fd_low_t, false);
                    break;
                case R.id.item_gc_group_v:
                    clickItemView(view, item_gc_group_hf_v, false);
                    break;
                case R.id.item_gc_single_v:
                    clickItemView(view, item_gc_single_hf_v, false);
                    break;
                case R.id.item_gf_group_hf_v:
                    clickItemView(view, item_gf_group_v, false);
                    break;
                case R.id.item_gf_single_hf_v:
                    clickItemView(view, item_gf_single_v, false);
                    break;
                case R.id.item_gj_high_v:
                    clickItemView(view, item_gj_low_v, false);
                    break;
                case R.id.item_cd_high_hf_t:
                    clickItemView(view, item_cd_high_t, true);
                    break;
                case R.id.item_cd_low_t:
                    clickItemView(view, item_cd_low_hf_t, true);
                    break;
                case R.id.item_fd_high_hf_t:
                    clickItemView(view, item_fd_high_t, true);
                    break;
                case R.id.item_fd_low_t:
                    clickItemView(view, item_fd_low_hf_t, true);
                    break;
                case R.id.item_gc_group_hf_v:
                    clickItemView(view, item_gc_group_v, true);
                    break;
                case R.id.item_gc_single_hf_v:
                    clickItemView(view, item_gc_single_v, true);
                    break;
                case R.id.item_gf_group_v:
                    clickItemView(view, item_gf_group_hf_v, true);
                    break;
                case R.id.item_gf_single_v:
                    clickItemView(view, item_gf_single_hf_v, true);
                    break;
                case R.id.item_gj_low_v:
                    clickItemView(view, item_gj_high_v, true);
                    break;
            }
        }
    };

    /**
     * An unpaired edit: the dialog range is just the item's own min and max.
     */
    private void clickItemView(final SettingItemView view) {
        clickItemView(view, null, false);
    }

    /**
     * @param view the item being edited
     * @param viewOther 上/下 限系列比较
     * @param large true大  false小
     */
    private void clickItemView(final SettingItemView view, final SettingItemView viewOther, final boolean large) {
        // Temperature mode is chosen only by the unit string matching sheshidu.
        if (isTemperature(view.getUnit())) {
            showInputDialog(view, true, viewOther, large);
        } else {
            showInputDialog(view, false, viewOther, large);
        }
    }

    private void showInputDialog(final SettingItemView view, final boolean temper, final SettingItemView viewOther, final boolean large) {
        // Stops the refresh loop while editing. Cancel or a successful write restarts it, while
        // rejected input or a failed write leaves it stopped.
        handler.removeMessages(0);
        // Non-temperature bounds are labelled with two decimals, so min 2 and max 4 with unit V
        // read "2.00V~4.00V". Temperature bounds stay whole numbers.
        String b = temper ? "" : ".00";
        if (viewOther == null) {
            dialog = new SettingInputDialog(this,view.getItemName().getText().toString(),temper,
                        view.getMin()+b+view.getUnit()+"~"+view.getMax()+b+view.getUnit(),view.getMin(),view.getMax());
        } else {
            // The partner value becomes the open end of the range label with two decimals, so 3.5
            // reads "3.50".
            String defValue = String.format("%.2f",Double.valueOf(viewOther.getRealValue()));
            if (large) {
                // For voltages and currents, the upper dialog bound is the partner value in
                // thousandths, truncated, so 3.5 becomes 3500.
                int defV = (int) (viewOther.getRealValue() * 1000.0);
                // Temperatures use the partner's whole value, clamped into the interval above min
                // and up to max. For example, with min 0 and max 70, a partner of 75 gives 70 and
                // a partner of 0 gives 1, so the upper bound stays above the lower.
                if (temper) {
                    defV = (int) viewOther.getRealValue();
                    defV = defV > view.getMax() ? view.getMax() : defV;
                    defV = defV <= view.getMin() ? view.getMin() + 1 : defV;
                }
                dialog = new SettingInputDialog(this,view.getItemName().getText().toString(),temper,
                        view.getMin()+b+view.getUnit()+"~"+defValue+view.getUnit(),view.getMin(),defV);
            } else {
                // Here the partner value becomes the lower dialog bound, in thousandths for
                // non-temperature items.
                int defV = (int) (viewOther.getRealValue() * 1000.0);
                // The mirror of the upper-bound case, clamped from min up to just below max. With
                // min 0 and max 70, a partner of -5 gives 0 and a partner of 70 gives 69.
                if (temper) {
                    defV = (int)viewOther.getRealValue();
                    defV = defV < view.getMin() ? view.getMin() : defV;
                    defV = defV >= view.getMax() ? view.getMax() - 1 : defV;
                }
                dialog = new SettingInputDialog(this,view.getItemName().getText().toString(),temper,
                        defValue+view.getUnit()+"~"+view.getMax()+b+view.getUnit(),defV,view.getMax());
            }
        }
        // Cancel restarts polling; this listener does not dismiss the dialog itself.
        dialog.setCancelOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.sendEmptyMessage(0);
            }
        });
        dialog.setSureOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String inputStr = dialog.inputET.getText().toString();
                // For temperatures, the value sent is tsbv's current value, which skips the range
                // checks below. The parsed inputET text is used only for other kinds.
                int value = dialog.tsbv.getCurrValue();
                if (!temper) {//不是温度
                    double d = 0.0;
                    try {
                        // Unparsable text shows content_err and returns early, so the dialog stays
                        // open and polling stays stopped.
                        d = Double.parseDouble(inputStr);
                    } catch (Exception e) {
                        Toast.makeText(SettingActivity.this, getString(R.string.content_err), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    //检查范围; a partner's value bounds the range as the dialog's label shows
                    if (d > view.getMax() || viewOther != null && large && d > viewOther.getRealValue()) {
                        Toast.makeText(SettingActivity.this, getString(R.string.content_err), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The lower bound is the item's min, plus the partner's value when large is
                    // false. For example, a recover value of 3.3 rejects a new limit of 3.2.
                    if (d < view.getMin() || viewOther != null && !large && d < viewOther.getRealValue()) {
                        Toast.makeText(SettingActivity.this, getString(R.string.content_err), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Converts to the nearest thousandth, e.g. 3.65 V is sent as 3650, 1.005 A as
                    // 1005 (d * 1000 comes out just below it), 20 A as 20000.
                    value = (int) Math.round(d * 1000.0);
                }

                // Logs every outgoing value at error level under the tag sendSetting.
                Log.e("sendSetting","sendSetting:"+value);
                // The dialog stays open here and is dismissed when sendSettingBack reports the
                // result.
                sendSetting(view, value);
            }
        });

        dialog.show();
    }

    /**
     * Maps the item id to its BmsDevice setter and passes null as each setter's second argument.
     * value is in thousandths for non-temperature items and is tsbv's value for temperatures.
     */
    private void sendSetting(final SettingItemView view, int value) {
        if (bmsDevice == null) {
            // Nothing is sent without a device; the dialog stays open and polling stays stopped.
            Toast.makeText(this,getString(R.string.device_un_conned),Toast.LENGTH_SHORT).show();
            return;
        }
        switch (view.getId()) {
            case R.id.item_ah_sj:
                bmsDevice.sendDataSetSheJi_MAH(value,null);
                break;
            case R.id.item_ah_cm:
                bmsDevice.sendDataSetfull_MAH(value,null);
                break;
            case R.id.item_gc_single_v:
                bmsDevice.sendDataSetSingleGuoCH_MV(value,null);
                break;
            case R.id.item_gc_single_hf_v:
                bmsDevice.sendDataSetSingleGuoCHRecover_MV(value,null);
                break;
            case R.id.item_gc_group_v:
                bmsDevice.sendDataSetGroupGuoCH_MV(value,null);
                break;
            case R.id.item_gc_group_hf_v:
                bmsDevice.sendDataSetGroupGuoCHRecover_MV(value,null);
                break;
            case R.id.item_cd_high_t:
                bmsDevice.sendDataSetChdHigh(value,null);
                break;
            case R.id.item_cd_high_hf_t:
                bmsDevice.sendDataSetChdHighRecover(value,null);
                break;
            case R.id.item_cd_low_t:
                bmsDevice.sendDataSetChdLow(value,null);
                break;
            case R.id.item_cd_low_hf_t:
                bmsDevice.sendDataSetChdLowRecover(value,null);
                break;
            case R.id.item_gf_single_v:
                bmsDevice.sendDataSetSingleGuoF_MV(value,null);
                break;
            case R.id.item_gf_single_hf_v:
                bmsDevice.sendDataSetSingleGuoFecover_MV(value,null);
                break;
            case R.id.item_gf_group_v:
                bmsDevice.sendDataSetGroupGuoF_MV(value,null);
                break;
            case R.id.item_gf_group_hf_v:
                bmsDevice.sendDataSetGroupGuoFecover_MV(value,null);
                break;
            case R.id.item_fd_high_t:
                bmsDevice.sendDataSetFdHigh(value,null);
                break;
            case R.id.item_fd_high_hf_t:
                bmsDevice.sendDataSetFdHighRecover(value,null);
                break;
            case R.id.item_fd_low_t:
                bmsDevice.sendDataSetFdLow(value,null);
                break;
            case R.id.item_fd_low_hf_t:
                bmsDevice.sendDataSetFdLowRecover(value,null);
                break;
            case R.id.item_gj_full_a:
                bmsDevice.sendDataSetFullMA(value,null);
                break;
            case R.id.item_gj_sj_v:
                bmsDevice.sendDataSetShejiMV(value,null);
                break;
            case R.id.item_gj_low_v:
                bmsDevice.sendDataSetZeroMV(value,null);
                break;
            case R.id.item_gj_high_v:
                bmsDevice.sendDataSetFullMV(value,null);
                break;
        }
        // Redraws the items from the state bmsDevice holds right after sending. Later settingBack
        // replies repaint them again.
        setViewValue();
    }

    private boolean isTemperature(String unit) {
        // True only for an exact match with the localized sheshidu string, which is the same
        // string setViewValue assigns as the temperature unit.
        return getString(R.string.sheshidu).equals(unit);
    }

    private void showCD(boolean show){
        // Sets the header selection and the group visibility together so they always agree. showFD
        // and showGJ follow the same pattern.
        cdBtn.setSelected(show);
        cdLL.setVisibility(show?View.VISIBLE:View.GONE);
    }
    private void showFD(boolean show){
        fdBtn.setSelected(show);
        fdLL.setVisibility(show?View.VISIBLE:View.GONE);
    }
    private void showGJ(boolean show){
        gjBtn.setSelected(show);
        gjLL.setVisibility(show?View.VISIBLE:View.GONE);
    }
}
