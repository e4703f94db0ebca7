package com.braderex.app.act;

import com.qualenor.androidutils.window.ToastHelper;
import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.VerifyCodeResp;

/**
 * The answer to the code request: sent, or the server's message and the send button back on.
 */
class RegisterSendCodeCallback implements APIListener<VerifyCodeResp> {
    private final RegisterActivity activity;

    RegisterSendCodeCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(VerifyCodeResp resp) {
        ToastHelper.alert(activity, "验证码已发送");
    }

    @Override
    public void onFail(ApiException e) {
        activity.controller.resetSendButton();
        ToastHelper.alert(activity, e.getMessage());
    }
}
