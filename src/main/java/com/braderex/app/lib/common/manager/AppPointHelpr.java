/*
 * Sends analytics events through MTAUtil. The home event carries three stored load wait times, for
 * the banner, hot notices and featured activities. The customer-service event carries the caller's
 * value under the key error.
 */
package com.braderex.app.lib.common.manager;

import android.app.Activity;

import com.mta.MTAUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.braderex.common.basic.util.NetworkUtils;
import com.braderex.common.basic.util.SharedPreUtils;

import java.util.Properties;

public class AppPointHelpr {
    private static String homeEvent = "MOBILE_MONITOR_HOME";
    private static String customerServiceEvent = "CUSTOMER_SERVICE_IM";

    public static void trackHome(RxAppCompatActivity activity, String waitTime) {
        Properties properties = new Properties();
        // Each wait time falls back to "-1" when nothing has been stored under its key.
        properties.put("HomeWaitTime", (String) SharedPreUtils.getParam("HomeWaitTime", "-1"));//首页banner
        properties.put("HomehotInfoWaitTime", (String) SharedPreUtils.getParam("HomehotInfoWaitTime", "-1"));//热门公告
        properties.put("HomePromotionsWaitTime", (String) SharedPreUtils.getParam("HomePromotionsWaitTime", "-1"));//精选活动
        MTAUtil.trackEvent(activity, homeEvent, properties);
    }

    public static void trackCustomerService(Activity activity, String controlTime) {
        Properties properties = new Properties();
        // Properties extends Hashtable, so a null controlTime throws NullPointerException here.
        properties.put("error", controlTime);
        MTAUtil.trackEvent(activity, customerServiceEvent, properties);
    }

    private static String getNetworkName() {
        // Type code 10 reads as WIFI and 0 as no network; any other number n becomes "nG", so 4
        // gives "4G".
        if (NetworkUtils.getNetworkType() == 10) {
            return "WIFI";
        } else if (NetworkUtils.getNetworkType() == 0) {
            return "无网络";
        } else {
            return NetworkUtils.getNetworkType() + "G";
        }
    }
}
