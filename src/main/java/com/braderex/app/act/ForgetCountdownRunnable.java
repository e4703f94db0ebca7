package com.braderex.app.act;

/**
 * Counts the send-code button down, one second a tick, until it can be used again; stops early
 * once the button is on again (the code could not be sent).
 */
class ForgetCountdownRunnable implements Runnable {
    private final ForgetPasswordActivity activity;

    ForgetCountdownRunnable(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        for (int i = ForgetPasswordController.COUNTDOWN_SECONDS; i >= 0; i--) {
            activity.controller.tick(i);
            if (i == 0 || activity.isFinishing()) {
                break;
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            }
            if (activity.sendCodeButton.isEnabled()) {
                return;
            }
        }
        activity.controller.tick(0);
    }
}
