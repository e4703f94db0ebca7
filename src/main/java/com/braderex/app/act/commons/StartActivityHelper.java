/*
 * Opens an activity by class, optionally for a result, then applies a slide transition chosen by
 * an animation code. Every overload funnels into the four-argument toActivity or the five-argument
 * toActivityForResult. Each of those sets the target class on the given or a new Intent, starts
 * the activity and then calls activityAnim.
 */
package com.braderex.app.act.commons;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.braderex.app.R;

/**
 * 打开页面(可带结果码)，并按动画码播放切换动画：5 从右进入、6 向右退出、9 从底部进入、8 向底部退出，其余无动画
 */
public class StartActivityHelper {

    public static void toActivity(Activity context, Class descActivityClass) {
        toActivity(context, descActivityClass, (Intent) null, 0);
    }

    public static void toActivity(Activity context, Class descActivityClass, int animCode) {
        toActivity(context, descActivityClass, (Intent) null, animCode);
    }

    public static void toActivity(Activity context, Class descActivityClass, Intent intent) {
        toActivity(context, descActivityClass, intent, 0);
    }

    public static void toActivity(Activity context, Class descActivityClass, Intent intent, int animCode) {
        // A caller's Intent is reused as is, so its extras and flags go along, and setClass
        // replaces any component already set on it.
        Intent i = intent == null ? new Intent() : intent;
        i.setClass(context, descActivityClass);
        context.startActivity(i);
        // The transition is set after startActivity because overridePendingTransition only affects
        // a transition that has just been started.
        activityAnim(context, animCode);
    }

    public static void toActivity(Activity context, Class descActivityClass, Bundle data, int animCode) {
        // Extras from the bundle are copied into a fresh Intent, and a null bundle starts the
        // activity with no extras.
        Intent i = new Intent();
        if (data != null) {
            i.putExtras(data);
        }
        toActivity(context, descActivityClass, i, animCode);
    }

    public static void toActivityForResult(Activity context, Class descActivityClass, int requestCode) {
        toActivityForResult(context, descActivityClass, null, requestCode, 0);
    }

    public static void toActivityForResult(Activity context, Class descActivityClass, int requestCode, int animCode) {
        toActivityForResult(context, descActivityClass, null, requestCode, animCode);
    }

    public static void toActivityForResult(Activity context, Class descActivityClass, Intent intent, int requestCode) {
        toActivityForResult(context, descActivityClass, intent, requestCode, 0);
    }

    public static void toActivityForResult(Activity context, Class descActivityClass, Intent intent, int requestCode, int animCode) {
        // Same Intent handling as toActivity, but the started activity reports back to the caller
        // with requestCode.
        Intent i = intent == null ? new Intent() : intent;
        i.setClass(context, descActivityClass);
        context.startActivityForResult(i, requestCode);
        activityAnim(context, animCode);
    }

    /** 按动画码播放页面切换动画 */
    public static void activityAnim(Activity context, int animCode) {
        // Codes 5 and 9 set an enter animation with no exit animation, and 6 and 8 set an exit
        // animation with no enter animation. Code 0, which the overloads pass by default, and any
        // other code call nothing here.
        switch (animCode) {
            case 5:
                context.overridePendingTransition(R.anim.dialog_right_in, 0);
                break;
            case 6:
                context.overridePendingTransition(0, R.anim.dialog_right_out);
                break;
            case 9:
                context.overridePendingTransition(R.anim.dialog_bottom_in, 0);
                break;
            case 8:
                context.overridePendingTransition(0, R.anim.dialog_bottom_out);
                break;
            default:
                break;
        }
    }
}
