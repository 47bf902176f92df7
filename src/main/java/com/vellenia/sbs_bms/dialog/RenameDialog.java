/*
 * Rename dialog that shows the given prefix beside one text field and can't be closed by outside
 * touch or the back key. Confirm forwards to the listener from setSureOnClickListener without
 * closing; cancel dismisses.
 */
package com.vellenia.sbs_bms.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.vellenia.sbs_bms.R;

public class RenameDialog extends Dialog {

    public void setSureOnClickListener(View.OnClickListener sureOnClickListener) {
        this.sureOnClickListener = sureOnClickListener;
    }

    View.OnClickListener sureOnClickListener;
    private String prefix;
    public EditText dialog_rename;

    public RenameDialog(Context context,String prefix) {
        super(context, R.style.SettingInputDialog);
        this.prefix = prefix;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dailog_rename);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // dialog_rename is only set here, so it is null until the dialog is shown.
        dialog_rename = findViewById(R.id.dialog_rename);
        ((TextView)findViewById(R.id.prefix_tv)).setText(prefix);
        findViewById(R.id.dialog_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener must be set before this tap and is in charge of reading the field
                // and dismissing.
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
