/*
 * Process-wide click throttle: one static timestamp is shared by every caller, so a passed click
 * anywhere blocks all callers for one second.
 */
package com.braderex.app.mall.uitls;

/**
 * 防止连点：距上一次放行的点击不到 MIN_CLICK_DELAY_TIME 毫秒的点击不放行。
 */
public class IsFastClickUtils {

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    public static boolean isNotFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
