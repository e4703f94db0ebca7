/*
 * Gives the mall NoScrollGridView a class name in this package; each constructor only passes its
 * arguments to the matching parent constructor.
 */
package com.braderex.kdlibrary.View;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 在ScrollView中显示全部条目的GridView：旧版界面用的名字，做法同 mall.views.NoScrollGridView
 */
public class NoScrollGridView extends com.braderex.app.mall.views.NoScrollGridView {

    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
