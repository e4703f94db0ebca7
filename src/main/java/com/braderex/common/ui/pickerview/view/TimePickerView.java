/*
 * Builds a title-less dialog at the bottom of the screen, with a cancel, title and confirm bar
 * above a platform DatePicker configured from the builder. Only year, month and day are picked. On
 * confirm the dialog closes and the listener receives that day at local midnight.
 */
package com.braderex.common.ui.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braderex.common.ui.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

/**
 * 日期选择器，从屏幕底部弹出；在 setRangDate 的范围内选年月日，确定后交给 OnTimeSelectListener。
 */
public class TimePickerView {

    private final Dialog dialog;

    public TimePickerView(final TimePickerBuilder options) {
        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // outSideCancelable decides whether a tap outside the dialog closes it without a
        // selection.
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);

        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(options.context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button(options, options.cancelText, options.cancelColor);
        TextView title = new TextView(options.context);
        title.setText(options.titleText);
        title.setGravity(Gravity.CENTER);
        if (options.titleSize > 0) {
            title.setTextSize(options.titleSize);
        }
        final TextView submit = button(options, options.submitText, options.submitColor);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        final DatePicker picker = new DatePicker(options.context);
        // Each bound is applied only when the builder has one; the other side keeps the picker's
        // own limit.
        if (options.startDate != null) {
            picker.setMinDate(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null) {
            picker.setMaxDate(options.endDate.getTimeInMillis());
        }
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        // Calendar and DatePicker both number months from 0, so the month passes through
        // unchanged.
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        root.addView(picker);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Calendar selected = Calendar.getInstance();
                // clear zeroes every field first, so the hour, minute, second and millisecond of
                // the result are 0 rather than the current time of day.
                selected.clear();
                selected.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                // Without a listener, confirm only closes the dialog.
                if (options.listener != null) {
                    options.listener.onTimeSelect(selected.getTime(), submit);
                }
            }
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * Fixed pixel padding, and a color of 0 keeps the platform text color.
     */
    private static TextView button(TimePickerBuilder options, String text, int color) {
        TextView view = new TextView(options.context);
        view.setText(text);
        view.setPadding(30, 20, 30, 20);
        if (color != 0) {
            view.setTextColor(color);
        }
        return view;
    }

    public void show() {
        dialog.show();
    }
}
