/*
 * A LinearLayout settings row that inflates layout_setting_item and reads its icon, name, text,
 * unit, max, min and integer flag from TableItemAtts. When an attribute is absent these default to
 * setting_item_clc, the sheshidu string, 100, 0 and true. setValue updates the shown text and
 * keeps the parsed number in realValue for getRealValue. Unit, max, min and the flag are only
 * stored and handed out through getters and setters.
 */
package com.vellenia.sbs_bms.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellenia.sbs_bms.R;

public class SettingItemView extends LinearLayout {
    private ImageView itemIV;
    private TextView itemName;

    private TextView itemText;

    private String unit;
    private int max;
    private int min;
    private boolean valueInt;

    private double realValue;

    /**
     * Built in code, the row takes the defaults that the attributes would give.
     */
    public SettingItemView(Context context) {
        this(context, null);
    }

    public SettingItemView(Context context, AttributeSet attrs) {
        this(context, attrs, R.style.TableItemStyle);
    }

    public SettingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TableItemAtts);

        int resId = a.getResourceId(7, R.drawable.setting_item_clc);
        String nameStr = a.getString(2);
        String textStr = a.getString(4);
        unit = a.getString(3);
        // A missing unit attribute falls back to a string resource, so getUnit returns null only
        // after setUnit(null).
        if (unit == null) {
            unit = context.getString(R.string.sheshidu);
        }

        max = a.getInt(0, 100);
        min = a.getInt(1, 0);
        valueInt = a.getBoolean(5, true);

        a.recycle();

        LayoutInflater.from(context).inflate(R.layout.layout_setting_item, this);

        itemIV = findViewById(R.id.item_img);
        itemIV.setBackground(context.getDrawable(resId));

        itemName = findViewById(R.id.item_name);
        itemName.setText(nameStr);

        itemText = findViewById(R.id.item_text);
        itemText.setText(textStr);
    }

    /**
     * Both overloads show the unit passed in, not the stored unit field.
     */
    public void setValue(int value, String unit) {
        realValue = value;
        itemText.setText(value + unit);
    }

    public void setValue(String value, String unit) {
        // When value is null or does not parse, such as "--", realValue keeps its previous value
        // and the text is value followed by unit: "--" with "" shows "--", null with "AH" shows
        // "nullAH".
        try {
            realValue = Double.parseDouble(value);
        } catch (Exception ex) {
            itemText.setText(value + unit);
            return;
        }
        // For example, "12" parses to 12.0 and shows as "12", while "3.50" shows as "3.5".
        String result = realValue + "";
        // strip trailing zeros and a trailing decimal point
        for (int i = result.length() - 1; i >= 0; i--) {
            // Strings with no point, such as "NaN" or "Infinity", which parse without error, are
            // left whole.
            if (result.indexOf(".") < 0) {
                break;
            }
            if (result.charAt(i) == '0') {
                result = result.substring(0, i);
            } else if (result.charAt(i) == '.') {
                result = result.substring(0, i);
                break;
            } else {
                break;
            }
        }
        itemText.setText(result + unit);
    }

    /**
     * It is 0.0 until a value is set, and a failed parse leaves the previous number.
     */
    public double getRealValue() {
        return realValue;
    }

    public ImageView getItemIV() {
        return itemIV;
    }

    public TextView getItemName() {
        return itemName;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Nothing in this class checks the shown value against max or min.
     */
    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public boolean isValueInt() {
        return valueInt;
    }

    public void setValueInt(boolean valueInt) {
        this.valueInt = valueInt;
    }
}
