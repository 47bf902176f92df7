/*
 * Non-cancelable input dialog whose constructors chain: the six-argument one passes symbol false
 * to the seven-argument one, and the value one runs the six-argument one and then stores the text
 * to prefill. onCreate then picks what is shown: symbol swaps to a second input field, isTemp
 * shows only the temperature bar, otherwise only the text field with hint and prefill. Confirm
 * forwards to the caller's listener and leaves closing to it; cancel runs an optional listener and
 * always dismisses.
 */
package com.vellenia.sbs_bms.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.vellenia.sbs_bms.R;
import com.vellenia.sbs_bms.view.TemperatureSeekBarView;

/**
 * Input dialog with either a temperature bar (isTemp) or a text field. min and max bound the bar;
 * getMin and getMax give them to callers that check the text.
 */
public class SettingInputDialog extends Dialog {

    public void setSureOnClickListener(View.OnClickListener sureOnClickListener) {
        this.sureOnClickListener = sureOnClickListener;
    }

    View.OnClickListener sureOnClickListener;

    public void setCancelOnClickListener(View.OnClickListener cancelOnClickListener) {
        this.cancelOnClickListener = cancelOnClickListener;
    }

    View.OnClickListener cancelOnClickListener;

    private String dialogTitle;
    private Button cancel_btn;
    private Button ok_btn;
    private boolean isTemp;
    private int min,max,value;

    private String hint;

    private EditText renameET;


    /**
     * Null until onCreate runs; afterwards it points at whichever input field is in use.
     */
    public EditText inputET;

    public TemperatureSeekBarView tsbv;

    public SettingInputDialog(Context context, String dialogTitle,boolean isTemp,String hint
    ,int min, int max) {
        this(context,dialogTitle,isTemp,hint,min,max,false);
    }

    private boolean symbol;

    private String valueText;

    /**
     * Opens with the item's current value in the input field.
     */
    public SettingInputDialog(Context context, String dialogTitle, boolean isTemp, String hint
            , int min, int max, double value) {
        this(context, dialogTitle, isTemp, hint, min, max);
        // Set after the chained constructor but before onCreate, so the text is in place when
        // shown; a value of 3 gives "3.0".
        this.valueText = String.valueOf(value);
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public SettingInputDialog(Context context, String dialogTitle,boolean isTemp,String hint
            ,int min, int max,boolean symbol) {
        super(context, R.style.SettingInputDialog);
        this.dialogTitle = dialogTitle;
        this.isTemp = isTemp;
        this.hint = hint;
        this.min = min;
        this.max = max;
        this.symbol = symbol;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dailog_setting_input);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        inputET = findViewById(R.id.dialog_input);
        if(symbol){
            inputET.setVisibility(View.GONE);
            // Reassigned so callers reading inputET get the visible second field instead of the
            // hidden first one.
            inputET = findViewById(R.id.dialog_input1);
            inputET.setVisibility(View.VISIBLE);
        }
        tsbv = findViewById(R.id.temp_bar_view);
        ((TextView)findViewById(R.id.dialog_title)).setText(dialogTitle);
        if(isTemp){
            inputET.setVisibility(View.GONE);
            // The bar covers min to max and always starts at min; valueText is not used in this
            // mode.
            tsbv.setValue(min, max);
            tsbv.setCurrValue(min);
        }else{
            tsbv.setVisibility(View.GONE);
            inputET.setHint(hint);
            if (valueText != null) {
                inputET.setText(valueText);
            }
        }
        findViewById(R.id.dialog_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Must be set before the tap, as it is called without a null check.
                sureOnClickListener.onClick(v);
            }
        });
        findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel listener is optional and runs before the dialog closes.
                if(cancelOnClickListener!=null)
                cancelOnClickListener.onClick(v);
                dismiss();
            }
        });
    }
}
