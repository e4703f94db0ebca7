/*
 * Relays push-notification events as broadcasts scoped to this app. When a notification is clicked
 * or arrives, it builds an intent whose action is the package name plus an event suffix, attaches
 * the notification payload, and sends it only to receivers that hold the broadcast permission.
 * Clicks are dropped while the main activity flag reports the app as shown.
 */
package com.yy.httpproxy;

import android.content.Context;
import android.content.Intent;

import com.yy.httpproxy.service.NotificationReceiver;
import com.yy.httpproxy.service.PushedNotification;

public class PushNotificationReceiver extends NotificationReceiver {

    public static final String BROADCAST_PERMISSION = "com.braderex.permission.BROADCAST";

    @Override
    public void onNotificationClicked(Context context, PushedNotification notification) {
        // While the legacy shell is shown, its own receiver (push/PushNotificationReceiver) opens the page.
        if (com.braderex.app.home.act.MainActivity.appShow) {
            return;
        }
        // The action is prefixed with the package, e.g. package a.b gives
        // a.b.onNotificationClicked, so listeners must register that exact string.
        Intent intent = new Intent(context.getApplicationInfo().packageName + ".onNotificationClicked");
        intent.putExtra("payload", notification.payload);
        context.sendBroadcast(intent, BROADCAST_PERMISSION);
    }

    @Override
    public void onNotificationArrived(Context context, PushedNotification notification) {
        Intent intent = new Intent(context.getApplicationInfo().packageName + ".onNotificationArrived");
        intent.putExtra("payload", notification.payload);
        context.sendBroadcast(intent, BROADCAST_PERMISSION);
    }
}
