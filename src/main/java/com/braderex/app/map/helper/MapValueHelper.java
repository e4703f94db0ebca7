/*
 * Static helpers that turn location-SDK results and raw server strings into text on Android
 * TextViews. They hide a view when its value is empty or not positive, strip a trailing "省", "市"
 * or "区" from place names, shorten long city names, and format a distance in metres or kilometres.
 * The methods share no state and can be called in any order. Most of them write straight into the
 * TextView passed in; isLocated and getRealCityName return a value instead.
 */
package com.braderex.app.map.helper;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.braderex.app.R;
import com.braderex.kdlibrary.utils.EmptyUtils;

import java.math.BigDecimal;

public class MapValueHelper {
    /** Whether the location SDK answered with a fix (GPS, network, cached or offline), not a failure. */
    public static boolean isLocated(BDLocation location) {
        int type = location.getLocType();
        return type == BDLocation.TypeGpsLocation || type == BDLocation.TypeNetWorkLocation
                || type == BDLocation.TypeCacheLocation || type == BDLocation.TypeOffLineLocation
                || type == BDLocation.TypeOffLineLocationNetworkFail;
    }

    public static void setLvValue(TextView tvLv, String level) {
        // An empty level hides the view. Otherwise the string is parsed as a double, so "0" or
        // "-2" also hide it, and a non-numeric level throws NumberFormatException. For example,
        // "3" shows "LV.3" with the original text kept, not the parsed number.
        if (EmptyUtils.isEmpty(level) || Double.parseDouble(level) <= 0) {
            tvLv.setVisibility(View.GONE);
        } else {
            tvLv.setVisibility(View.VISIBLE);
            tvLv.setText("LV." + level);
        }
    }

    public static void setRankValue(TextView tvRank, String rank) {
        // The rank is shown exactly as given. Only an empty value hides the view.
        if (EmptyUtils.isEmpty(rank)) {
            tvRank.setVisibility(View.GONE);
        } else {
            tvRank.setVisibility(View.VISIBLE);
            tvRank.setText(rank);
        }
    }

    /**
     * 设置已服务人数
     * @param context
     * @param tvServiceNum
     * @param num
     */
    public static void setServiceNumValue(Context context, TextView tvServiceNum, String num) {
        // Clearing first lets the three appends build the whole text from scratch; without it,
        // each call would add to the text left by the previous one.
        tvServiceNum.setText("");
        SpannableString spanStr = new SpannableString(num);
        // The colour span covers only the number, from 0 to num.length(). For example, "12" gives
        // "已服务12人" with only "12" in orange.
        spanStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,R.color.orange)),0,num.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvServiceNum.append("已服务");
        tvServiceNum.append(spanStr);
        tvServiceNum.append("人");
    }


    /**
     * 显示省市，去掉"省"、"市"后缀
     * @param tvArea
     * @param province
     * @param city
     */
    public static void setAreaValue(TextView tvArea, String province, String city) {
        // Only one trailing "省" is removed, and empty values are left unchanged.
        if (!EmptyUtils.isEmpty(province)) {
            if (province.endsWith("省")) {
                province = province.substring(0, province.length() - 1);
            }
        }
        if (!EmptyUtils.isEmpty(city)) {
            if (city.endsWith("市")) {
                city = city.substring(0, city.length() - 1);
            }
        }

        // A null part becomes an empty string, and two spaces separate the parts. For example,
        // "广东省" and "深圳市" show "广东  深圳".
        tvArea.setText((province == null ? "" : province) + "  " + (city == null ? "" : city));
    }

    public static String getRealCityName(String cityName) {
        if (!EmptyUtils.isEmpty(cityName)) {
            // One trailing "市" or "区" is dropped; for example, "深圳市" returns "深圳". An empty input
            // returns "" rather than null.
            if (cityName.endsWith("市") || cityName.endsWith("区")) {
                cityName = cityName.substring(0, cityName.length() - 1);
            }
        } else {
            cityName = "";
        }
        return cityName;
    }

    public static void setCityName(TextView tvCity, String cityName) {
        if (!EmptyUtils.isEmpty(cityName)) {
            // Names longer than three characters are cut to three plus "...", so "乌鲁木齐" shows
            // "乌鲁木...". An empty name leaves whatever text the view already had.
            if (cityName.length() > 3) {
                tvCity.setText(cityName.substring(0, 3) + "...");
            } else {
                tvCity.setText(cityName);
            }
        }
    }

    public static void setDistance(TextView tvDistance, double distance) {
        // Values of 1000 or more are divided by 1000 and rounded half-up to one decimal, so 1250
        // gives "1.3km". Smaller values print the raw double, so 850 gives "850.0m".
        if (distance >= 1000) {
            double dk = distance * 1.0 / 1000;
            BigDecimal b = BigDecimal.valueOf(dk);

            tvDistance.setText(b.setScale(1, BigDecimal.ROUND_HALF_UP) + "km");
        } else {
            tvDistance.setText(distance + "m");
        }
    }
}
