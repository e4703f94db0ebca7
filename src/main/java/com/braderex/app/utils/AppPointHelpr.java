/*
 * Sends one page-timing log record. It collects the three stored wait times for the home data
 * requests, the given render time, and device and network details into a string map. The map is
 * posted without a header token to the logging endpoint under busiCode, and the result goes to
 * callback.
 */
package com.braderex.app.utils;

import android.content.Context;

import com.braderex.app.base.MBaseCallback;
import com.braderex.app.service.MemberService;

import java.util.HashMap;

public class AppPointHelpr {
    public static void upAppPoint(Context context, String HomePagTime, String busiCode, MBaseCallback callback) {
        HashMap<String, String> parmar = new HashMap<>();

        parmar.put("port1", "https://m.ipmall.example/app/v3/homePromotions");
        // The wait times are read from SPUtils as strings, so they must have been stored under
        // these MemberService keys beforehand.
        parmar.put("port1_time", SPUtils.getString(MemberService.HomePromotionsWaitTime));

        parmar.put("port3", "https://bjopenapi.ipmall.example/openapi/V1/infoapi/hotinfo");
        parmar.put("port3_time", SPUtils.getString(MemberService.HomehotInfoWaitTime));

        parmar.put("port2", "https://bjopenapi.ipmall.example/openapi/V1/demandCenter/hotRequestList");

        parmar.put("port2_time", SPUtils.getString(MemberService.HomehotWaitTime));

        parmar.put("render_time", HomePagTime);
        parmar.put("deviceSystem", "android");
        parmar.put("appVersion", UserInfo.getVersionName(context));
        parmar.put("systemVersion", UserInfo.getSystemVersion());
        parmar.put("deviceModel", UserInfo.getDeviceModel());
        // Each value is a String because the map is HashMap<String, String>; the network state
        // comes from NetUtil.
        parmar.put("net", NetUtil.getNetWorkStatus(context));

        OkHttpUtil.postNoHeadToken(context, "https://logger.ipmall.example/log/specify", busiCode, parmar).build()
                .execute(callback);
    }
}
