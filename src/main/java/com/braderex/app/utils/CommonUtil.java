/*
 * Static helpers for reflection lookup of resource ids, relative-time and date formatting, URL
 * completion, view measuring, a login check that opens LoginActivity, click throttling and
 * MobclickAgent events. The only shared state is lastClickTime, which isFastClick reads and
 * overwrites on every call, so all callers throttle against one another.
 */
package com.braderex.app.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.braderex.app.loginandregister.act.LoginActivity;
import com.braderex.kdlibrary.utils.AppUtils;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CommonUtil {
    private static final String TAG = "CommonUtil";
    /**
     * 最小重复点击时间间隔
     */
    private static final int MIN_CLICK_DELAY_TIME = 500;
    /**
     * Starts at 0, so the first isFastClick call always passes the 500 ms check.
     */
    private static long lastClickTime = 0;

    public static int getResId(String variableName, Class<?> c) {
        int resId = -1;
        try {
            Field field = c.getDeclaredField(variableName);
            // Reads a static int field by name; the argument to getInt is ignored for static
            // fields, and any failure, such as a missing name, leaves the result at -1.
            resId = field.getInt(field);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resId;
    }


    /**
     * 距离当前日期时间
     *
     * @param timeStamp 时间戳（毫秒/秒）
     */
    public static String getStandardDate(long timeStamp) {

        String formatStr = timeStamp + "";

        int timeLength = formatStr.length();
        // timeLength is reused as a multiplier: a value with fewer than 11 digits is taken as
        // seconds and scaled by 1000, so a 10-digit value is read as seconds and a 13-digit one as
        // milliseconds.
        if (timeLength < 11) {
            timeLength = 1000;
        } else {
            timeLength = 1;
        }


        StringBuffer sb = new StringBuffer();

        long t = Long.parseLong(formatStr);

        long time = System.currentTimeMillis() - (t * timeLength);

        // time / 1000 is long division, so mill is already rounded down; the other three divide by
        // a float and round up. Example: 90,000 ms gives mill 90, minute 2, hour 1, day 1, which
        // yields "2分钟前".
        long mill = (long) Math.ceil(time / 1000);//秒前

        long minute = (long) Math.ceil(time / 60 / 1000.0f);// 分钟前

        long hour = (long) Math.ceil(time / 60 / 60 / 1000.0f);// 小时

        long day = (long) Math.ceil(time / 24 / 60 / 60 / 1000.0f);// 天前

        // Each branch needs the rounded-up count above 1, so a count of exactly 1 falls through to
        // the next finer unit.
        if (day - 1 > 0) {
            sb.append(day + "天");
        } else if (hour - 1 > 0) {
            if (hour >= 24) {
                sb.append("1天");
            } else {
                sb.append(hour + "小时");
            }
        } else if (minute - 1 > 0) {
            if (minute == 60) {
                sb.append("1小时");
            } else {
                sb.append(minute + "分钟");
            }
        } else if (mill - 1 > 0) {
            if (mill == 60) {
                sb.append("1分钟");
            } else {
                sb.append(mill + "秒");
            }
        } else {
            sb.append("刚刚");
        }
        // Every result except "刚刚" gets the "前" suffix.
        if (!sb.toString().equals("刚刚")) {
            sb.append("前");
        }
        return sb.toString();
    }


    public static String getRetureTime(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date date = null;
        String times = null;
        try {
            date = sdr.parse(time);
            long l = date.getTime();
            // Dividing the millisecond value by 1000 gives the seconds. Parsing uses
            // the device time zone. Returns null if the input does not match the pattern.
            times = String.valueOf(l / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return times;
    }

    public static SpannableStringBuilder boldText(String text, int start, int end) {
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        // start and end must lie within text, otherwise setSpan throws IndexOutOfBoundsException.
        style.setSpan(new StyleSpan(Typeface.BOLD), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 加粗
        return style;
    }

    public static String fixUrl(String url, String defaultIpAdd) {
        // Only a non-empty URL without an http or https scheme is changed; null, empty and
        // absolute URLs come back unchanged.
        if (null != url && url.length() >= 1 && !url.startsWith("http://") && !url.startsWith("https://")) {
            if (defaultIpAdd == null) {
                defaultIpAdd = "https://img.example/";
            }
            // A trailing slash is trimmed from the host so exactly one slash joins it to the path:
            // "a.png" and "/a.png" both become the host followed by "/a.png".
            String hostPath = defaultIpAdd.endsWith("/") ? defaultIpAdd.substring(0, defaultIpAdd.length() - 1) : defaultIpAdd;
            if (url.charAt(0) == '/') {
                url = hostPath + url;
            } else {
                url = hostPath + "/" + url;
            }
        }
        return url;
    }

    public static String getTime(String string) {
        // The string must hold epoch milliseconds; a non-numeric value throws
        // NumberFormatException, and formatting uses the device's default time zone.
        Date date = new Date(Long.valueOf(string));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm");
        return sdf.format(date);
    }

    public static String getLongTime(Long str) {
        Date date = new Date(str);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    public static String getHhMmSs(Long str) {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("HH时mm分ss秒");
        Date date = new Date(str);
        return sDateFormat.format(date);
    }

    public static String getDianTime(Long str) {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        Date date = new Date(str);
        return sDateFormat.format(date);
    }

    public static int getWidth(View view) {
        // Measuring with UNSPECIFIED reports the size the view asks for without any parent limit,
        // and it overwrites the view's current measured size.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        return view.getMeasuredWidth();

    }

    public static int getHeight(View view) {
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        int height = view.getMeasuredHeight();
        int width = view.getMeasuredWidth();
        return height;

    }

    public static Boolean juderUrl(String url) {
        // True when "http" appears anywhere in the string, not only as a prefix; a null url throws
        // NullPointerException.
        if (url.contains("http")) {
            return true;
        }
        return false;
    }

    public static String fixUrl(String url) {
        return fixUrl(url, "https://img.example/");
    }


    public static Boolean isLoginPerson(Context context) {
        // Besides returning false, a logged-out user is sent to LoginActivity as a side effect.
        if (!UserInfo.getUserInfo(context).getLogin()) {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
            return false;
        }
        return true;

    }


    /**
     * 用于防止重复点击事件
     *
     * @return
     */
    public static boolean isFastClick() {
        // Returns true when at least 500 ms have passed since the previous call. lastClickTime is
        // updated even when the result is false, so taps 400 ms apart keep returning false: calls
        // at 0, 300 and 900 ms give true, false, true.
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = curClickTime;
        return flag;
    }

    public static void saveUMPoint(final Context context, String id) {
        // Events are sent only when AppUtils.isDebug() returns false.
        if (!AppUtils.isDebug()) {
            MobclickAgent.onEvent(context, id);
        }
    }

}
