/*
 * Abstract receiver that reads the "wxlogin_code" extra and passes it to the subclass's
 * loginResult only when it is non-empty.
 */
package com.braderex.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public abstract class WxLoginResultReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String loginCode = intent.getExtras().getString("wxlogin_code");
        if (!TextUtils.isEmpty(loginCode)) {
            loginResult(loginCode);
        }
    }

    /**
     * Implementations receive the non-empty login code as msg.
     */
    public abstract void loginResult(String msg);
}
