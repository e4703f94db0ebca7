package com.braderex.common.ui.pickerview.listener;

import android.view.View;

import java.util.Date;

/** 时间选择器确定时回调：选中的日期。 */
public interface OnTimeSelectListener {
    /**
     * date is the chosen day at local midnight; v is the confirm button.
     */
    void onTimeSelect(Date date, View v);
}
