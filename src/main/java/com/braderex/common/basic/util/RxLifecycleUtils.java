/*
 * Builds an RxLifecycle transformer that completes a stream when a screen reaches its matching
 * lifecycle end event. The IView and Activity overloads both funnel into the Lifecycleable
 * overload, which picks the activity or fragment event subject. An Activity that is only a
 * LifecycleProvider is bound through its own bindToLifecycle instead. Null arguments fail with
 * NullPointerException from Preconditions, and unsupported types fail with
 * IllegalArgumentException, so a wrong screen type is reported at bind time.
 */
package com.braderex.common.basic.util;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.braderex.common.basic.integration.lifecycle.ActivityLifecycleable;
import com.braderex.common.basic.integration.lifecycle.FragmentLifecycleable;
import com.braderex.common.basic.integration.lifecycle.Lifecycleable;
import com.braderex.common.basic.mvp.IView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

/**
 * Binds an Rx stream to the lifecycle of a view (Activity / Fragment): the stream ends when the
 * view reaches its matching end event.
 */
public class RxLifecycleUtils {

    private RxLifecycleUtils() {
        throw new IllegalStateException("you can't instantiate me!");
    }

    /**
     * The view must be a Lifecycleable (BaseMvpActivity / BaseMvpFragment are).
     */
    public static <T> LifecycleTransformer<T> bindToLifecycle(@NonNull IView view) {
        Preconditions.checkNotNull(view, "view == null");
        if (view instanceof Lifecycleable) {
            // The cast makes overload resolution pick the Lifecycleable version; without it the
            // call would resolve back to this IView method and recurse.
            return bindToLifecycle((Lifecycleable) view);
        } else {
            throw new IllegalArgumentException("view isn't Lifecycleable");
        }
    }

    public static <T> LifecycleTransformer<T> bindToLifecycle(@NonNull Activity activity) {
        Preconditions.checkNotNull(activity, "activity == null");
        if (activity instanceof Lifecycleable) {
            // The Lifecycleable check comes first, so an activity that is both kinds uses the
            // subject it provides rather than its LifecycleProvider.
            return bindToLifecycle((Lifecycleable) activity);
        } else if (activity instanceof com.trello.rxlifecycle2.LifecycleProvider) {
            // RxAppCompatActivity-based screens (lib.pub BaseActivity) keep their own lifecycle
            return ((com.trello.rxlifecycle2.LifecycleProvider<?>) activity).<T>bindToLifecycle();
        } else {
            throw new IllegalArgumentException("activity isn't Lifecycleable");
        }
    }

    public static <T> LifecycleTransformer<T> bindToLifecycle(@NonNull Lifecycleable lifecycleable) {
        Preconditions.checkNotNull(lifecycleable, "lifecycleable == null");
        // ActivityLifecycleable is tested first, so an object implementing both sub-interfaces is
        // bound to activity events.
        if (lifecycleable instanceof ActivityLifecycleable) {
            return RxLifecycleAndroid.bindActivity(((ActivityLifecycleable) lifecycleable).provideLifecycleSubject());
        } else if (lifecycleable instanceof FragmentLifecycleable) {
            return RxLifecycleAndroid.bindFragment(((FragmentLifecycleable) lifecycleable).provideLifecycleSubject());
        } else {
            throw new IllegalArgumentException("Lifecycleable not match");
        }
    }
}
