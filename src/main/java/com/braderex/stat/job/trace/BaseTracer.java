/*
 * Base for tasks that follow the activity lifecycle. start registers the instance with
 * ActivityLifecycleObserver at most once, and only while isCanWork() holds; stop unregisters it so
 * a later start can register again. The callbacks keep the current scene name from onChange and a
 * foreground/background flag from onFront/onBackground, which subclasses read through getScene and
 * isBackground. The remaining lifecycle hooks do nothing, so subclasses override only the ones
 * they need.
 */
package com.braderex.stat.job.trace;

import android.app.Activity;
import android.app.Fragment;

import com.braderex.stat.internal.lifecycle.ActivityLifecycleObserver;
import com.braderex.stat.task.BaseTask;
import com.braderex.stat.utils.StatCommonHelper;

/**
 * 全局任务切换基础
 */
public abstract class BaseTracer extends BaseTask implements ActivityLifecycleObserver.IObserver {
    //当前应用是否退至后台
    private boolean isBackground = true;
    //当前是否注册
    private boolean isCreated = false;
    //当前页面场景名称
    private String mScene;

    protected boolean isBackground() {
        return isBackground;
    }

    public boolean isCreated() {
        return isCreated;
    }

    protected String getScene() {
        return mScene;
    }

    @Override
    public void start() {
        super.start();
        if (!isCanWork()) {
            return;
        }
        // Keeps a second start from registering twice.
        if (isCreated) {
            return;
        }

        ActivityLifecycleObserver.getInstance().register(this);
        isCreated = true;
    }

    @Override
    public void stop() {
        super.stop();
        ActivityLifecycleObserver.getInstance().unregister(this);
        isCreated = false;
    }

    @Override
    public void onChange(Activity activity, Fragment fragment) {
        mScene = StatCommonHelper.getSceneForString(activity, fragment);
    }

    @Override
    public void onActivityCreated(Activity activity) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }


    @Override
    public void onActivityPause(Activity activity) {
    }

    @Override
    public void onActivityResume(Activity activity) {
    }

    @Override
    public void onFront(Activity activity) {
        isBackground = false;
    }

    @Override
    public void onBackground(Activity activity) {
        isBackground = true;
    }

}
