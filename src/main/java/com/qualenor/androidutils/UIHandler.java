/*
 * Posts runnables to the main thread through one shared Handler on the main Looper; init must run
 * before post or postDelayed, since the handler stays null until then.
 */
package com.qualenor.androidutils;

import android.os.Handler;
import android.os.Looper;

/**
 * UI线程Handler，使用前需先调用init()
 */
public class UIHandler {

    private static Handler handler;

    public static void init() {
        handler = new Handler(Looper.getMainLooper());
    }

    public static void post(Runnable runnable) {
        handler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }
}
