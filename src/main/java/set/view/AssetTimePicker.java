/*
 * Shows a year-month-day picker inside the given decor view and reports the choice to the caller's
 * listener. It preselects a date parsed from a "yyyy-MM-dd" string, or the current day when the
 * string is empty. Each showPicker call builds a fresh picker.
 */
package set.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.braderex.com.module_mine.R;

import com.braderex.common.basic.AppContext;
import com.braderex.common.ui.pickerview.builder.TimePickerBuilder;
import com.braderex.common.ui.pickerview.listener.OnTimeSelectListener;
import com.braderex.common.ui.pickerview.view.TimePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择控件
 */

public class AssetTimePicker {

    private TimePickerView picker;
    private Context context;
    private View decorView;

    public AssetTimePicker(Context context, View decorView) {
        this.context = context;
        this.decorView = decorView;
    }

    public void showPicker(OnTimeSelectListener listener, String time) {
        Calendar selectDate = Calendar.getInstance();
        // A string that fails to parse is logged and leaves selectDate at the current time that
        // Calendar.getInstance set.
        if (!TextUtils.isEmpty(time)) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            try {
                selectDate.setTime(formatter.parse(time));
            } catch (ParseException e) {
                e.printStackTrace();
                AppContext.logger().e(e.getMessage(), "");
            }
        } else {
            selectDate.setTime(new Date(System.currentTimeMillis()));
        }

        // Calendar months are zero-based, so 0 and 11 make the selectable range run from the start
        // of 1840 to the end of 2200.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1840, 0, 1);
        endDate.set(2200, 11, 31);
        // The type flags show only the year, month and day wheels; the hour, minute and second
        // labels are passed but their wheels stay hidden.
        picker = new TimePickerBuilder(context, listener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消").setSubmitText("确定").setTitleSize(20).setTitleText("日期选择")
                .setOutSideCancelable(true).setContentTextSize(20).setCancelColor(Color.BLACK)
                .setDividerColor(Color.LTGRAY)
                .setDate(selectDate)
                .setSubmitColor(context.getResources().getColor(R.color.color_FF9400))
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .setDecorView((ViewGroup) decorView)
                .build();
        picker.show();
    }
}
