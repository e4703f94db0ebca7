/*
 * Starts and finishes activities with the module's slide animations.
 */
package member.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.braderex.com.module_mine.R;

public class ScreenSwitch {

    /**
     * 启动activity
     */
    public static void startScreen(final Context context, final Class<?> objClass, final Bundle bundle, final int requestCode) {
        // Does nothing when asked to open the screen that is already showing. The context must be
        // an Activity; a ClassCastException or any failure to start is swallowed, so the call just
        // does nothing.
        if (context.getClass() == objClass) {
            return;
        }
        try {
            Intent intent = new Intent();
            intent.setClass(context, objClass);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            ((Activity) context).startActivityForResult(intent, requestCode);
            ((Activity) context).overridePendingTransition(R.anim.module_mine_push_left_in, R.anim.module_mine_push_left_out);
        } catch (final Exception e) {
        }
    }

    /**
     * 退出Activity
     */
    public static void finishScreen(final Activity activity) {
        // finish comes first, so the right-slide transition applies to this exit.
        activity.finish();
        activity.overridePendingTransition(R.anim.module_mine_push_right_in, R.anim.module_mine_push_right_out);
    }

}
