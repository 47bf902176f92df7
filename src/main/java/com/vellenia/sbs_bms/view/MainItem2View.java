/*
 * A list row that inflates layout_main_item2 and fills its icon, name label and switch image from
 * the TableItemAtts attributes. The switch state is carried only by the switch image's selected
 * flag, which is set once from the itemSwich attribute and changed later through setSwich.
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

public class MainItem2View extends LinearLayout {
    protected ImageView itemIV;
    protected TextView itemName;
    protected ImageView itemSwich;

    /**
     * Builds a bare LinearLayout: nothing is inflated, so the child fields stay null and setSwich
     * or the getters return null or fail.
     */
    public MainItem2View(Context context) {
        super(context);
    }

    public MainItem2View(Context context, AttributeSet attrs) {
        this(context, attrs, R.style.TableItemStyle);
    }

    public MainItem2View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All attributes are read before inflation and the TypedArray is recycled right after. A
        // missing nomIcon falls back to setting_item_clc, a missing itemName gives null text and a
        // missing itemSwich gives false.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TableItemAtts);
        int nomIcon = typedArray.getResourceId(R.styleable.TableItemAtts_nomIcon, R.drawable.setting_item_clc);
        String itemName = typedArray.getString(R.styleable.TableItemAtts_itemName);
        boolean itemSwich = typedArray.getBoolean(R.styleable.TableItemAtts_itemSwich, false);
        typedArray.recycle();
        LayoutInflater.from(context).inflate(R.layout.layout_main_item2, this);
        this.itemIV = (ImageView) findViewById(R.id.item_img);
        itemIV.setBackground(context.getDrawable(nomIcon));
        this.itemName = (TextView) findViewById(R.id.item_name);
        this.itemName.setText(itemName);
        this.itemSwich = (ImageView) findViewById(R.id.swich_iv);
        this.itemSwich.setSelected(itemSwich);

    }

    /**
     * Only sets the selected flag of the switch image; the row registers no click handling of its
     * own.
     */
    public void setSwich(boolean isOn) {
        itemSwich.setSelected(isOn);
    }


    public ImageView getItemIV() {
        return itemIV;
    }

    public TextView getItemName() {
        return itemName;
    }
}
