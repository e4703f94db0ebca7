/*
 * Shows a year-month-day picker from the common pickerview library, starting on a given date or
 * today, and passes the chosen date to the caller's listener.
 */
package set.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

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
 * 时间选择器
 *
 */

public class TimePicker {

    private TimePickerView pickerView;
    private Context context;

    public TimePicker(Context context) {
        this.context = context;
    }

    public void show(OnTimeSelectListener listener, String selectableDate) {

        /*
        设置日期
         */
        Calendar calendar = Calendar.getInstance();
        // Expects year-month-day text joined by dashes. Null or empty text uses the current time.
        // Unparseable text is logged, and the calendar keeps the current time from getInstance.
        if (!TextUtils.isEmpty(selectableDate)) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                calendar.setTime(simpleDateFormat.parse(selectableDate));
            } catch (ParseException e) {
                e.printStackTrace();
                AppContext.logger().e(e.getMessage(), "");
            }
        } else {
            calendar.setTime(new Date(System.currentTimeMillis()));
        }

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so the range runs from the first day of the first month
        // to the last day of the twelfth.
        startDate.set(1840, 0, 1);
        endDate.set(2200, 11, 31);

        //时间选择器
        pickerView = new TimePickerBuilder(context, listener)
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(20)//标题文字大小
                .setTitleText("日期选择")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .setContentTextSize(20)//滚轮文字大小
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                .setDate(calendar)//如果不设置的话，默认是系统时间
                .setSubmitColor(context.getResources().getColor(R.color.color_FF9400))//确定按钮文字颜色
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")// 设置空字符串以隐藏单位提示   hide label
                .isCenterLabel(false)
                .isDialog(false)
                .build();


        // Each call builds a new picker and replaces the field, so show can run again with another
        // listener or date.
        pickerView.show();

    }

}
