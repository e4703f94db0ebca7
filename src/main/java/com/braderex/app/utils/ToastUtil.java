/*
 * Shows short toasts with the application context, so callers need no Activity; the message may be
 * text or a string resource id.
 */
package com.braderex.app.utils;

import android.widget.Toast;

import com.braderex.app.application.MyApplication;

/**
 * 短时Toast，用应用的Context显示
 */
public class ToastUtil {

    public static void showToast(String message) {
        Toast.makeText(MyApplication.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int resId) {
        Toast.makeText(MyApplication.getContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
