/*
 * Tells foreground from background by counting the activities between start and stop, and fans
 * every lifecycle callback out to the registered observers. init must be called once with the
 * Application before any callback arrives. register and unregister may run at any time, because
 * the copy-on-write list lets each dispatch loop iterate over a snapshot.
 */
package com.braderex.stat.internal.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 全局Activity生命周期监听，分发页面切换及前后台切换
 */
public class ActivityLifecycleObserver implements Application.ActivityLifecycleCallbacks {

    private static final ActivityLifecycleObserver sInstance = new ActivityLifecycleObserver();

    private final List<IObserver> mObservers = new CopyOnWriteArrayList<>();
    //处于started状态的Activity个数，0表示应用在后台
    private int mStartedCount = 0;

    private ActivityLifecycleObserver() {
    }

    public static ActivityLifecycleObserver getInstance() {
        return sInstance;
    }

    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(sInstance);
    }

    /**
     * Registering the same observer twice is ignored, so it never receives a callback twice.
     */
    public void register(IObserver observer) {
        if (!mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    public void unregister(IObserver observer) {
        mObservers.remove(observer);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        for (IObserver observer : mObservers) {
            observer.onActivityCreated(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Counting before dispatch means onFront fires only on the step from 0 to 1. When activity
        // A opens B, B starts (count 2) before A stops (count 1), so no background and front pair
        // is reported.
        mStartedCount++;
        for (IObserver observer : mObservers) {
            observer.onActivityStarted(activity);
        }
        if (mStartedCount == 1) {
            for (IObserver observer : mObservers) {
                observer.onFront(activity);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Every observer hears the scene change, with no fragment, before any observer hears the
        // resume.
        for (IObserver observer : mObservers) {
            observer.onChange(activity, null);
        }
        for (IObserver observer : mObservers) {
            observer.onActivityResume(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (IObserver observer : mObservers) {
            observer.onActivityPause(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The count never drops below zero, for instance when init runs after an activity was
        // already started and that activity's stop arrives uncounted.
        if (mStartedCount > 0) {
            mStartedCount--;
        }
        if (mStartedCount == 0) {
            for (IObserver observer : mObservers) {
                observer.onBackground(activity);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public interface IObserver {
        /**
         * 当前场景(Activity / Fragment)变化
         */
        void onChange(Activity activity, Fragment fragment);

        void onActivityCreated(Activity activity);

        void onActivityStarted(Activity activity);

        void onActivityPause(Activity activity);

        void onActivityResume(Activity activity);

        /**
         * 应用回到前台
         */
        void onFront(Activity activity);

        /**
         * 应用退至后台
         */
        void onBackground(Activity activity);
    }
}
