package com.braderex.common.ui.pickerview.listener;

import android.view.View;

/** 选项选择器确定时回调：各级选中的下标。 */
public interface OnOptionsSelectListener {
    /**
     * Any hidden wheel reports 0; v is the confirm button.
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
