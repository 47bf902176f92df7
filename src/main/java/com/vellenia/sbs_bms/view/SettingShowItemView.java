/*
 * A settings row that shows an icon, a name and a numeric value with a unit, keeps the last parsed
 * number in realValue and exposes a unit and integer bounds read from attributes. The String form
 * of setValue parses the input, drops trailing zeros after the decimal point and appends the
 * caller's unit. The int form stores and prints the value as given.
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

public class SettingShowItemView extends LinearLayout {
    protected ImageView itemIV;
    protected TextView itemName;
    protected TextView itemText;
    /**
     * Defaults to the sheshidu string when itemUnit is absent. setValue uses its own unit argument
     * rather than this field.
     */
    protected String unit;
    /**
     * max and min default to 100 and 0 and are not checked against each other or against realValue
     * anywhere in this class.
     */
    protected int max;
    protected int min;
    /**
     * Defaults to true when the itemValueInt attribute is missing; it is only stored and returned
     * here.
     */
    protected boolean valueInt;
    /**
     * Starts at 0.0 and keeps the last number that parsed successfully.
     */
    protected double realValue;
    protected ImageView itemArrIv;

    public SettingShowItemView(Context context) {
        super(context);
    }

    public SettingShowItemView(Context context, AttributeSet attrs) {
        this(context, attrs, R.style.TableItemStyle);
    }

    public SettingShowItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TableItemAtts);
        int nomIcon = typedArray.getResourceId(R.styleable.TableItemAtts_nomIcon, R.drawable.setting_item_clc);
        String itemName = typedArray.getString(R.styleable.TableItemAtts_itemName);
        String itemValue = typedArray.getString(R.styleable.TableItemAtts_itemValue);
        unit = typedArray.getString(R.styleable.TableItemAtts_itemUnit);
        if (unit == null) {
            unit = context.getString(R.string.sheshidu);
        }
        max = typedArray.getInt(R.styleable.TableItemAtts_itemMax, 100);
        min = typedArray.getInt(R.styleable.TableItemAtts_itemMin, 0);
        valueInt = typedArray.getBoolean(R.styleable.TableItemAtts_itemValueInt, true);
        typedArray.recycle();
        LayoutInflater.from(context).inflate(R.layout.layout_setting_show_item, this);
        this.itemIV = findViewById(R.id.item_img);
        itemIV.setBackground(context.getDrawable(nomIcon));
        this.itemName = findViewById(R.id.item_name);
        this.itemName.setText(itemName);
        this.itemText = findViewById(R.id.item_text);
        itemText.setText(itemValue);
        itemArrIv = findViewById(R.id.item_arr_iv);
    }

    /**
     * If the string does not parse as a double, the exception is swallowed and the previous
     * realValue is shown again with the new unit.
     */
    public void setValue(String value, String unit) {
        try {
            realValue = Double.parseDouble(value);
        } catch (Exception e) {
        }
        String print = realValue + "";
        // Trims from the end while the text still contains a dot, removing '0' characters and
        // finally the dot itself. Example: 12.50 becomes "12.5" from the double; 100.0 goes to
        // "100." and then "100". Once the dot is gone the loop stops, so the zeros in 100 stay.
        for (int i = print.length() - 1; i >= 0; i--) {
            if (print.indexOf(".") >= 0) {
                if (print.charAt(i) == '0' || print.charAt(i) == '.') {
                    print = print.substring(0, i);
                } else {
                    break;
                }
            } else {
                break;
            }
        }
        itemText.setText(print + unit);
    }

    /**
     * Skips the trimming step because an int has no fractional part; realValue becomes the exact
     * value.
     */
    public void setValue(int value, String unit) {
        realValue = value;
        itemText.setText("" + (value) + unit);
    }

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

    /**
     * Only hides the arrow and the icon when passed false; passing true leaves their current
     * visibility unchanged, so it cannot show them again.
     */
    public void setImgSee(boolean visibility) {
        if (!visibility) {
            itemArrIv.setVisibility(INVISIBLE);
            itemIV.setVisibility(INVISIBLE);
        }
    }
}
