/*
 * TextView that can paint a red dot, optionally with a number, over its own text. showBadger and
 * setBadgerNumber store state and call invalidate, and onDraw paints the dot after the normal text
 * so it sits on top.
 */
package com.braderex.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

import com.braderex.app.R;

public class BadgerTextView extends TextView{

    private Paint mPaint, mPaintText;
    private boolean mShowBadger=false;
    private int mNum=0;

    public BadgerTextView(Context context) {
        super(context);
        init();
    }

    public BadgerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BadgerTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init(){

        mPaint = new Paint();
        mPaint.setColor(getResources().getColor(R.color.red_bg));
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);

        // Copies the fill paint, including anti-aliasing, then switches the copy to a white stroke
        // for the digits.
        mPaintText = new Paint(mPaint);
        mPaintText.setStyle(Paint.Style.STROKE);
        mPaintText.setColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mShowBadger) {
            // The dot's center sits a quarter of the width in from the right edge, centered
            // vertically. For example, a view 160 px wide and 40 px tall gives border 20 and a
            // center at (120, 20), with a fixed 10 px radius.
            int border = getWidth() / 8;
            int radirs = 10;
            int cx = getWidth() - border*2;
            int cy = getHeight() / 2;

            canvas.drawCircle(cx, cy, radirs, mPaint);

            // Zero or negative counts show a plain dot.
            if (mNum > 0) {
                mPaintText.setTextSize(7.5f);

                String txt = String.valueOf(mNum);
                Rect r = new Rect();
                mPaintText.getTextBounds(txt, 0, txt.length(), r);

                int textWidth = r.width();
                int textHeight = r.height();
                // The number is centered on the dot from its measured bounds: x moves left by half
                // the text width, and the baseline moves down by half the text height.
                canvas.drawText(txt, getWidth() - (border*2 + textWidth / 2), cy + textHeight / 2, mPaintText);
            }
        }
    }

    public void showBadger(boolean show){
        mShowBadger = show;
        invalidate();
    }

    public void setBadgerNumber(int number){
        mNum  = number;
        invalidate();
    }
}
