/*
 * Gives SideBar a class name in this package; each constructor only passes its arguments to the
 * matching SideBar constructor.
 */
package com.braderex.kdlibrary.View;

import android.content.Context;
import android.util.AttributeSet;

import com.braderex.app.map.utils.SideBar;

/**
 * 字母索引条（旧名）：同一个控件，触摸字母时回调 OnTouchingLetterChangedListener。
 */
public class MyLetterListView extends SideBar {

    public MyLetterListView(Context context) {
        super(context);
    }

    public MyLetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLetterListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
