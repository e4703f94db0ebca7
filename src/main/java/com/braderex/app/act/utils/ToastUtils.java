/*
 * Shows a message as a short toast; call it on a thread that has a Looper, usually the main
 * thread.
 */
package com.braderex.app.act.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 短提示
 */
public class ToastUtils {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
