// Stand-in for the NetEase (Yidun) captcha SDK (not served): the callbacks of one verification.
package com.netease.nis.captcha;

public interface CaptchaListener {
    void onValidate(String result, String validate, String message);

    void closeWindow();

    void onError(String s);

    void onCancel();

    void onReady(boolean success);
}
