/*
 * Keeps the Context given to its constructor; no method reads it.
 */
package com.braderex.app.utils;

import android.content.Context;

/**
 * 手机信息
 */
public class PhoneInfo {
    private Context context;

    public PhoneInfo(Context context) {
        this.context = context;
    }
}
