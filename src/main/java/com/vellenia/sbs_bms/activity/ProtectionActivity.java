/*
 * Shows a battery-management device's protection flags by enabling or disabling one text view per
 * flag. On create it looks up the connected BmsDevice through BmsDevice.macAddress and
 * DeviceConnectedBus, and it toasts and finishes when there is none. Otherwise it sets a callback
 * whose protection-status handler redraws from getBmsDeviceState, and it starts a Handler loop
 * that sends a protection query and reschedules itself every App.refreshMinlls ms. onDestroy
 * clears the Handler's queue to end the loop.
 */
package com.vellenia.sbs_bms.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.vellenia.blelibrary.DeviceConnectedBus;
import com.vellenia.sbs_bms.R;
import com.vellenia.sbs_bms.app.App;
import com.vellenia.sbs_bms.base.BaseActivity;
import com.vellenia.sbs_bms.bean.BmsDevice;
import com.vellenia.sbs_bms.bean.BmsDeviceState;

/**
 * 保护状态
 */
public class ProtectionActivity extends BaseActivity {

    /**
     * Set once in onCreate; when it is null the screen finishes before the callback or polling
     * loop is set up.
     */
    BmsDevice bmsDevice;

    /**
     * Each view mirrors the same-named boolean field of BmsDeviceState.
     */
    private TextView COV,FC,SOCC,OTC,UTC,BOTC,CUV,FD,SOCD,OTD,UTD,BOTD,SCD,OCD,UVP,OVP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protection);

        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.more_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ProtectionActivity.this, CmdLogActivity.class));
            }
        });

        COV = findViewById(R.id.cov);
        FC = findViewById(R.id.fc);
        SOCC = findViewById(R.id.socc);
        OTC = findViewById(R.id.otc);
        UTC = findViewById(R.id.utc);
        BOTC = findViewById(R.id.botc);
        CUV = findViewById(R.id.cuv);
        FD = findViewById(R.id.fd);
        SOCD = findViewById(R.id.socd);
        OTD = findViewById(R.id.otd);
        UTD = findViewById(R.id.utd);
        BOTD = findViewById(R.id.botd);
        SCD = findViewById(R.id.scd);
        OCD = findViewById(R.id.ocd);
        UVP = findViewById(R.id.uvp);
        OVP = findViewById(R.id.ovp);

        bmsDevice = (BmsDevice)DeviceConnectedBus.getInstance(this).getDevice(BmsDevice.macAddress);
        if(bmsDevice == null){
            Toast.makeText(this, getString(R.string.device_unlink), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Of all the callbacks, only the protection-status reply does anything: it redraws the
        // flags.
        bmsDevice.setBmsBleCallback(new BmsDevice.BmsBleCallback() {
            @Override
            public void paramsBack() {
            }

            @Override
            public void settingBack() {

            }

            @Override
            public void ptetectionStatusBack() {
                setView();
            }

            @Override
            public void sendSettingBack(boolean isSend, String s) {

            }

            @Override
            public void pwdUpdate(boolean b, int i) {

            }

            @Override
            public void nameBack() {

            }

            @Override
            public void pwdCheck(boolean b) {

            }

            @Override
            public void singleBack() {

            }
        });
        // Sends the first query at once; later ones come from the handler rescheduling itself.
        handler.sendEmptyMessage(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending message so no query is sent after the screen is gone.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Every view's enabled state follows its flag, so all sixteen are refreshed on each protection
     * reply.
     */
    private void setView() {
        BmsDeviceState bmsDeviceState = bmsDevice.getBmsDeviceState();
        COV.setEnabled(bmsDeviceState.COV);
        FC.setEnabled(bmsDeviceState.FC);
        SOCC.setEnabled(bmsDeviceState.SOCC);
        OTC.setEnabled(bmsDeviceState.OTC);
        UTC.setEnabled(bmsDeviceState.UTC);
        BOTC.setEnabled(bmsDeviceState.BOTC);
        CUV.setEnabled(bmsDeviceState.CUV);
        FD.setEnabled(bmsDeviceState.FD);
        SOCD.setEnabled(bmsDeviceState.SOCD);
        OTD.setEnabled(bmsDeviceState.OTD);
        UTD.setEnabled(bmsDeviceState.UTD);
        BOTD.setEnabled(bmsDeviceState.BOTD);
        SCD.setEnabled(bmsDeviceState.SCD);
        OCD.setEnabled(bmsDeviceState.OCD);
        UVP.setEnabled(bmsDeviceState.UVP);
        OVP.setEnabled(bmsDeviceState.OVP);
    }

    /**
     * Created with no Looper argument during construction, so messages run on the main thread and
     * setView can touch views safely.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    try{
                        if(bmsDevice!= null){
                            bmsDevice.sendDataQueryProtection(null);
                        }
                        // The next query is scheduled even when bmsDevice is null; if the query
                        // call throws, this line is skipped and polling stops.
                        handler.sendEmptyMessageDelayed(0, App.refreshMinlls);
                    }catch (Exception e){}
                    break;
            }
        }
    };
}
