/*
 * Adapts CountDownTimer to report the remaining time through TimerCallBack on each tick, as
 * zero-padded hour, minute and second strings, and to signal when it finishes. The duration is
 * given in whole seconds.
 */
package com.braderex.kdlibrary.utils;

import android.os.CountDownTimer;

public class MyCountDownTimer extends CountDownTimer {
    private TimerCallBack mTimerCallBack;

    public interface TimerCallBack {
        void step(String hourTime, String minTime, String secTime);

        void timeFinish();
    }

    public MyCountDownTimer(int millisInFuture, long countDownInterval, TimerCallBack timerCallBack) {
        // millisInFuture is read as seconds; multiplying by 1000 gives the milliseconds that
        // CountDownTimer expects.
        super(millisInFuture * 1000, countDownInterval);
        mTimerCallBack = timerCallBack;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (mTimerCallBack != null) {

            // Example: 3,725,000 ms gives 1 hour, 2 minutes and 5 seconds, reported as "01", "02"
            // and "05". Hours are not capped, so 100 hours stays "100".
            String hourTime = millisUntilFinished / (1 * 60 * 60 * 1000) + "";//返回给前台小时
            String minTime = millisUntilFinished % (1 * 60 * 60 * 1000) / (1 * 60 * 1000) + "";//返回给前台分钟
            String secTime = millisUntilFinished % (1 * 60 * 60 * 1000) % (1 * 60 * 1000) / 1000 + "";

            mTimerCallBack.step(formatTime(hourTime), formatTime(minTime), formatTime(secTime));
        }
    }

    //时间不足两位补0
    private String formatTime(String time) {
        return time.length() == 1 ? "0" + time : time;
    }

    @Override
    public void onFinish() {
        mTimerCallBack.timeFinish();
    }
}
