/*
 * Reads the active network from the system connectivity service through the application context
 * and reduces it to a connected flag or one of five integer codes. It also reads the JVM http
 * proxy properties separately. All members are static and nothing is cached, so each call queries
 * the current state.
 */
package com.braderex.common.basic.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.braderex.common.basic.AppContext;

/**
 * Connectivity facts of the device.
 */
public class NetworkUtils {

    /** No connection. */
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_2G = 2;
    public static final int NETWORK_3G = 3;
    public static final int NETWORK_4G = 4;
    /** Wi-Fi. */
    public static final int NETWORK_WIFI = 10;

    private NetworkUtils() {
        throw new IllegalStateException("you can't instantiate me!");
    }

    private static NetworkInfo getActiveNetworkInfo() {
        // Returns null when the connectivity service is unavailable, which callers treat the same
        // as having no active network.
        ConnectivityManager cm = (ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /**
     * True when a network is connected.
     */
    public static boolean isAvailable() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 0 without a connection, 10 on Wi-Fi, else the mobile generation 2, 3 or 4.
     */
    public static int getNetworkType() {
        NetworkInfo info = getActiveNetworkInfo();
        // A network that exists but is not yet connected also reports NETWORK_NONE.
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        }
        // Any non-Wi-Fi connection is classed by its telephony subtype; a subtype not listed, for
        // example UMTS, falls to the default and is reported as 3.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NETWORK_4G;
            default:
                return NETWORK_3G;
        }
    }

    /**
     * True when the system has an HTTP proxy set (a man-in-the-middle risk the home page warns of).
     */
    public static boolean isWifiProxy() {
        String proxyHost = System.getProperty("http.proxyHost");
        String proxyPort = System.getProperty("http.proxyPort");
        int port = -1;
        // Stays -1 when the port property is missing or not a number, so a host without a usable
        // port is not reported as a proxy; for example a set host with port "8080" gives true, and
        // with port "abc" gives false.
        try {
            port = Integer.parseInt(proxyPort != null ? proxyPort : "-1");
        } catch (NumberFormatException ignored) {
        }
        return !TextUtils.isEmpty(proxyHost) && port != -1;
    }
}
