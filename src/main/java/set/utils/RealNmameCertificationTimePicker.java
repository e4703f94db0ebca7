package set.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

import com.braderex.common.ui.pickerview.builder.TimePickerBuilder;
import com.braderex.common.ui.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Date picker (year, month, day) over an activity, or inside a given view group, e.g. a dialog's
 * own view, so it opens above that dialog instead of behind it in the activity's window.
 */
public class RealNmameCertificationTimePicker {

    /** Shows the picker on today's date over the activity; the chosen date goes to listener. */
    public static void showTimePicker(Activity activity, OnTimeSelectListener listener) {
        showTimePickerInGroup((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content),
                activity, listener);
    }

    /** Shows the picker on today's date inside group; the chosen date goes to listener. */
    public static void showTimePickerInGroup(ViewGroup group, Activity activity, OnTimeSelectListener listener) {
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 11, 31);
        new TimePickerBuilder(activity, listener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("日期选择")
                .setCancelColor(Color.BLACK)
                .setDividerColor(Color.LTGRAY)
                .setDate(Calendar.getInstance())
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setDecorView(group)
                .build()
                .show();
    }
}
