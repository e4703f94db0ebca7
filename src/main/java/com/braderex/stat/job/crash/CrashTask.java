/*
 * Records each uncaught exception as a crash event, then hands it to the handler that was the
 * default before start. start installs this task and stop restores the saved handler, so start
 * must run before any crash the task should see.
 */
package com.braderex.stat.job.crash;

import com.braderex.stat.task.BaseTask;
import com.braderex.stat.task.TaskConfig;
import com.braderex.stat.task.TaskManager;
import com.braderex.stat.task.TaskType;
import com.braderex.stat.utils.StatLog;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Properties;

/**
 * 类描述：崩溃采集，记录未捕获异常后交给原有的处理器
 */
public class CrashTask extends BaseTask implements Thread.UncaughtExceptionHandler {

    private Thread.UncaughtExceptionHandler mDefaultHandler;

    @Override
    public void start() {
        super.start();
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void stop() {
        super.stop();
        // Restores only while this task is still installed, leaving in place any handler that
        // other code set later.
        if (Thread.getDefaultUncaughtExceptionHandler() == this) {
            Thread.setDefaultUncaughtExceptionHandler(mDefaultHandler);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Recording failures are caught and logged so the previous handler is still reached.
        if (isCanWork()) {
            try {
                StringWriter writer = new StringWriter();
                ex.printStackTrace(new PrintWriter(writer));
                Properties properties = new Properties();
                // String.valueOf turns a null name or message into "null", since Properties
                // rejects null values.
                properties.put("thread", String.valueOf(thread.getName()));
                properties.put("exception", ex.getClass().getName());
                properties.put("message", String.valueOf(ex.getMessage()));
                properties.put("stackTrace", writer.toString());
                producer(obtainTask("" + TaskConfig.CRASH_TASK_EVENT_ID, TaskType.BEHAVIOR_CRASH, properties));
            } catch (Exception e) {
                StatLog.error(e.toString());
            }
        }
        // Passing the exception on lets whatever handler was installed before still run after the
        // event is queued.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    @Override
    public String getTaskName() {
        return TaskManager.TaskName.TASK_CRASH;
    }
}
