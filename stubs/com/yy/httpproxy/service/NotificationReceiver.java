// Stand-in for the yy push SDK's NotificationReceiver: the app subclasses it to hear of
// notifications that arrive or are clicked. There is no push service here: whoever sends it the
// SDK's intent stands in for it.
package com.yy.httpproxy.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class NotificationReceiver extends BroadcastReceiver {

    /** The intents with which the SDK hands a notification to the app's receiver (extras "id", "payload"). */
    public static final String ACTION_NOTIFICATION_CLICKED = "com.yy.httpproxy.NOTIFICATION_CLICKED";
    public static final String ACTION_NOTIFICATION_ARRIVED = "com.yy.httpproxy.NOTIFICATION_ARRIVED";

    @Override
    public void onReceive(Context context, Intent intent) {
        PushedNotification notification = new PushedNotification();
        notification.id = intent.getStringExtra("id");
        notification.payload = intent.getStringExtra("payload");
        if (ACTION_NOTIFICATION_CLICKED.equals(intent.getAction())) {
            onNotificationClicked(context, notification);
        } else if (ACTION_NOTIFICATION_ARRIVED.equals(intent.getAction())) {
            onNotificationArrived(context, notification);
        }
    }

    public abstract void onNotificationClicked(Context context, PushedNotification notification);

    public abstract void onNotificationArrived(Context context, PushedNotification notification);
}
