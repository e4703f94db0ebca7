/*
 * Only forwards the four-argument constructor to the search module's SupportPopupWindow, so all
 * its behaviour comes from that class.
 */
package com.braderex.app.demandcentre.view;

import android.view.View;

/**
 * 需求分类的下拉弹窗：同搜索模块的 SupportPopupWindow，只盖住锚点下方的屏幕
 */
public class SupportPopupWindow extends com.braderex.app.search.views.SupportPopupWindow {

    public SupportPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }
}
