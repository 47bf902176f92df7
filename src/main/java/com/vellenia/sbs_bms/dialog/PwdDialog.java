/*
 * Password dialog that can't be closed by touching outside or by the back key. In update mode it
 * shows the update title and both fields; otherwise it shows the check title, hints the first
 * field and hides the second. The confirm button only forwards to the listener set through
 * setSureOnClickListener, which reads the fields and decides when to dismiss; cancel dismisses.
 */
package com.vellenia.sbs_bms.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.vellenia.sbs_bms.R;

public class PwdDialog extends Dialog {
    public boolean isUpdate;
    public EditText newPwdET;

    public void setSureOnClickListener(View.OnClickListener sureOnClickListener) {
        this.sureOnClickListener = sureOnClickListener;
    }

    View.OnClickListener sureOnClickListener;

    public EditText pwdET;

    public PwdDialog(Context context, boolean isUpdate) {
        super(context, R.style.SettingInputDialog);
        this.isUpdate = isUpdate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dailog_pwd);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // The fields are found here, so they stay null until the dialog has been shown.
        pwdET = findViewById(R.id.dialog_pwd);
        newPwdET = findViewById(R.id.dialog_new_pwd);
        if (isUpdate) {
            TextView tv = findViewById(R.id.dialog_title);
            tv.setText(getContext().getString(R.string.pwd_title_update));
        } else {
            TextView tv = findViewById(R.id.dialog_title);
            tv.setText(getContext().getString(R.string.pwd_title_check));
            pwdET.setHint(getContext().getString(R.string.input_pwd));
            newPwdET.setVisibility(View.GONE);
        }
        findViewById(R.id.dialog_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs a listener set before the user taps; the dialog stays open afterwards.
                sureOnClickListener.onClick(v);
            }
        });
        findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
