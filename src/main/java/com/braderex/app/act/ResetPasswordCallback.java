package com.braderex.app.act;

import android.app.Activity;

import com.qualenor.androidutils.window.ToastHelper;
import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.UserResetPasswordResp;

/**
 * The answer to the password reset: the screen closes with RESULT_OK, or shows the server's
 * message and lets the button on again.
 */
class ResetPasswordCallback implements APIListener<UserResetPasswordResp> {
    private final ForgetPasswordActivity activity;

    ResetPasswordCallback(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.loading(true);
    }

    @Override
    public void onComplete(UserResetPasswordResp resp) {
        activity.loading(false);
        ToastHelper.alert(activity, "密码修改成功");
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onFail(ApiException e) {
        activity.loading(false);
        activity.submitButton.setEnabled(true);
        ToastHelper.alert(activity, e.getMessage());
    }
}
