/*
 * A row that shows up to four temperature readings from a BmsDeviceState, plus a unit label inside
 * a tappable area. setValue either resets all four cells to "--" or, for a state object, picks the
 * unit from tempUnit and then shows or hides each cell by its own status flag. Clicks on the unit
 * area are passed on to whatever listener was given to setTempClick, so the host decides what a
 * tap does.
 */
package com.vellenia.sbs_bms.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellenia.sbs_bms.R;
import com.vellenia.sbs_bms.bean.BmsDeviceState;

public class MainItemTempView extends LinearLayout {
    protected ImageView itemIV;
    protected LinearLayout t1_ll;
    protected LinearLayout t2_ll;
    protected LinearLayout t3_ll;
    protected LinearLayout t4_ll;

    protected TextView item_t1;
    protected TextView item_t2;
    protected TextView item_t3;
    protected TextView item_t4;
    protected TextView swich_unit;
    /**
     * Looked up at click time rather than captured in the constructor, so setTempClick may be
     * called before or after inflation and may be replaced at any time.
     */
    View.OnClickListener tempClick;

    /**
     * Inflates nothing; every child field stays null, and setValue or the click wiring would not
     * work on a view built this way.
     */
    public MainItemTempView(Context context) {
        super(context);
    }

    public MainItemTempView(Context context, AttributeSet attrs) {
        this(context, attrs, R.style.TableItemStyle);
    }

    public MainItemTempView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // itemName and itemValue are read but never shown by this row; only the icon attribute
        // reaches a view, defaulting to setting_item_clc.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TableItemAtts);
        int nomIcon = typedArray.getResourceId(R.styleable.TableItemAtts_nomIcon, R.drawable.setting_item_clc);
        String itemName = typedArray.getString(R.styleable.TableItemAtts_itemName);
        String itemValue = typedArray.getString(R.styleable.TableItemAtts_itemValue);
        typedArray.recycle();
        LayoutInflater.from(context).inflate(R.layout.layout_main_item_temp, this);
        this.itemIV = (ImageView) findViewById(R.id.item_img);
        itemIV.setBackground(context.getDrawable(nomIcon));

        this.t1_ll = (LinearLayout) findViewById(R.id.t1_ll);
        this.t2_ll = (LinearLayout) findViewById(R.id.t2_ll);
        this.t3_ll = (LinearLayout) findViewById(R.id.t3_ll);
        this.t4_ll = (LinearLayout) findViewById(R.id.t4_ll);
        this.item_t1 = (TextView) findViewById(R.id.item_t1);
        this.item_t2 = (TextView) findViewById(R.id.item_t2);
        this.item_t3 = (TextView) findViewById(R.id.item_t3);
        this.item_t4 = (TextView) findViewById(R.id.item_t4);
        this.swich_unit = (TextView) findViewById(R.id.swich_unit);
        // The listener is attached once here and forwards to tempClick only when one is set, so a
        // tap before setTempClick does nothing.
        findViewById(R.id.swich_unit_ll).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tempClick != null) {
                    tempClick.onClick(v);
                }
            }
        });
    }

    public void setValue(BmsDeviceState bmsDeviceState) {
        // With no state, all four cells are made visible again, even ones hidden by an earlier
        // call, and show "--"; the unit label keeps its previous text.
        if (bmsDeviceState == null) {
            t1_ll.setVisibility(View.VISIBLE);
            t2_ll.setVisibility(View.VISIBLE);
            t3_ll.setVisibility(View.VISIBLE);
            t4_ll.setVisibility(View.VISIBLE);
            item_t1.setText("--");
            item_t2.setText("--");
            item_t3.setText("--");
            item_t4.setText("--");
        } else {
            // tempUnit 2 selects the converted readings; any other value, including 0, keeps the
            // raw readings. The label here shows huashidu when the readings carry sheshidu and the
            // reverse, which is the opposite of the suffixes used below.
            if (bmsDeviceState.tempUnit != 2) {
                swich_unit.setText(R.string.huashidu);
            } else {
                swich_unit.setText(R.string.sheshidu);
            }
            // Each of the four cells is handled the same way: its status flag chooses visible or
            // INVISIBLE, so a hidden cell still keeps its space in the layout.
            if (bmsDeviceState.temperature1Statue) {
                t1_ll.setVisibility(View.VISIBLE);
                if (bmsDeviceState.tempUnit != 2) {
                    item_t1.setText("" + bmsDeviceState.temperature1 + getContext().getString(R.string.sheshidu));
                } else {
                    // Converts with value*1.8+32 and truncates toward zero with the int cast.
                    // Example: 25 gives 77.0, shown as 77 followed by huashidu; a result of 77.9
                    // would also show as 77.
                    item_t1.setText("" + (int) (bmsDeviceState.temperature1 * 1.8 + 32) + getContext().getString(R.string.huashidu));
                }
            } else {
                // Only visibility changes here; the old reading stays in item_t1 and reappears if
                // the flag turns true before new text is set.
                t1_ll.setVisibility(View.INVISIBLE);
            }
            if (bmsDeviceState.temperature2Statue) {
                t2_ll.setVisibility(View.VISIBLE);
                if (bmsDeviceState.tempUnit != 2) {
                    item_t2.setText("" + bmsDeviceState.temperature2 + getContext().getString(R.string.sheshidu));
                } else {
                    item_t2.setText("" + (int) (bmsDeviceState.temperature2 * 1.8 + 32) + getContext().getString(R.string.huashidu));
                }
            } else {
                t2_ll.setVisibility(View.INVISIBLE);
            }
            if (bmsDeviceState.temperature3Statue) {
                t3_ll.setVisibility(View.VISIBLE);
                if (bmsDeviceState.tempUnit != 2) {
                    item_t3.setText("" + bmsDeviceState.temperature3 + getContext().getString(R.string.sheshidu));
                } else {
                    item_t3.setText("" + (int) (bmsDeviceState.temperature3 * 1.8 + 32) + getContext().getString(R.string.huashidu));
                }
            } else {
                t3_ll.setVisibility(View.INVISIBLE);
            }
            if (bmsDeviceState.temperature4Statue) {
                t4_ll.setVisibility(View.VISIBLE);
                if (bmsDeviceState.tempUnit != 2) {
                    item_t4.setText("" + bmsDeviceState.temperature4 + getContext().getString(R.string.sheshidu));
                } else {
                    item_t4.setText("" + (int) (bmsDeviceState.temperature4 * 1.8 + 32) + getContext().getString(R.string.huashidu));
                }
            } else {
                t4_ll.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * Replaces any earlier listener; passing null turns the unit-area taps into no-ops.
     */
    public void setTempClick(OnClickListener onClickListener) {
        this.tempClick = onClickListener;
    }

    public ImageView getItemIV() {
        return itemIV;
    }
}
