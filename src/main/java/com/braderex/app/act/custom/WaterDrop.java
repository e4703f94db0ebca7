/*
 * Frame holding one centred TextView with white text on a red oval background; setText, getText
 * and setTextSize go straight to that TextView.
 */
package com.braderex.app.act.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 未读数的小红点(水滴)：红色圆底上显示一个数字或文字。
 */
public class WaterDrop extends FrameLayout {
    private final TextView textView;

    public WaterDrop(Context context) {
        this(context, null);
    }

    public WaterDrop(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        // The oval follows the text view's size, so longer text gives a wider ellipse rather than
        // a circle.
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        textView.setBackground(dot);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public String getText() {
        return textView.getText().toString();
    }

    public void setText(String text) {
        textView.setText(text);
    }

    /**
     * This TextView overload takes the size in scaled pixels.
     */
    public void setTextSize(float size) {
        textView.setTextSize(size);
    }
}
