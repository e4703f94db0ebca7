package com.braderex.app.act;

import android.app.Activity;

import com.qualenor.androidutils.window.ToastHelper;
import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.UserRegisterResp;

/**
 * The answer to the registration: the screen closes with RESULT_OK, or shows the server's message
 * and lets the button on again.
 */
class RegisterCallback implements APIListener<UserRegisterResp> {
    private final RegisterActivity activity;

    RegisterCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.loading(true);
    }

    @Override
    public void onComplete(UserRegisterResp resp) {
        activity.loading(false);
        ToastHelper.alert(activity, "注册成功");
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onFail(ApiException e) {
        activity.loading(false);
        activity.registerButton.setEnabled(true);
        ToastHelper.alert(activity, e.getMessage());
    }
}
