/*
 * Shows the command log text from App.getCmdLogs and refreshes it once a second while the screen
 * exists. onCreate sets a green status bar, wires the back button and starts the refresh. The
 * handler then keeps the loop going until onDestroy clears its queue.
 */
package com.vellenia.sbs_bms.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.vellenia.sbs_bms.R;
import com.vellenia.sbs_bms.app.App;
import com.vellenia.sbs_bms.utils.SharedPreferenceUtil;

public class CmdLogActivity extends AppCompatActivity {
    SharedPreferenceUtil sharedPreferenceUtil;
    TextView logTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = this.getWindow();
        //取消透明状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态栏颜色
        window.setStatusBarColor(getResources().getColor(R.color.base_green_color));
        setContentView(R.layout.activity_cmd_log);
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sharedPreferenceUtil = new SharedPreferenceUtil(this);
        logTv = findViewById(R.id.log_tv);
        reloadLog();
    }

    /**
     * Each message triggers reloadLog, which posts the next message, so only one message is
     * pending at a time.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            reloadLog();
        }
    };

    private void reloadLog() {
        logTv.setText(App.getCmdLogs());
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all pending messages ends the loop. Without this step, reloadLog would keep
        // running and updating the views after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }
}
