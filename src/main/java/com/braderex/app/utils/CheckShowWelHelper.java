/*
 * Reports true from isShowWel while the saved first-entry flag, read with fallback true, is set,
 * or while the saved version code, read with fallback 1, is below the running app's version.
 * setFirstEntry saves the flag together with the current version, so after setFirstEntry(false)
 * the result stays false until the app version rises.
 */
package com.braderex.app.utils;

import android.content.Context;

import com.braderex.kdlibrary.utils.AppUtils;

public class CheckShowWelHelper {

    private Context context;
    private final String ISFIRSTENTRY = "isFirstEntry";
    private final String VERSION = "version";

    public CheckShowWelHelper(Context context) {
        this.context = context;
    }

    public boolean isShowWel() {
        return isFirstEntry() || isUpdateVersion();
    }

    private boolean isFirstEntry() {
        return (boolean) SPUtils.get(ISFIRSTENTRY, true);
    }

    private boolean isUpdateVersion() {
        int oldVersion = (int) SPUtils.get(VERSION, 1);
        int nowVersion = AppUtils.getVersion(context);
        return oldVersion < nowVersion;
    }

    public void setFirstEntry(boolean isFirstEntry) {
        SPUtils.put(ISFIRSTENTRY, isFirstEntry);
        setVersion();//同时保存当前版本信息 为了判断是否是更新版本的情况
    }

    public void setVersion() {
        SPUtils.put(VERSION, AppUtils.getVersion(context));
    }
}
