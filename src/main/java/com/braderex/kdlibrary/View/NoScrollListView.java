/*
 * Gives set.view.NoScrollListView a class name in this package; each constructor only passes its
 * arguments to the matching parent constructor.
 */
package com.braderex.kdlibrary.View;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 在ScrollView中显示全部条目的ListView：旧版界面用的名字，做法同 set.view.NoScrollListView
 */
public class NoScrollListView extends set.view.NoScrollListView {

    public NoScrollListView(Context context) {
        super(context);
    }

    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
