package com.braderex.app.mall.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text of a picture-and-text module of a shop page (the plain text of the module's html).
 */
public class MixtureTextView extends TextView {

    public MixtureTextView(Context context) {
        super(context);
    }

    public MixtureTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MixtureTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
