/*
 * Draws the span's image shifted vertically: with baseline alignment the image's bottom sits one
 * descent above the line bottom, and with any other alignment the image is centered on the
 * midpoint between the font's ascent and descent.
 */
package com.vellenia.sbs_bms.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 跟ImageSpan使用一样，但是显示的时候，中线居中
 */
public class CenterImageSpan extends ImageSpan {

    public CenterImageSpan(Context context, Bitmap b, int verticalAlignment) {
        super(context, b, verticalAlignment);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        int transY = 0;

        transY = bottom - drawable.getBounds().bottom;
        if (mVerticalAlignment == ALIGN_BASELINE) {
            transY -= paint.getFontMetricsInt().descent;
        } else {
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // Takes the midpoint of the glyph box around baseline y and subtracts half of
            // bounds.bottom, which equals the image height when its top bound is 0. Example:
            // y=100, ascent=-30 and descent=8 give (108+70)/2=89, so a 40-high image is drawn from
            // 69.
            transY = (y + fm.descent + y + fm.ascent) / 2 - drawable.getBounds().bottom / 2;
        }

        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
