/*
 * Puts this app's display name, its installed version prefixed with V, and the release date into a
 * dialog; the close icon is its only control and it dismisses the dialog.
 */
package com.vellenia.sbs_bms.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.vellenia.sbs_bms.R;

/**
 * The app's name, version and release date.
 */
public class AboutDialog extends Dialog {

    public AboutDialog(Context context) {
        // Uses the SettingInputDialog theme, so any style change there also changes this dialog.
        super(context, R.style.SettingInputDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dailog_about);
        ((TextView) findViewById(R.id.dialog_title)).setText(R.string.app_name);
        try {
            // Looks up this app's own package with no extra flags; if the lookup fails, the
            // version view keeps whatever text the layout gives it and the dialog still opens.
            String versionName = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.version_tv)).setText("V" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.public_date_tv)).setText(R.string.public_date);
        findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
