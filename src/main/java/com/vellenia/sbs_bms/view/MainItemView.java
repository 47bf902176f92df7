/*
 * A list row that inflates layout_main_item1 with an icon, a name and a value text filled from the
 * TableItemAtts attributes. Callers then change the value, its gravity or its size; bigShowText
 * scales both labels up from their current sizes.
 */
package com.vellenia.sbs_bms.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellenia.sbs_bms.R;

public class MainItemView extends LinearLayout {
    protected ImageView itemIV;
    protected TextView itemName;
    protected TextView itemText;

    /**
     * Inflates nothing, so itemIV, itemName and itemText stay null and every method below would
     * fail.
     */
    public MainItemView(Context context) {
        super(context);
    }

    public MainItemView(Context context, AttributeSet attrs) {
        this(context, attrs, R.style.TableItemStyle);
    }

    public MainItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read and recycled before inflation; a missing nomIcon uses
        // setting_item_clc, while missing name or value give empty labels.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TableItemAtts);
        int nomIcon = typedArray.getResourceId(R.styleable.TableItemAtts_nomIcon, R.drawable.setting_item_clc);
        String itemName = typedArray.getString(R.styleable.TableItemAtts_itemName);
        String itemValue = typedArray.getString(R.styleable.TableItemAtts_itemValue);
        typedArray.recycle();

        LayoutInflater.from(context).inflate(R.layout.layout_main_item1, this);
        this.itemIV = (ImageView) findViewById(R.id.item_img);
        itemIV.setBackground(context.getDrawable(nomIcon));
        this.itemName = (TextView) findViewById(R.id.item_name);
        this.itemName.setText(itemName);
        this.itemText = (TextView) findViewById(R.id.item_text);
        itemText.setText(itemValue);

    }

    public void setValue(String value) {
        itemText.setText(value);
    }

    public ImageView getItemIV() {
        return itemIV;
    }

    public TextView getItemName() {
        return itemName;
    }

    /**
     * Takes Gravity flags and applies them only to the value text, not to the name.
     */
    public void setValueGravity(int gravity) {
        itemText.setGravity(gravity);
    }

    /**
     * Each call turns on fake bold, then converts the current pixel size back to sp by dividing by
     * scaledDensity and multiplies by 1.3. Example: 14sp at scaledDensity 3 is 42px, giving
     * 42/3*1.3 = 18.2sp. The growth compounds, so two calls give about 1.69 times the starting
     * size.
     */
    public void bigShowText() {
        float fontScale = getResources().getDisplayMetrics().scaledDensity;
        itemText.getPaint().setFakeBoldText(true);
        Log.e("TAG", "bigShowText itemText.getTextSize(): " + itemText.getTextSize() + "  fontScale:" + fontScale);
        itemText.setTextSize(itemText.getTextSize() / fontScale * 1.3f);
        itemName.setTextSize(itemName.getTextSize() / fontScale * 1.3f);
        invalidate();
    }
}
