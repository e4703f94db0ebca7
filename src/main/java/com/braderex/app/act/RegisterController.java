package com.braderex.app.act;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The screen's state on the main thread: the submit button is on only while phone, password and
 * code are filled and the agreement is checked; the send-code button shows the countdown and
 * comes back when it reaches 0.
 */
class RegisterController extends Handler {
    /** seconds before a code can be asked for again */
    static final int COUNTDOWN_SECONDS = 60;
    private final RegisterActivity activity;

    RegisterController(RegisterActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    void updateSubmitButton() {
        activity.registerButton.setEnabled(activity.phone.length() > 0 && activity.password.length() > 0
                && activity.verifyCode.length() > 0 && activity.isChecked);
    }

    /** Posts the seconds left, from the countdown thread. */
    void tick(int secondsLeft) {
        obtainMessage(0, secondsLeft, 0).sendToTarget();
    }

    /** Ends the countdown now (the code could not be sent). */
    void resetSendButton() {
        removeMessages(0);
        activity.sendCodeButton.setEnabled(true);
        activity.sendCodeButton.setText("获取验证码");
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.arg1 > 0) {
            activity.sendCodeButton.setText(msg.arg1 + "秒");
        } else if (!activity.sendCodeButton.isEnabled()) {
            resetSendButton();
        }
    }
}
