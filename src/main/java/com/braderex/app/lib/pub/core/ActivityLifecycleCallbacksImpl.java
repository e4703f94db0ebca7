/*
 * Writes one debug log line for each Activity lifecycle callback through the shared app logger.
 * Each line gives the Activity's toString followed by the callback name. The class only logs and
 * holds no state.
 */
package com.braderex.app.lib.pub.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.braderex.common.basic.AppContext;

/**
 * 公共库注册的 Activity 生命周期回调: 记录每个 Activity 的生命周期
 */
public class ActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks {

    /**
     * Every line uses this tag, so filtering on it shows the whole sequence of lifecycle events
     * across Activities.
     */
    private static final String TAG = "ActivityLifecycle";

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        AppContext.logger().d(TAG, activity + " - onActivityCreated");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        AppContext.logger().d(TAG, activity + " - onActivityStarted");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AppContext.logger().d(TAG, activity + " - onActivityResumed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AppContext.logger().d(TAG, activity + " - onActivityPaused");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        AppContext.logger().d(TAG, activity + " - onActivityStopped");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        AppContext.logger().d(TAG, activity + " - onActivitySaveInstanceState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AppContext.logger().d(TAG, activity + " - onActivityDestroyed");
    }
}
