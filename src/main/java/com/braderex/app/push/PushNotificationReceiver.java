/*
 * Handles push notification callbacks. On a click while MainActivity.appShow is set, the JSON
 * payload is parsed into a PushBean and its RedirectAction is passed to
 * PushRedirectActivityEntry.toActivity. Every clicked payload is also saved under "pushDate".
 * PushRedirectActivityEntry's login receiver reads that value back to replay the redirect once the
 * user has signed in.
 */
package com.braderex.app.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.braderex.app.application.MyApplication;
import com.braderex.app.home.act.MainActivity;
import com.braderex.app.push.pushUtils.AppOpenUtil;
import com.braderex.app.utils.SPUtils;
import com.braderex.kdlibrary.utils.L;
import com.yy.httpproxy.service.NotificationReceiver;
import com.yy.httpproxy.service.PushedNotification;

public class PushNotificationReceiver extends NotificationReceiver {

    private pushBroadcastReceiver mPushBroadcastReceiver;
    private String notificationString;

    @Override
    public void onNotificationClicked(Context context, PushedNotification n) {
        // Only while the legacy shell is shown: otherwise com.yy.httpproxy.PushNotificationReceiver hands the
        // click to PushHandleReceiver (the main screen, or the Splash with the push when the app is closed).
        if(MainActivity.appShow){
            // The raw payload string is passed on as it is. Parsing and routing happen in
            // openActivity.
            openActivity(n.payload, context);
        }
        //用于需要登录的页面判断
        SPUtils.saveString("pushDate", n.payload);
    }

    @Override
    public void onNotificationArrived(Context context, PushedNotification n) {
        // Arrival is only logged. A screen opens only when the notification is clicked.
        Log.d("DemoLogger", "YYNotificationReceiver onNotificationArrived " + n.id + " values " + n.payload);
        L.e("收到", n.payload);
    }

    private void openActivity(String notificationString, Context context){
        // An empty or null payload is skipped, so no Gson parse or redirect is attempted.
        if(!TextUtils.isEmpty(notificationString)) {
            Gson gson = new Gson();
            PushBean pushBean = gson.fromJson(notificationString, PushBean.class);
            // Screen choice, the login check and the replay after login all happen in toActivity,
            // keyed on the action's type.
            PushRedirectActivityEntry.toActivity(context, pushBean.getAction());
            // The null check keeps unregisterReceiver from running when no receiver is held.
            if (mPushBroadcastReceiver != null) {
                MyApplication.getContext().unregisterReceiver(mPushBroadcastReceiver);
            }
        }
    }

    class pushBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the "com.braderex.app.push" broadcast triggers a redirect. It reuses the
            // payload stored in the notificationString field.
            if ("com.braderex.app.push".equals(intent.getAction())) {
                openActivity(notificationString, context);
            }
        }
    }


}
