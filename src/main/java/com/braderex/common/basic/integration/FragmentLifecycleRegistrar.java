/*
 * An activity-lifecycle callback that, as each activity is created, registers every fragment
 * callback in the supplied list on that activity's support FragmentManager. It reacts only to
 * creation; every other lifecycle callback is empty, and registrations are never removed.
 */
package com.braderex.common.basic.integration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Registers the ConfigModules' Fragment lifecycle callbacks on the support FragmentManager of every
 * FragmentActivity as it is created.
 */
public class FragmentLifecycleRegistrar implements Application.ActivityLifecycleCallbacks {

    /**
     * The list reference is kept, not copied, so entries added to it later apply to activities
     * created afterwards.
     */
    private final List<FragmentManager.FragmentLifecycleCallbacks> mFragmentLifecycles;

    public FragmentLifecycleRegistrar(List<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycles) {
        this.mFragmentLifecycles = fragmentLifecycles;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Plain Activities have no support FragmentManager and are skipped.
        if (activity instanceof FragmentActivity) {
            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            for (FragmentManager.FragmentLifecycleCallbacks callbacks : mFragmentLifecycles) {
                // true makes the callbacks also fire for fragments nested in child
                // FragmentManagers. A recreated activity has a new FragmentManager, so registering
                // again here does not duplicate callbacks on the old one.
                fragmentManager.registerFragmentLifecycleCallbacks(callbacks, true);
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
