/*
 * Builds a confirm dialog from values fixed when it is constructed; onCreate binds them to the
 * layout when the dialog is first shown. The two shorter constructors chain into the full one,
 * giving a null span and a shown cancel button by default. Touching outside the dialog does not
 * close it, so the user has to press a button.
 */
package com.vellenia.sbs_bms.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.vellenia.sbs_bms.R;

/**
 * A title, a message (plain or a SpannableString) and two buttons: sure runs the caller's
 * listener, which decides whether to dismiss; cancel dismisses.
 */
public class MessageDialog extends Dialog {
    private String title;
    private String message;
    private SpannableString span;
    private View.OnClickListener sureOnClickListener;
    private boolean showCancel;

    public MessageDialog(Context context, String title, String message, View.OnClickListener sureOnClickListener) {
        this(context, title, message, null, sureOnClickListener);
    }

    public MessageDialog(Context context, String title, String message, SpannableString span, View.OnClickListener sureOnClickListener) {
        this(context, title, message, span, sureOnClickListener, true);
    }

    /**
     * @param span shown instead of message when not null
     * @param showCancel false leaves only the sure button
     */
    public MessageDialog(Context context, String title, String message, SpannableString span, View.OnClickListener sureOnClickListener, boolean showCancel) {
        super(context, R.style.SettingInputDialog);
        this.title = title;
        this.message = message;
        this.span = span;
        this.sureOnClickListener = sureOnClickListener;
        this.showCancel = showCancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dailog_message);
        setCanceledOnTouchOutside(false);
        TextView titleTv = findViewById(R.id.dialog_title);
        titleTv.setText(title);
        // An empty or null title hides the title view completely instead of leaving a blank line.
        titleTv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        TextView messageTv = findViewById(R.id.dialog_message);
        if (span != null) {
            messageTv.setText(span);
        } else {
            messageTv.setText(message);
        }
        // The sure button never dismisses on its own; the caller's listener must call dismiss, and
        // a null listener leaves the tap with no effect.
        findViewById(R.id.dialog_sure).setOnClickListener(sureOnClickListener);
        findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Hiding cancel also hides the btn_spite view, so the sure button is left alone.
        if (!showCancel) {
            findViewById(R.id.dialog_cancel).setVisibility(View.GONE);
            findViewById(R.id.btn_spite).setVisibility(View.GONE);
        }
    }
}
