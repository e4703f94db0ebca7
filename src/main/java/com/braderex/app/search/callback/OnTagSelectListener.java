/*
 * Reports a SearchFlowLayout selection change with the layout and the selectedList integers.
 */
package com.braderex.app.search.callback;

import com.braderex.app.view.SearchFlowLayout;

import java.util.List;

public interface OnTagSelectListener
{
    /**
     * Flowlayout的选择改变的回调
     */
    void onItemSelect(SearchFlowLayout parent, List<Integer> selectedList);
}
