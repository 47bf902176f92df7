/*
 * Temperature slider built from an inflated layout: dragging inside temp_bar_ll slides the
 * temp_bar_tv label along it by scrolling the container, and the label's offset is mapped linearly
 * to an integer between min and max. Labels update on every touch event, while currValue and the
 * ChangeValue callback change only when the finger lifts on a new value. setCurrValue places the
 * label from code without calling back, and setValue changes the range, which the constructor sets
 * to 20..55.
 */
package com.vellenia.sbs_bms.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellenia.sbs_bms.R;

public class TemperatureSeekBarView extends LinearLayout {

    private TextView minTv;

    private TextView maxTv;

    //进行位移的TV
    private TextView temp_bar_tv;

    private LinearLayout temp_bar_ll;

    private int min;

    private int max;

    //返回结果的接口
    ChangeValue changeValue;

    /**
     * Stays -1 until a value is picked by a finger lift or set through setCurrValue.
     */
    private int currValue = -1;

    public TemperatureSeekBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, R.style.TemperatureSeekBarViewSytle);
    }

    public TemperatureSeekBarView(Context context, AttributeSet attrs) {
        this(context, attrs, R.style.TemperatureSeekBarViewAttrs, R.style.TemperatureSeekBarViewSytle);
    }

    public TemperatureSeekBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        LayoutInflater.from(context).inflate(R.layout.layout_temperature_seek, this);

        minTv = findViewById(R.id.min_tv);
        maxTv = findViewById(R.id.max_tv);

        temp_bar_tv = findViewById(R.id.temp_bar_tv);

        temp_bar_ll = findViewById(R.id.temp_bar_ll);

        temp_bar_ll.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                Rect rect = new Rect();

                Rect rect1 = new Rect();

                // Widths come from the global visible rectangles, so they are the on-screen sizes
                // of the container and the label.
                temp_bar_ll.getGlobalVisibleRect(rect);

                temp_bar_tv.getGlobalVisibleRect(rect1);


                int tvw = rect1.right - rect1.left;

                // Centres the label under the finger, then clamps so it never leaves the
                // container: ll runs from 0 to the container width minus the label width.
                int ll = (int) (motionEvent.getX() - tvw / 2);

                if (ll < 0) {
                    ll = 0;
                } else if (ll > (rect.right - rect.left) - tvw) {
                    ll = (rect.right - rect.left) - tvw;
                }


                // A negative horizontal scroll shifts the container's content right by ll pixels,
                // which moves the label.
                temp_bar_ll.scrollTo(-ll, 1);

                int mar = (rect.right - rect.left) - tvw;

                // Integer mapping: a 300 px container and 60 px label give mar 240; a touch at x
                // 150 gives ll 120 and current (55 - 20) * 120 / 240 + 20 = 37, the 17.5 truncated
                // to 17.
                int current = (max - min) * ll / mar + min;

                temp_bar_tv.setText(current + getContext().getString(R.string.sheshidu));

                minTv.setText(min + "/" + current + getContext().getString(R.string.sheshidu));
                //手指抬起的时候，进行数据的更新
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {

                    //进行回调
                    if (currValue != current) {
                        // Only a lift on a value different from the last one reported updates
                        // currValue and calls back.
                        currValue = current;
                        Log.e("TemperatureSeekBarView", "currValue:" + currValue);
                        if (changeValue != null) {
                            changeValue.changeValue(currValue);
                        }
                    }

                    Log.e("TemperatureSeekBarView", "外围" + rect + " /n 内部：" + rect1 + " /n" +
                            motionEvent.getX() + "~" + motionEvent.getY() + "~~~" + ll);
                }

                // Returning true claims the gesture, so the move and up events keep arriving here.
                return true;
            }
        });


        setValue(20, 55);


    }

    /**
     * Only the range and the end labels change; currValue and the label position stay as they are.
     */
    public void setValue(int min, int max) {

        this.min = min;
        this.max = max;

        minTv.setText(min + getContext().getString(R.string.sheshidu));

        maxTv.setText(max + getContext().getString(R.string.sheshidu));


    }

    /**
     * 获取当前的值
     */
    public int getCurrValue() {
        return currValue;
    }

    /**
     * 手动的设置选择
     */
    public void setCurrValue(int value) {

        // Clamps into min..max, so 70 becomes 55 with the default range; currValue is set without
        // calling changeValue.
        if (value >= min) {
            if (value > max) {
                value = max;
            }
        } else {
            value = min;
        }
        currValue = value;

        Rect rect = new Rect();

        Rect rect1 = new Rect();

        // Needs the views laid out and shown, since both widths come from their visible
        // rectangles.
        temp_bar_ll.getGlobalVisibleRect(rect);

        temp_bar_tv.getGlobalVisibleRect(rect1);

        int tvw = rect1.right - rect1.left;

        int mar = (rect.right - rect.left) - tvw;

        // Falls back to the middle when the range is empty or inverted, which also avoids dividing
        // by zero.
        int marD = mar / 2;

        if (max > min) {
            // Inverse of the touch mapping: value 37 in 20..55 with mar 240 gives 240 * 17 / 35 =
            // 116, slightly short of 120 because of truncation.
            marD = mar * (value - min) / (max - min);
        }

        temp_bar_ll.scrollTo(-marD, 1);
        temp_bar_tv.setText(value + getContext().getString(R.string.sheshidu));
        minTv.setText(min + "/" + value + getContext().getString(R.string.sheshidu));
    }

    /**
     * 设置滑动以后的数字改变回调
     */
    public void setChangeValue(ChangeValue changeValue) {
        this.changeValue = changeValue;
    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface ChangeValue {
        void changeValue(int value);
    }


}
