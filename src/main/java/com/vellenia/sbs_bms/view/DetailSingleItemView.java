/*
 * A LinearLayout row that inflates layout_detail_single_item and fills its name and text from the
 * TableItemAtts attributes at indexes 2 and 4. setValue later relabels the row with one cell's
 * reading.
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
import com.vellenia.sbs_bms.bean.SingelV;

public class DetailSingleItemView extends LinearLayout {
    private ImageView itemIV;
    private TextView itemName;

    private TextView itemText;

    /**
     * Built with only a Context, nothing is inflated and the child views stay null, so setValue
     * needs one of the attribute constructors.
     */
    public DetailSingleItemView(Context context) {
        super(context);
    }

    public DetailSingleItemView(Context context, AttributeSet attrs) {
        this(context, attrs, R.style.TableItemStyle);
    }

    public DetailSingleItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TableItemAtts);

        a.getResourceId(7, R.mipmap.ic_launcher);
        String nameStr = a.getString(2);
        String textStr = a.getString(4);

        // The strings are read before recycling and stay usable afterwards.
        a.recycle();

        LayoutInflater.from(context).inflate(R.layout.layout_detail_single_item, this);

        itemIV = findViewById(R.id.item_img);

        itemName = findViewById(R.id.item_name);
        itemName.setText(nameStr);

        itemText = findViewById(R.id.item_text);
        itemText.setText(textStr);
    }


    /**
     * For a v of 3300 and an index of 1 this shows "3300mV" and "Cell 1"; the icon is set to
     * single_0 whatever the reading.
     */
    public void setValue(SingelV singelV){
        itemText.setText(singelV.v + "mV");
        itemName.setText("Cell " + singelV.index);
        itemIV.setImageDrawable(getContext().getDrawable(R.mipmap.single_0));
    }
}
