/*
 * Compound row that inflates layout_table_item into itself and fills its image, name and value
 * text from XML attributes. A flag attribute shows or hides the jiaozhun view, and that visibility
 * decides whether setJiaozhunClick attaches a listener.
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

public class TableItemView extends LinearLayout {

    private ImageView itemIV;//图片

    private TextView itemName;

    private TextView itemText;

    private TextView jiaozhun;

    private LinearLayout jiaozhun_ll;

    public TableItemView(Context context) {
        this(context, null);
    }

    public TableItemView(Context context, AttributeSet attrs) {
        this(context, attrs, R.style.TableItemStyle);
    }

    public TableItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Attributes are read by raw index into TableItemAtts, so the indexes follow its
        // declaration order; a missing image falls back to the launcher icon and missing strings
        // come back null.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TableItemAtts);


        int imageId = typedArray.getResourceId(7, R.mipmap.ic_launcher);

        String name = typedArray.getString(2);

        String text = typedArray.getString(4);

        boolean isJiaoZhun = typedArray.getBoolean(6, false);

        typedArray.recycle();


        // The children exist only after this inflate, so every findViewById and setter below must
        // follow it.
        LayoutInflater.from(context).inflate(R.layout.layout_table_item, this);

        itemIV = findViewById(R.id.item_img);

        itemIV.setBackground(context.getDrawable(imageId));

        itemName = findViewById(R.id.item_name);
        itemName.setText(name);

        itemText = findViewById(R.id.item_text);
        itemText.setText(text);


        jiaozhun = findViewById(R.id.jiaozhun);

        jiaozhun.setVisibility(isJiaoZhun ? VISIBLE : GONE);

        jiaozhun_ll = findViewById(R.id.jiaozhun_ll);

    }


    /**
     * The listener goes on the whole row, not on the jiaozhun view, and is dropped unless that
     * view was made visible by the attribute.
     */
    public void setJiaozhunClick(OnClickListener onClickListener) {
        if (jiaozhun.getVisibility() == VISIBLE) {
            setOnClickListener(onClickListener);
        }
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
     * TextView.setTextSize(float) takes the size in scaled pixels.
     */
    public void setValueSize(float size){
        itemText.setTextSize(size);
    }

}
