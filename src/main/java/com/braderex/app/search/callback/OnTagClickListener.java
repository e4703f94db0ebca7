/*
 * Reports a tap on one SearchFlowLayout child, with the layout, the tapped view and its position.
 */
package com.braderex.app.search.callback;

import android.view.View;

import com.braderex.app.view.SearchFlowLayout;

public interface OnTagClickListener
{
    /**
     * 点击Item的回调方法
     */
    void onItemClick(SearchFlowLayout parent, View view, int position);
}
