// Stand-in for the NetEase (Yidun) captcha SDK (not served). It shows no puzzle: once started it
// reports itself ready, and Validate() passes a verification token to the listener, as after a
// solved captcha.
package com.netease.nis.captcha;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

public class Captcha {

    private final Context context;
    private String captchaId;
    private boolean debug;
    private int timeout;
    private CaptchaListener listener;

    public Captcha(Context context) {
        this.context = context;
    }

    public void setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setCaListener(CaptchaListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (listener != null) {
            listener.onReady(true);
        }
    }

    public boolean checkParams() {
        return !TextUtils.isEmpty(captchaId) && listener != null;
    }

    public void Validate() {
        if (listener != null) {
            listener.onValidate("true", UUID.randomUUID().toString().replace("-", ""), "");
        }
    }
}
