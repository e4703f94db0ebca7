/*
 * Passes ListenerReceiver's network-change callback on to the current activity, cast to
 * BaseActivity, if one is tracked.
 */
package com.braderex.app.receiver;

import android.util.Log;

import com.braderex.app.base.BaseActivity;
import com.braderex.kdlibrary.manager.ActivityManager;

public class MessageReceiver extends ListenerReceiver {

    @Override
    public void onNetworkChanged() {
        Log.e("系统广播：", "网络更新广播");
        // The null check skips the callback when no activity is tracked.
        if (ActivityManager.getAppManager().getCurrentActivity() != null) {
            ((BaseActivity)ActivityManager.getAppManager().getCurrentActivity()).onNetworkChanged();
        }
    }

}
