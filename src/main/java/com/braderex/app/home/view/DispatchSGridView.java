/*
 * GridView subclass that adds no behaviour; its three constructors pass straight to GridView so it
 * can be created in code or inflated from layout XML.
 */
package com.braderex.app.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 底部导航栏的GridView
 */
public class DispatchSGridView extends GridView {

    public DispatchSGridView(Context context) {
        super(context);
    }

    public DispatchSGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DispatchSGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
