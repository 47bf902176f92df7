/*
 * Shows readings from the connected BmsDevice: summary values from its BmsDeviceState, and a
 * four-per-row grid of the SingelV entries with their highest, lowest and difference. onCreate
 * fetches the device from DeviceConnectedBus, registers a BmsBleCallback and starts a handler loop
 * that calls sendDataQueryDetail every App.refreshMinlls milliseconds. The device's paramsBack and
 * singleBack calls then refresh the summary text and the grid; the other callbacks do nothing.
 * onDestroy clears the handler queue, which ends the loop.
 */
package com.vellenia.sbs_bms.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.vellenia.blelibrary.DeviceConnectedBus;
import com.vellenia.sbs_bms.R;
import com.vellenia.sbs_bms.app.App;
import com.vellenia.sbs_bms.base.BaseActivity;
import com.vellenia.sbs_bms.bean.BmsDevice;
import com.vellenia.sbs_bms.bean.BmsDeviceState;
import com.vellenia.sbs_bms.bean.SingelV;
import com.vellenia.sbs_bms.utils.NumberUtil;
import com.vellenia.sbs_bms.view.DetailSingleItemView;

import java.util.ArrayList;
import java.util.List;

public class DetailActivity extends BaseActivity {
    private TextView detail_loop;
    private TextView detail_sj_ah;
    private TextView detail_single_max;
    private TextView detail_single_min;
    private TextView detail_single_cha;
    private TextView detail_sj_v;
    private TextView detail_hoting_onof;
    private TextView detail_date;
    private ListView listView;
    /**
     * A local copy of the device's cell list that the adapter reads; its contents are replaced in
     * full on each singleBack.
     */
    private List<SingelV> singelVList = new ArrayList<>();
    private ListAdapter adapter;
    /**
     * Set once in onCreate and read by the handler loop and the callbacks.
     */
    BmsDevice bmsDevice;

    /**
     * Created in a field initializer, so the handler is bound to the thread that constructs the
     * activity and handles its messages there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // An exception from the query skips the reschedule below, which ends the polling
                // loop.
                try {
                    // With no device, the loop still reschedules and only skips the query.
                    if (bmsDevice != null) {
                        bmsDevice.sendDataQueryDetail(null);
                    }
                    handler.sendEmptyMessageDelayed(0, App.refreshMinlls);
                } catch (Exception e) {
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        initView();
        if (BmsDevice.IS_TESTING) {
            TextView title_detail = findViewById(R.id.title_detail);
            title_detail.setText(R.string.test_mode);
        }

        // The device comes from the shared connection bus, keyed by the static
        // BmsDevice.macAddress. If no device is found, the screen closes, and the return keeps the
        // callback and the polling from being set up.
        bmsDevice = (BmsDevice) DeviceConnectedBus.getInstance(DetailActivity.this).getDevice(BmsDevice.macAddress);
        if (bmsDevice == null) {
            Toast.makeText(DetailActivity.this, getString(R.string.device_unlink), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        bmsDevice.setBmsBleCallback(new BmsDevice.BmsBleCallback() {
            @Override
            public void paramsBack() {
                setBeanValue(bmsDevice.getBmsDeviceState());
            }

            @Override
            public void singleBack() {
                // Clearing and then adding keeps singelVList the same list object that the adapter
                // reads. The adapter is notified before the summary values are recomputed.
                singelVList.clear();
                singelVList.addAll(bmsDevice.getBmsDeviceState().singelVList);
                adapter.notifyDataSetChanged();
                setSingleValues();
            }

            @Override
            public void settingBack() {
            }

            @Override
            public void pwdCheck(boolean status) {

            }

            @Override
            public void pwdUpdate(boolean status, int setPwd) {

            }

            @Override
            public void sendSettingBack(boolean status, String data) {

            }

            @Override
            public void nameBack() {

            }

            @Override
            public void ptetectionStatusBack() {

            }
        });

        // Sends the first query at once; later queries follow from the handler's reschedule.
        handler.sendEmptyMessage(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    private void setBeanValue(BmsDeviceState bean) {
        // A null state is ignored, which leaves the previous text on screen.
        if (bean == null) return;
        detail_date.setText(bean.year);
        detail_sj_v.setText(NumberUtil.float2(bean.sheJi_MV) + "V");
        detail_sj_ah.setText(NumberUtil.float2(bean.curr_MAH) + "AH");
        // Concatenating with "" makes a String, so the CharSequence form of setText is used.
        detail_loop.setText(bean.loop + "");
        detail_hoting_onof.setText(bean.isHoting ? getText(R.string.hot_on) : getText(R.string.hot_off));
    }

    private void initView() {
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.more_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DetailActivity.this, CmdLogActivity.class));
            }
        });
        listView = findViewById(R.id.single_lv);
        listView.setDividerHeight(0);
        listView.setDivider(null);
        adapter = new ListAdapter();
        listView.setAdapter(adapter);
        detail_date = findViewById(R.id.detail_date);
        detail_sj_v = findViewById(R.id.detail_sj_v);
        detail_sj_ah = findViewById(R.id.detail_sj_ah);
        detail_loop = findViewById(R.id.detail_loop);
        detail_single_max = findViewById(R.id.detail_single_max);
        detail_single_min = findViewById(R.id.detail_single_min);
        detail_single_cha = findViewById(R.id.detail_single_cha);
        detail_hoting_onof = findViewById(R.id.detail_hoting_onof);

    }

    /**
     * Finds the highest and lowest cell values and their difference. The raw ints are passed
     * straight to NumberUtil.float3. An empty list shows 0 for all three. The minimum starts at the
     * first cell, so a cell reading 0 stays the minimum. Example: 3300, 3250, 3400 give max 3400,
     * min 3250, diff 150.
     */
    private void setSingleValues() {
        int maxV = 0;
        int minV = 0;
        if (singelVList != null && singelVList.size() > 0) {
            for (SingelV singelV : singelVList) {
                // This reference comparison with the first element seeds minV from that element
                // before it is compared.
                if (singelV == singelVList.get(0)) {
                    minV = singelV.v;
                }
                // Because this is an else-if, a value that raises maxV is not also tested against
                // minV.
                if (singelV.v > maxV) {
                    maxV = singelV.v;
                } else if (singelV.v < minV) {
                    minV = singelV.v;
                }
            }
        }
        int diff = maxV - minV;
        detail_single_max.setText(NumberUtil.float3(maxV) + "V");
        detail_single_min.setText(NumberUtil.float3(minV) + "V");
        detail_single_cha.setText(NumberUtil.float3(diff) + "V");
    }

    class ListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Each row holds four cells, rounded up: 10 cells give ceil(2.5) = 3 rows, and an
            // empty list gives 0 rows.
            return singelVList == null ? 0 : (int) Math.ceil(singelVList.size() / 4.0);
        }

        @Override
        public Object getItem(int position) {
            // Returns the row index itself, not a cell.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        // 最后一行不满 4 个时，超出部分返回 null
        private SingelV getSingelV(int index) {
            return index < singelVList.size() ? singelVList.get(index) : null;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call and convertView is not reused. Because of
            // this, a slot hidden as INVISIBLE in one row never carries over to another row.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_single_list_item, parent, false);
            DetailSingleItemView detailSingleItemView_0 = view.findViewById(R.id.item_0);
            // Row p shows cells 4p to 4p+3. For example, with 10 cells, row 2 shows indices 8 and
            // 9 and hides its last two slots.
            SingelV singelV = getSingelV(position * 4);
            if (singelV == null) {
                detailSingleItemView_0.setVisibility(View.INVISIBLE);
            } else {
                detailSingleItemView_0.setValue(singelV);
            }

            DetailSingleItemView detailSingleItemView_1 = view.findViewById(R.id.item_1);
            singelV  = getSingelV(position * 4 + 1);
            if (singelV == null) {
                detailSingleItemView_1.setVisibility(View.INVISIBLE);
            } else {
                detailSingleItemView_1.setValue(singelV);
            }

            DetailSingleItemView detailSingleItemView_2 = view.findViewById(R.id.item_2);
            singelV  = getSingelV(position * 4 + 2);
            if (singelV == null) {
                detailSingleItemView_2.setVisibility(View.INVISIBLE);
            } else {
                detailSingleItemView_2.setValue(singelV);
            }

            DetailSingleItemView detailSingleItemView_3 = view.findViewById(R.id.item_3);
            singelV  = getSingelV(position * 4 + 3);
            if (singelV == null) {
                detailSingleItemView_3.setVisibility(View.INVISIBLE);
            } else {
                detailSingleItemView_3.setValue(singelV);
            }
            return view;
        }
    }
}
