/*
 * Hosts a web view screen with a title bar that holds left and right image buttons and a text
 * title. A caller starts a subclass through one of the static goWebAvtivity methods, which put
 * either a page type number or a URL into the intent. Every setContentView overload is followed by
 * initView. initView binds the views, wires the buttons and web view callbacks, then reads the
 * intent to set the type or load the URL. Subclasses customise the bar through initTitle,
 * leftIvClick and rightIvClick.
 */
package com.vellenia.context.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.vellenia.net.R;
import com.vellenia.ui.SjtyWebView;

public abstract class BaseWebviewActivity extends AppCompatActivity {
    private static final String key_web_type = "web_type";
    private static final String key_web_url = "web_url";
    protected ViewGroup titleRoot;
    protected SjtyWebView webView;
    protected ImageView leftIv,rightIv;
    protected TextView titleTv;


    /**
     * Each launcher sets only one extra. initView checks the type key first, so a start with a
     * type never loads a URL.
     */
    public static void goWebAvtivity(Activity activity, int type, Class<? extends BaseWebviewActivity> cls) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra(key_web_type, type);
        activity.startActivity(intent);
    }

    public static void goWebAvtivity(Activity activity, String url, Class<? extends BaseWebviewActivity> cls) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra(key_web_url, url);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_webview);
    }

    /**
     * Each overload runs initView right after the layout is set. A subclass that passes its own
     * layout still gets the views bound, as long as that layout holds the same ids. Calling
     * setContentView again rebinds the views and reloads the page.
     */
    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initView();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initView();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initView();
    }
    protected void initView() {
        titleRoot = findViewById(R.id.title_root);
        webView = findViewById(R.id.webview);
        leftIv = findViewById(R.id.left_im);
        rightIv = findViewById(R.id.right_im);
        titleTv = findViewById(R.id.title_tv);
        // initTitle runs after the views are bound but before the listeners and the intent are
        // handled, so overrides can already use titleTv, leftIv and rightIv.
        initTitle();
        leftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leftIvClick();
            }
        });
        rightIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightIvClick();
            }
        });

        webView.setFailBack(new SjtyWebView.FailBack() {
            @Override
            public void fail(String errMsg) {
                Toast.makeText(BaseWebviewActivity.this, getText(R.string.loading_fail), Toast.LENGTH_SHORT).show();
                finish();
            }
        });
        webView.setSupport(new SjtyWebView.ISupport() {
            @Override
            public void onReceivedTitle(String title) {
                setTitle(title);
            }

            @Override
            public void goback() {
                finish();
            }
        });
        // The hasExtra check means the fallback value 2 is never used. With neither extra, a toast
        // is shown and the screen closes.
        if (getIntent().hasExtra(key_web_type)) {
            webView.setType(getIntent().getIntExtra(key_web_type, 2));
        } else if (getIntent().hasExtra(key_web_url)) {
            webView.loadUrl(getIntent().getStringExtra(key_web_url));
        } else {
            Toast.makeText(BaseWebviewActivity.this, getText(R.string.params_err), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        titleTv.setText(title);
    }

    protected void leftIvClick() {
        finish();
    }

    protected void initTitle() {

    }

    protected  void rightIvClick(){

    }
}
