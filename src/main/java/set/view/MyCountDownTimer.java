/*
 * Counts down a whole number of seconds and, on each tick, passes the remaining time to the
 * callback as zero-padded hour, minute and second strings, then reports completion.
 */
package set.view;

import android.os.CountDownTimer;

public class MyCountDownTimer extends CountDownTimer {
    private TimerCallBack callBack;

    public MyCountDownTimer(int sedondes, long intervalTime, TimerCallBack callBack) {
        // The seconds are multiplied in int before widening to long, so values above
        // Integer.MAX_VALUE / 1000 wrap.
        super(sedondes * 1000, intervalTime);
        this.callBack = callBack;
    }

    @Override
    public void onFinish() {
        callBack.onFinished();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (callBack != null) {
            // Example: 3,725,000 ms gives 3725 s, so hours = 1, minutes = 62 % 60 = 2 and seconds
            // = 5, reported as "01", "02", "05". Hours are not capped at 24.
            callBack.onTimeUpdate(padZero(millisUntilFinished / 1000 / 60 / 60 + ""),
                    padZero(millisUntilFinished / 1000 / 60 % 60 + ""),
                    padZero(millisUntilFinished / 1000 % 60 % 60 + ""));
        }
    }

    private String padZero(String t) {
        // Only single-digit values get a leading zero, so 100 or more hours pass through
        // unchanged.
        if (t.length() == 1) {
            t = "0" + t;
        }
        return t;
    }

    public interface TimerCallBack {
        void onTimeUpdate(String hour, String min, String second);

        void onFinished();
    }
}
