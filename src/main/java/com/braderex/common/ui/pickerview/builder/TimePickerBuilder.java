/*
 * Collects date picker settings in public fields through chained setters and passes itself to the
 * TimePickerView constructor. The view reads the fields while building its dialog, except the
 * listener, which its submit handler reads when tapped. Defaults are year, month and day columns,
 * Chinese cancel and confirm texts, outside taps that cancel, and no date range.
 */
package com.braderex.common.ui.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.braderex.common.ui.pickerview.listener.OnTimeSelectListener;
import com.braderex.common.ui.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * 时间选择器的构建器；外观设置记在构建器里，build 时交给 TimePickerView。
 */
public class TimePickerBuilder {

    public final Context context;
    public final OnTimeSelectListener listener;
    /**
     * Six flags in the order year, month, day, hour, minute, second; a replacement array is stored
     * as given, not copied.
     */
    public boolean[] type = {true, true, true, false, false, false};
    public String titleText = "";
    public String cancelText = "取消";
    public String submitText = "确定";
    public String[] labels = {"年", "月", "日", "时", "分", "秒"};
    /**
     * 0 keeps the platform text size; the view applies only values above 0.
     */
    public int titleSize;
    public int contentTextSize;
    public int cancelColor;
    public int submitColor;
    public int dividerColor;
    /**
     * Passed to the dialog as its cancel-on-touch-outside setting.
     */
    public boolean outSideCancelable = true;
    public boolean centerLabel;
    public boolean dialog;
    /**
     * When null the view starts on the current date; a Calendar passed in is kept by reference, so
     * changes made to it before build still show.
     */
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public ViewGroup decorView;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** 显示的列：年、月、日、时、分、秒 */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public TimePickerBuilder setTitleSize(int titleSize) {
        this.titleSize = titleSize;
        return this;
    }

    public TimePickerBuilder setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public TimePickerBuilder setSubmitText(String submitText) {
        this.submitText = submitText;
        return this;
    }

    public TimePickerBuilder setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int submitColor) {
        this.submitColor = submitColor;
        return this;
    }

    public TimePickerBuilder setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int contentTextSize) {
        this.contentTextSize = contentTextSize;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean outSideCancelable) {
        this.outSideCancelable = outSideCancelable;
        return this;
    }

    /** 初始选中的日期，不设置时为当前时间 */
    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    /** 可选范围 */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        // Either bound may be null, which leaves that side at the platform picker's own limit;
        // months follow Calendar's 0-based numbering.
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        // Replaces all six labels with a new array in the order of the parameters.
        this.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        return this;
    }

    public TimePickerBuilder isDialog(boolean dialog) {
        this.dialog = dialog;
        return this;
    }

    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        this.decorView = decorView;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
