/*
 * A vertical LinearLayout and nothing more: the constructor fixes the orientation and adds no
 * behaviour.
 */
package com.braderex.app.demandcentre.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 需求大厅、抢单大厅的竖排容器：顶部轮播(id_stickynavlayout_topview)、分类页签
 * (id_stickynavlayout_indicator)和列表页(id_stickynavlayout_viewpager)
 */
public class StickyNavLayout extends LinearLayout {

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super has read attrs, so an orientation given in XML is overridden.
        setOrientation(VERTICAL);
    }
}
