/*
 * Counts down from a whole number of seconds. On each tick it splits the remaining milliseconds
 * into zero-padded hours, minutes and seconds for a TimerCallBack, and it reports completion at
 * the end. Callers still have to call the start() inherited from CountDownTimer.
 */
package com.braderex.app.content.utils;

import android.os.CountDownTimer;

/**
 * 类描述：用于倒计时间的显示
 */
public class MyCountDownTimer extends CountDownTimer{

    public interface TimerCallBack{

        // 倒计时每次更新时的回调函数
        void onTimeUpdate(String hour, String min, String second);
        // 倒计时完成后的回调函数
        void onTimerFinished();

    }

    private TimerCallBack callback;

    public MyCountDownTimer(int countTime, long countDownInterval, TimerCallBack callback) {
        // countTime is in seconds and countDownInterval in milliseconds.
        super(countTime * 1000, countDownInterval);
        this.callback = callback;
    }

    @Override
    public void onFinish() {
        callback.onTimerFinished();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (callback != null) {
            String hour = "" + (millisUntilFinished / (60 * 60 * 1000));
            hour = doubleDigits(hour);

            // For example, 3,725,000 ms gives hour 1 and a remainder of 125,000. That yields min 2
            // and sec 5, passed as "01", "02", "05".
            long time = millisUntilFinished % (60 * 60 * 1000);

            String min = "" + (time / (60 * 1000));
            min = doubleDigits(min);

            String sec = "" + (time % (60 * 1000) / 1000);
            sec = doubleDigits(sec);

            callback.onTimeUpdate(hour, min, sec);
        }
    }

    /**
     * Only one-digit values are padded, so an hour count of 100 or more is passed through
     * unchanged.
     */
    private String doubleDigits(String val) {
        if (val.length() == 1) {
            return ("0" + val);
        }
        return val;
    }

}
