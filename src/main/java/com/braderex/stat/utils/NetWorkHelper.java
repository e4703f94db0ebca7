/*
 * Lazily created singleton that records the current connection kind in linkway as one of three
 * constants, which isWifi, isNetworkAvailable and getNetWorkType read back. The constructor takes
 * its context from StatConfigProvider and sets linkway once. After that, linkway changes only when
 * initNetWorkManager runs again, which registerBroadcast arranges on each connectivity-change
 * broadcast. When permissions are missing, or a lookup fails, linkway keeps its previous value,
 * starting from TYPE_NO_NETWORK.
 */
package com.braderex.stat.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.braderex.stat.StatConfigProvider;

/**
 * @Description 网络状态辅助类[单例模式线程安全]
 */
public class NetWorkHelper {

    public static final int TYPE_NO_NETWORK = 0;//无网络

    public static final int TYPE_WIFI = 1;//wifi

    public static final int TYPE_NOT_WIFI = 2;//非wifi

    /**
     * Volatile together with the second null check inside the lock in getInstance, so that two
     * threads racing past the first check do not each construct an instance.
     */
    private static volatile NetWorkHelper mNetWorkHelper= null;

    /**
     * Volatile because the broadcast callback writes it while other threads read it.
     */
    private volatile int linkway = TYPE_NO_NETWORK;

    public static NetWorkHelper getInstance() {

        if (null == mNetWorkHelper) {

            synchronized (NetWorkHelper.class) {

                if (null == mNetWorkHelper) {
                    mNetWorkHelper = new NetWorkHelper();
                }
            }
        }

        return mNetWorkHelper;
    }

    private NetWorkHelper() {

        Context mContext = StatConfigProvider.instance().getContext();

        initNetWorkManager(mContext);//初始化网络配置
    }

    public boolean isWifi(){
        return linkway == TYPE_WIFI;
    }

    public boolean isNetworkAvailable() {

        if(linkway == TYPE_NO_NETWORK){

            return false;
        }

        return true;
    }

    public int getNetWorkType(){

        return linkway;
    }

    public void initNetWorkManager(Context mContext) {

        try {

            // Both permissions must be granted; otherwise linkway is left unchanged and only an
            // error is logged.
            if (StatCommonHelper.checkPermission(mContext, "android.permission.INTERNET")
                    && StatCommonHelper.checkPermission(mContext, "android.permission.ACCESS_NETWORK_STATE")){

                ConnectivityManager connectivity = (ConnectivityManager) mContext
                        .getSystemService(Context.CONNECTIVITY_SERVICE);

                if (connectivity != null) {

                    NetworkInfo info = connectivity.getActiveNetworkInfo();

                    if (info != null && info.isAvailable()) {

                        // Any available network that is not Wi-Fi, such as mobile, counts as
                        // TYPE_NOT_WIFI.
                        if ("WIFI".equalsIgnoreCase(info.getTypeName())){
                            linkway = TYPE_WIFI;//更改为WiFi
                        }else {
                            linkway = TYPE_NOT_WIFI;//更改为非WiFi
                        }

                    } else {
                        linkway = TYPE_NO_NETWORK;
                        StatLog.error("Network error");
                    }
                }

            } else {
                StatLog.error("can not get the permisson of android.permission.INTERNET");
            }

        } catch (Exception e) {

            StatLog.error("isNetworkAvailable error", e);

        }

    }

    public void registerBroadcast(final Context mContext){

        try {

            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, final Intent intent) {
                    // The intent's contents are ignored; the active network is simply queried
                    // again through the receiving context.
                    initNetWorkManager(context);
                }
            };

            IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");

            mContext.registerReceiver(receiver, filter);

        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

}
