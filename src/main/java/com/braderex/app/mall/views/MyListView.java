package com.braderex.app.mall.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 放在 ScrollView 里的 ListView：按全部条目的高度测量，不再自己滚动。The legacy servicemall confirmation
 * binds the layout it shares (activity_confirm_order_mall) as the legacy MyListView.
 */
public class MyListView extends com.braderex.app.act.custom.MyListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
