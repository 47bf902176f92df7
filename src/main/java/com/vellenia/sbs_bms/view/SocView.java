/*
 * Draws a round state-of-charge gauge: a 300-degree progress ring, 101 tick marks labelled every
 * ten, a triangular pointer, a two-tone centre disc showing the percentage, and a connection image
 * with a device name below the dial. onLayout fixes the centre and the radius r. Every fractional
 * size read from attributes is later multiplied by r, while text sizes are pixels. onDraw paints
 * the layers in a fixed order so later ones cover earlier ones. setSocValue animates the shared
 * currPer that every drawing step reads, and setBle sets the name and connection flag that switch
 * the centre text and the image.
 */
package com.vellenia.sbs_bms.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.vellenia.sbs_bms.R;

public class SocView extends View {

    /**
     * Read by every draw step and written only by the animator, always with an integer between the
     * old value and the new target, so it stays within 0..100.
     */
    private int currPer = 0;//当前指针的位置，0~100

    /**
     * Angles follow the Canvas convention of degrees clockwise from the positive x axis with y
     * pointing down, so 120 is lower left and a sweep of 300 ends at 420, which is 60, lower
     * right, leaving a 60-degree gap at the bottom.
     */
    private float startAng = 120; //仪表盘的起始角度

    private float spanAng = 300; //仪表盘的旋转范围


    private float out_w;//外环宽度，整个View的半径的比例

    private float mark_w; //刻度线宽度，整个View的半径的比例

    private float out_mark_distance;//距离外环的距离，整个View的半径的比例

    private float mark_text_size; // 刻度文字的大小

    private float mark_text_distance; // 刻度文字距离刻度的距离

    private float pointer_leght; // 指针的长度

    private float center_big_circ_r; //中心大圆的半径

    private float center_samll_circ_r; // 中心小圆的半径

    private float soc_text_size; //SOC字体的大小

    private float soc_per_text_size; // SOC百分百字体大小

    private float soc_ble_name_text_size; //设备名字的文字大小

    private String name = "";

    private boolean conn = false;

    private int centerX;//整个View的中心位置

    private int centerY;

    /**
     * Set in onLayout and used as the unit for all fractional sizes during drawing.
     */
    private int r; //为整个View的半径

    /**
     * Decoded once in the constructor; drawBle scales bitmap into the slot below the dial when
     * connected and bitmapEmp otherwise.
     */
    Bitmap bitmap;
    Bitmap bitmapEmp;


    public SocView(Context context) {
        super(context);
    }

    public SocView(Context context, AttributeSet attrs) {
        this(context, attrs, R.style.SocViewStyle);
    }

    public SocView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The numeric indexes passed to the getters are positions in the SocViewAtts styleable
        // array, so they depend on the order its attributes are declared in; the fractions are
        // multiplied by r at draw time, while getDimension returns text sizes already converted to
        // pixels.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SocViewAtts, defStyle, R.style.SocViewStyle);
        out_w = typedArray.getFloat(6, 0.05f);//默认的外环宽度
        mark_w = typedArray.getFloat(4, 0.08f);//默认的刻度线宽度
        out_mark_distance = typedArray.getFloat(5, 0.05f);//外环距离刻度线的距离

        mark_text_size = typedArray.getDimension(3, context.getResources().getDimension(R.dimen.soc_mark_text_size));
        mark_text_distance = typedArray.getFloat(2, 0.05f);//刻度线距离刻度文字的距离

        pointer_leght = typedArray.getFloat(7, 0.75f); //指针的长度

        center_big_circ_r = typedArray.getFloat(0, 0.38f); //中心大圆的半径

        center_samll_circ_r = typedArray.getFloat(1, 0.33f); //中心小圆的半径

        soc_text_size = typedArray.getDimension(10, context.getResources().getDimension(R.dimen.soc_text_size));
        soc_per_text_size = typedArray.getDimension(9, context.getResources().getDimension(R.dimen.soc_per_text_size));


        soc_ble_name_text_size = typedArray.getDimension(8, context.getResources().getDimension(R.dimen.soc_ble_name_text_size));

        typedArray.recycle();

        bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.soc_ble_out);

        bitmapEmp = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.soc_ble_out_emp);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The centre is the middle of the area inside the padding and r is half its shorter side,
        // so the dial fits both ways; a 400 by 300 view without padding gives centerX 200, centerY
        // 150 and r 150.
        centerX = (getWidth() - getPaddingLeft() - getPaddingRight()) / 2 + getPaddingLeft();
        centerY = (getHeight() - getPaddingTop() - getPaddingBottom()) / 2 + getPaddingTop();

        r = Math.min((getWidth() - getPaddingLeft() - getPaddingRight()) / 2,
                (getHeight() - getPaddingTop() - getPaddingBottom()) / 2);

        Log.e("onLayout", "onLayout centerX" + centerX + "----centerY:" + centerY + "---R:" + r);


    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Order matters: ring and ticks first, then the pointer with the large disc, then the
        // smaller disc over its middle, leaving a rim 0.05r wide with the default fractions, then
        // the text on top and the image last.
        drawOut(canvas);
        drawMark(canvas);
        drawPointerBigCirc(canvas);
        drawSmallCirc(canvas);
        drawSocText(canvas);
        drawBle(canvas);


    }

    /**
     * Paints are created on first draw and reused afterwards, so any property that varies between
     * uses must be set on every call, as drawSocText does for size and typeface.
     */
    Paint bitmapPaint;

    private void drawBle(Canvas canvas) {
        if (bitmapPaint == null) {
            bitmapPaint = new Paint();
            bitmapPaint.setAntiAlias(true);
        }


        // The angle is (360 - 300 - 15) / 2 + 90 = 112.5 degrees, whose cosine is about -0.38, so
        // x lies about 0.38r left of centre and toW, twice that distance, gives an image about
        // 0.77r wide centred under the dial.
        float x = centerX + (float) (r * Math.cos(((360 - spanAng - 15) / 2 + 90) / 360 * Math.PI * 2));

        // The image's bottom edge sits at the bottom of the circle of radius r.
        float y = centerY + r;

        int oW = bitmap.getWidth();
        int oH = bitmap.getHeight();

        int toW = (int) (Math.abs(x - centerX) * 2);
        // Height keeps the source aspect ratio with integer arithmetic; a 200 by 100 source scaled
        // to width 150 gets height 75.
        int toH = oH * toW / oW;

        Rect rectF = new Rect();
        rectF.left = (int) (x);
        rectF.top = (int) (y - toH);
        rectF.right = rectF.left + toW;
        rectF.bottom = (int) y;


        if (conn) {
            canvas.drawBitmap(bitmap, null, rectF, bitmapPaint);
            //先绘制图片 再绘制名字

            if (namePaint == null) {
                namePaint = new Paint();
                namePaint.setColor(Color.parseColor("#2CC857"));
                namePaint.setTextSize(soc_ble_name_text_size);
                namePaint.setAntiAlias(true);
            }

            //绘制文字要居中
            Rect rect = new Rect();
            namePaint.getTextBounds(name, 0, name.length(), rect);

            // The name's position is a fraction of the scaled image rectangle, so it moves and
            // scales with the image; the arithmetic is integer, so the offsets are truncated, and
            // adding half the text bounds height puts the baseline below the chosen point.
            float x0 = rectF.left + rectF.width() * 110 / 260;

            float y0 = rectF.top + (rectF.height() * 63 / 86) + rect.height() / 2;


            canvas.drawText(name, x0, y0, namePaint);


        } else {
            canvas.drawBitmap(bitmapEmp, null, rectF, bitmapPaint);
        }
    }

    private void drawSocText(Canvas canvas) {
        if (socTextPaint == null) {
            socTextPaint = new Paint();
            socTextPaint.setAntiAlias(true);
            socTextPaint.setStyle(Paint.Style.FILL);
        }
        socTextPaint.setColor(Color.parseColor("#FFFFFF"));
        socTextPaint.setTextSize(soc_per_text_size);


        Rect rect = new Rect();

        // When disconnected the percentage is replaced by "--" whatever currPer holds.
        String str = currPer + "%";
        if(!conn){
            str = "--";
        }
        // The same paint draws both lines with different sizes and faces, so both are set again
        // before each line.
        socTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        socTextPaint.getTextBounds(str, 0, str.length(), rect);

        // Dropping the baseline 0.35 of the text height below centre places the bold percentage
        // roughly on the vertical centre; horizontal centring subtracts half the bounds width.
        float plus = rect.height() * 0.35f;

        canvas.drawText(str, centerX - rect.width() / 2, centerY + plus, socTextPaint);


        socTextPaint.setTextSize(soc_text_size);

        Rect rect1 = new Rect();

        socTextPaint.setTypeface(Typeface.DEFAULT);
        socTextPaint.getTextBounds("SOC",
                0, "SOC".length(), rect1);

        // The SOC label's baseline sits 1.4 of its own height below the percentage's baseline.
        float plus1 = 1.4f * rect1.height();

        canvas.drawText("SOC", centerX - rect1.width() / 2, centerY + plus + plus1, socTextPaint);

    }

    Paint socTextPaint;

    private void drawSmallCirc(Canvas canvas) {
        if (smallCircPaint == null) {
            smallCircPaint = new Paint();
            smallCircPaint.setAntiAlias(true);
            smallCircPaint.setColor(Color.parseColor("#2CC857"));
            smallCircPaint.setStyle(Paint.Style.FILL);
        }

        /**
         *  进行绘制
         */
        canvas.drawCircle(centerX, centerY, r * center_samll_circ_r, smallCircPaint);

    }

    Paint smallCircPaint;

    private void drawPointerBigCirc(Canvas canvas) {
        if (pointerPaint == null) {
            pointerPaint = new Paint();
            pointerPaint.setAntiAlias(true);
            pointerPaint.setColor(Color.parseColor("#28D658"));
            pointerPaint.setStyle(Paint.Style.FILL);
        }
        /**
         *  绘制指针和中心的圆，放在一起绘制，避免色差
         */

        float ang = startAng + currPer * spanAng / 100;

        // ang maps 0..100 onto 120..420 degrees, 3 degrees per percent; at 50 it is 270, straight
        // up on screen because y grows downward. The tip lies pointer_leght of r out along ang,
        // and the two base corners 0.05r out at right angles to it, forming a thin triangle across
        // the centre.
        float x1 = centerX + (float) (r * pointer_leght * Math.cos(ang / 360 * Math.PI * 2));
        float y1 = centerY + (float) (r * pointer_leght * Math.sin(ang / 360 * Math.PI * 2));
        float x2 = centerX + (float) (r * 0.05f * Math.cos((ang + 90) * Math.PI * 2 / 360));
        float y2 = centerY + (float) (r * 0.05f * Math.sin((ang + 90) * Math.PI * 2 / 360));
        float x3 = centerX + (float) (r * 0.05f * Math.cos((ang - 90) * Math.PI * 2 / 360));
        float y3 = centerY + (float) (r * 0.05f * Math.sin((ang - 90) * Math.PI * 2 / 360));

        Path path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        path.lineTo(x3, y3);

        canvas.drawPath(path, pointerPaint);


        // Drawn after the path with the same paint, the disc hides the triangle's base, whose
        // corners lie only 0.05r from the centre.
        canvas.drawCircle(centerX, centerY, r * center_big_circ_r, pointerPaint);

    }

    Paint pointerPaint;


    private void drawMark(Canvas canvas) {

        if (markPaint1 == null) {
            markPaint1 = new Paint();
            markPaint1.setAntiAlias(true);
            markPaint1.setColor(Color.parseColor("#2FC459"));
            markPaint1.setStyle(Paint.Style.STROKE);
        }

        if (markPaint2 == null) {
            markPaint2 = new Paint();
            markPaint2.setAntiAlias(true);
            markPaint2.setColor(Color.parseColor("#97F2B0"));
            markPaint2.setStyle(Paint.Style.STROKE);
        }


        if (markTextPaint == null) {
            markTextPaint = new Paint();
            markTextPaint.setAntiAlias(true);
            markTextPaint.setColor(Color.parseColor("#269436"));

            markTextPaint.setTextSize(mark_text_size);
            markTextPaint.setStyle(Paint.Style.FILL);
            markTextPaint.setFakeBoldText(true);
        }


        /**
         *  第几项的颜色
         */
        int currMrkI = currPer;

        // Each of the 100 steps spans 3 degrees with the default span.
        float markDel = spanAng / 100;


        // Ticks are stroked along a circle of radius r(1 - out_w - out_mark_distance), 0.9r with
        // the defaults; the stroke is centred on that circle, so each tick reaches half its width
        // to either side.
        RectF oval = new RectF(centerX - r * (1 - out_w - out_mark_distance),
                centerY - r * (1 - out_w - out_mark_distance),
                centerX + r * (1 - out_w - out_mark_distance),
                centerY + r * (1 - out_w - out_mark_distance));

        // The label circle also subtracts the tick width and twice mark_text_distance; the
        // defaults give r(1 - 0.05 - 0.05 - 0.08 - 0.05) = 0.77r.
        float mark_text_r = r * (1 - out_w - mark_text_distance - mark_w - mark_text_distance);

        int mod = 10;

        float marG1 = 0;

        // Runs 101 times so both ends, 0 and 100, get a tick, tick i being centred at startAng + i
        // * markDel.
        for (int i = 0; i < 100 + 1; i++) {
            int marI = i % mod;

            float marGap = 0;

            // Every tenth tick gets full width and a 0.65-step sweep; the tick with i % 10 == 1
            // sets the thinner width and 0.35-step sweep that ticks 2 to 9 then reuse, because the
            // paints keep their stroke width and marG1 keeps the gap, so this branch order must
            // stay.
            if (marI == 0) {
                markPaint1.setStrokeWidth(r * mark_w);
                markPaint2.setStrokeWidth(r * mark_w);
                marGap = 0.65f * markDel;
                marG1 = marGap;

            } else if (marI == 1) {
                markPaint1.setStrokeWidth((float) (r * mark_w * 0.6));
                markPaint2.setStrokeWidth((float) (r * mark_w * 0.6));
                marGap = 0.35f * markDel;
                marG1 = marGap;
            } else {
                marGap = marG1;
            }


            // Ticks up to and including currPer use the darker paint, so tick 0 is dark even at 0
            // percent.
            if (i <= currMrkI) {
                // Starting half the sweep before the tick angle centres the short arc on it; tick
                // 10 with defaults sits at 150 degrees and spans 149.025 to 150.975.
                canvas.drawArc(oval, startAng + i * markDel - marGap / 2, marGap, false, markPaint1);
            } else {
                canvas.drawArc(oval, startAng + i * markDel - marGap / 2, marGap, false, markPaint2);
            }

            if (marI == 0) {
                // Each label is centred on its point of the label circle by offsetting half the
                // text bounds width and height.
                String str = i + "";
                Rect rect = new Rect();
                markTextPaint.getTextBounds(str, 0, str.length(), rect);
                //绘制文字
                canvas.drawText(i + "",
                        centerX + (float) (mark_text_r * Math.cos((startAng + i * markDel) * Math.PI * 2 / 360)) - rect.width() / 2,
                        centerY + (float) (mark_text_r * Math.sin((startAng + i * markDel) * Math.PI * 2 / 360)) + rect.height() / 2,
                        markTextPaint);
            }


        }


    }

    Paint markPaint1;
    Paint markPaint2;

    Paint markTextPaint;


    private void drawOut(Canvas canvas) {
        //开始绘制整个里面分为了2层  宽度分别为 out_w 和 out_w *0.2
        if (outPaint1 == null) {
            outPaint1 = new Paint();

            outPaint1.setColor(Color.parseColor("#2FC459"));
            outPaint1.setStrokeWidth(r * out_w);
            outPaint1.setStyle(Paint.Style.STROKE);
            outPaint1.setAntiAlias(true);
        }

        if (outPaint2 == null) {
            outPaint2 = new Paint();

            outPaint2.setColor(Color.parseColor("#97F2B0"));
            outPaint2.setStyle(Paint.Style.STROKE);
            outPaint2.setAntiAlias(true);
        }

        /**
         *  画圆环的里面的两个端点的圆
         */
        if (outPointPaint1 == null) {
            outPointPaint1 = new Paint();

            outPointPaint1.setColor(Color.parseColor("#2FC459"));
            outPointPaint1.setStyle(Paint.Style.FILL);
            outPointPaint1.setAntiAlias(true);
        }

        if (outPointPaint2 == null) {
            outPointPaint2 = new Paint();

            outPointPaint2.setColor(Color.parseColor("#97F2B0"));
            outPointPaint2.setStyle(Paint.Style.FILL);
            outPointPaint2.setAntiAlias(true);
        }

        // The out_mark_distance * 0 and 1 - 0 terms evaluate to zero, so oval has radius r(1 -
        // out_w) and oval2 radius r.
        RectF oval = new RectF(centerX - r * (1 - out_w - out_mark_distance * 0),
                centerY - r * (1 - out_w - out_mark_distance * 0),
                centerX + r * (1 - out_w - out_mark_distance * 0),
                centerY + r * (1 - out_w - out_mark_distance * 0));

        RectF oval2 = new RectF(centerX - r * (1 - 0 - out_mark_distance * 0),
                centerY - r * (1 - 0 - out_mark_distance * 0),
                centerX + r * (1 - 0 - out_mark_distance * 0),
                centerY + r * (1 - 0 - out_mark_distance * 0));

        /**
         *  画小圆
         */
        outPaint1.setStrokeWidth(r * out_w);
        outPaint2.setStrokeWidth(r * out_w);
        // Filled dots of radius r * out_w / 2, half the thick band's width, round off the band's
        // two ends at startAng and startAng + spanAng on radius r; the end dot takes the progress
        // colour only at 100 percent.
        canvas.drawCircle(centerX + (float) (r * Math.cos(startAng * Math.PI * 2 / 360)),
                centerY + (float) (r * Math.sin(startAng * Math.PI * 2 / 360)),
                r * out_w / 2, outPointPaint1);
        canvas.drawCircle(centerX + (float) (r * Math.cos((startAng + spanAng) * Math.PI * 2 / 360)),
                centerY + (float) (r * Math.sin((startAng + spanAng) * Math.PI * 2 / 360)),
                r * out_w / 2, currPer == 100 ? outPointPaint1 : outPointPaint2);

        /**
         *  画圆环
         */
        canvas.drawArc(oval2, startAng, currPer * spanAng / 100, false, outPaint1);
        // Progress splits the sweep between the two paints; at 40 percent the first arc runs 120
        // degrees, from 120 to 240, and the second covers the remaining 180.
        canvas.drawArc(oval2, startAng + currPer * spanAng / 100, (100 - currPer) * spanAng / 100, false, outPaint2);

        outPaint1.setStrokeWidth(r * out_w * 0.2f);
        outPaint2.setStrokeWidth(r * out_w * 0.2f);

        canvas.drawArc(oval, startAng, currPer * spanAng / 100, false, outPaint1);
        canvas.drawArc(oval, startAng + currPer * spanAng / 100, (100 - currPer) * spanAng / 100, false, outPaint2);

    }

    Paint outPaint1;

    Paint outPaint2;

    Paint outPointPaint1;

    Paint outPointPaint2;

    //名字的画笔
    Paint namePaint;


    /**
     *  设置是否连接
     */
    public void setBle(String name,boolean conn){
        // Names longer than four characters are cut to their first four before comparison and
        // storage.
        if(name!=null && name.length()>4) {
            name = name.substring(0, 4);
        }
        // Compared before the fields change so a redraw happens only when the name or flag
        // differs; a null name never equals the stored string, so it always triggers a redraw and
        // is stored as an empty string.
        boolean cu = this.name.equals(name) && this.conn == conn;

        this.name = name == null ? "" : name;
        this.conn = conn;
        if(!cu){
            invalidate();
        }
    }

    /**
     * Last accepted target, kept apart from currPer, which lags behind it while an animation runs;
     * starting at 0 means an initial setSocValue(0) is ignored, matching currPer's start.
     */
    private int lastSocValue = 0;

    private ValueAnimator valueAnimator;

    /**
     * 设置SOC的百分比
     */
    public void  setSocValue(int value){
        // Values outside 0..100 are dropped with no change and no error, as is a repeat of the
        // last target.
        if(value<0){
            return;
        }
        if (value>100){
            return;
        }
        if(lastSocValue == value){
            //相等就不进行设置
            return;
        }
        lastSocValue = value;
        initAnimator(value);
    }

    private void initAnimator(int value){

        if(currPer == value){
            return;
        }

        // Animates from the value currently shown to the target over 1000 ms, redrawing on each
        // integer step.
        // An animation still running stops where it is, so only one writes currPer.
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        valueAnimator = ValueAnimator.ofInt(currPer, value);
        valueAnimator.setDuration(1000);

        // The accelerate-decelerate interpolator starts and ends the movement slowly, with the
        // fastest change mid-way.
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                //进行数字的设置

                currPer = (int) valueAnimator.getAnimatedValue();
                // Each step redraws the whole gauge, so ring, ticks, pointer and text all follow
                // the animated value together.
                invalidate();

            }
        });

        valueAnimator.start();

    }



}
