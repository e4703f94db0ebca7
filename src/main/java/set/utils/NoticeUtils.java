/*
 * Asks the support library's NotificationManagerCompat whether the user allows this app's
 * notifications.
 */
package set.utils;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

/**
 * 系统通知权限。
 */
public class NoticeUtils {

    /** 本应用的通知是否被用户允许 */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
