/*
 * Static entry point for statistics. initialise sets up the lifecycle observer and upload manager
 * and starts tasks, once per process. The track methods forward to tasks that TaskManager looks up
 * by name: page and custom events go to the task registered as "TASK_EVENT", and startup timing
 * goes to "TASK_STARTUP". A shared AtomicBoolean lets only the first initialise call do that
 * setup.
 */
package com.braderex.stat;

import android.content.Context;

import com.braderex.stat.internal.lifecycle.ActivityLifecycleObserver;
import com.braderex.stat.job.startup.StartupTask;
import com.braderex.stat.job.trace.listener.IEvent;
import com.braderex.stat.task.TaskConfig;
import com.braderex.stat.task.TaskManager;
import com.braderex.stat.upload.UploadManager;
import com.braderex.stat.utils.StatCommonHelper;

import java.util.Properties;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * UT统计
 */
public class AnalyticsService {

    /**
     * Flips from false to true on the first initialise call and is never reset, so later calls
     * with another config are ignored.
     */
    private static AtomicBoolean hasInit = new AtomicBoolean(false);

    public static StatConfigProvider builder() {
        return StatConfigProvider.instance();
    }

    public static void initialise(StatConfigProvider config) {
        // compareAndSet admits only one caller even when threads race, so the setup below runs at
        // most once per process.
        if (hasInit.compareAndSet(false, true)) {
            // Through StatConfigProvider.init the application is already non-null; a direct call
            // with no application set makes config.getContext below throw a NullPointerException.
            ActivityLifecycleObserver
                    .init(config.getApplication());
            UploadManager.getInstance().init(config.getContext());
            TaskManager.getInstance().startTasks();
            hasInit.set(true);
        }
    }

    public static IEvent getEventTask(){
        // Casts whatever is registered under "TASK_EVENT" to IEvent; every track method below
        // calls it directly, so the task must exist before any track call.
        return (IEvent) TaskManager.getInstance().getTask("TASK_EVENT");
    }

    public static void trackCustomEvent(String eventName, Properties properties) {
        // Every custom event passes 0 as the middle argument.
        getEventTask().trackCustomEvent(eventName, 0, properties);
    }

    public static void trackPageBeginEvent(Context context, String item) {
        getEventTask().trackPageBeginEvent(item);
    }

    public static void trackPageEndEvent(Context context, String item) {
        getEventTask().trackPageEndEvent(item);
    }

    public static void trackCustomBeginEvent(Context context, String actionFlag,
                                             int id) {
        getEventTask().trackCustomBeginEvent(actionFlag, id);
    }

    public static void trackCustomEndEvent(Context context, String actionFlag,
                                           int id) {
       getEventTask().trackCustomEndEvent(actionFlag, id);
    }

    // 启动统计
    // 统计开始的时候还没有初始化AnalyticsService，会延迟初始化StartupTask
    public static void trackStartupBegin() {
        StartupTask startupTask = (StartupTask) TaskManager.getInstance().getTask("TASK_STARTUP");
        if (startupTask == null) {
            // Only the first early call records the time; a later call before initialisation sees
            // a positive value and keeps the earlier timestamp.
            if (TaskConfig.FIRST_APP_START_TIME <= 0) {
                TaskConfig.FIRST_APP_START_TIME = System.currentTimeMillis();
            }
            return;
        }
        startupTask.trackStartupBegin();
    }

    public static void trackStartupEnd() {
        StartupTask startupTask = (StartupTask) TaskManager.getInstance().getTask("TASK_STARTUP");
        // Unlike trackStartupBegin, an end call made before the task exists is dropped and no
        // timestamp is saved.
        if (startupTask != null) {
            startupTask.trackStartupEnd();
        }
    }

    /**
     * onResume for per activity
     * @param context
     */
    public static void onResume(Context context){
        // The name comes from the activity behind context, so onResume and onPause for one
        // activity pass the same name to begin and end.
        getEventTask().trackPageBeginEvent(StatCommonHelper.getActivityName(context));
    }

    public static void onPause(Context context){
        getEventTask().trackPageEndEvent(StatCommonHelper.getActivityName(context));
    }

}
