/*
 * Broadcast receiver that shows a toast when there is no connected active network.
 */
package com.braderex.android.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.qualenor.androidutils.window.ToastHelper;

/**
 * 网络状态变化(ConnectivityManager.CONNECTIVITY_ACTION)：断网时提示用户。
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated as having no network, so the toast shows in
        // that case too.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            ToastHelper.alert(context, "网络连接不可用，请检查网络设置");
        }
    }
}
