/*
 * Keeps activities in one lazily created static Stack, reached through a lazy singleton. Lookups
 * walk down from the top and drop finishing or destroyed activities as they pass them, so entries
 * leave the stack only during a lookup.
 */
package com.braderex.kdlibrary.manager;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity栈管理：BaseActivity创建时加入
 */
public class ActivityManager {

    private static Stack<Activity> activityStack;
    private static ActivityManager instance;

    private ActivityManager() {
    }

    public static ActivityManager getAppManager() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        activityStack.add(activity);
    }

    /** 当前(最后加入且未结束的)Activity */
    public Activity getCurrentActivity() {
        return find(0);
    }

    /** 当前Activity之前的那个 */
    public Activity getPreviousActivity() {
        return find(1);
    }

    private Activity find(int skip) {
        if (activityStack == null) {
            return null;
        }
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (activity.isFinishing() || activity.isDestroyed()) {
                activityStack.remove(i);
                continue;
            }
            // skip counts the live activities to pass over: with the stack [A, B finishing, C],
            // find(1) passes C, removes B and returns A.
            if (skip-- == 0) {
                return activity;
            }
        }
        return null;
    }
}
