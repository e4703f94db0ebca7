/*
 * Rewrites time strings for display: getTime may shorten a full timestamp to month, day and time,
 * and getRequestTime turns an epoch-millisecond string into a year-month-day date.
 */
package com.braderex.app.demandcentre.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {
    /**
     *修改更新时间
     * */
    public static String getTime(String time){
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR); //获取年
        int sorceYear;
        int sorceDay;
        int sorceDate;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = sdf.parse(time);
            Calendar sc = Calendar.getInstance();
            sc.setTime(date);
            sorceYear = sc.get(Calendar.YEAR);
            // sorceDate holds today's day of year and sorceDay the parsed one's; in the same year,
            // 69 against 67 differs by 2 and shortens the text, while a gap of 1 or an earlier
            // year keeps it as given.
            sorceDate = c.get(Calendar.DAY_OF_YEAR);
            sorceDay = sc.get(Calendar.DAY_OF_YEAR);
            if(year-sorceYear<1){
                if(sorceDate-sorceDay>1){
                    SimpleDateFormat sdf1 = new SimpleDateFormat("MM-dd HH:mm");
                    time = sdf1.format(date);
                }
            }
        } catch (ParseException e) {
            // Unparseable input is returned as given.
            e.printStackTrace();
        }
        return time;
    }


    //需求中心时间修改
    public static String getRequestTime(String time) {
        // Non-numeric text makes Long.valueOf throw NumberFormatException; the value is read as
        // milliseconds since the epoch and formatted in the default time zone.
        long timestamp = Long.valueOf(time);//时间戳类型为Long
        Date date = new Date(timestamp);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }
}
