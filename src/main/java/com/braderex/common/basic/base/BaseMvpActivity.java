package com.braderex.common.basic.base;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.integration.lifecycle.ActivityLifecycleable;
import com.braderex.common.basic.mvp.IPresenter;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

/**
 * Base of the MVP activities. onCreate runs, in order: initWindow, onBindViewBefore,
 * setContentView(getContentView()), ButterKnife binding, setupActivityComponent (which injects
 * mPresenter), initWidget, initData. The presenter observes this activity's Lifecycle (see
 * BasePresenter) and is destroyed with it.
 */
public abstract class BaseMvpActivity<P extends IPresenter> extends RxAppCompatActivity implements ActivityLifecycleable {

    private final BehaviorSubject<ActivityEvent> mLifecycleSubject = BehaviorSubject.create();
    private Unbinder mUnbinder;

    @Inject
    @Nullable
    protected P mPresenter;

    public BaseMvpActivity() {
        // Mirrors RxAppCompatActivity's own lifecycle events, for RxLifecycleUtils.
        lifecycle().subscribe(mLifecycleSubject);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        onBindViewBefore();
        setContentView(getContentView());
        mUnbinder = ButterKnife.bind(this);
        setupActivityComponent(AppContext.obtainAppComponent());
        if (useEventBus() && hasSubscribeMethods()) {
            EventBus.getDefault().register(this);
        }
        initWidget(savedInstanceState);
        initData(savedInstanceState);
    }

    /**
     * Layout resource of the activity.
     */
    public abstract int getContentView();

    /**
     * Builds the screen's Dagger component and injects this activity.
     */
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    /**
     * Window settings, before the content view is set.
     */
    public void initWindow() {
    }

    /**
     * Runs before the views are bound (e.g. reads intent extras).
     */
    public void onBindViewBefore() {
    }

    public void initWidget(@Nullable Bundle savedInstanceState) {
    }

    public void initData(@Nullable Bundle savedInstanceState) {
    }

    /**
     * True to register this activity with the default EventBus between onCreate and onDestroy.
     */
    public boolean useEventBus() {
        return false;
    }

    /**
     * Adds the fragment into the container view.
     */
    protected void addFragment(@IdRes int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commit();
    }

    @NonNull
    @Override
    public final Subject<ActivityEvent> provideLifecycleSubject() {
        return mLifecycleSubject;
    }

    /**
     * Like the event bus manager of the framework this one follows: only a screen with @Subscribe
     * methods is registered (a screen that only posts events has none, and EventBus refuses it).
     */
    private boolean hasSubscribeMethods() {
        for (Class<?> c = getClass(); c != null && c != BaseMvpActivity.class; c = c.getSuperclass()) {
            for (java.lang.reflect.Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(org.greenrobot.eventbus.Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (useEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        this.mUnbinder = null;
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        this.mPresenter = null;
    }
}
