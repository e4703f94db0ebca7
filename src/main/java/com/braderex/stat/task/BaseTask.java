/*
 * Base for collectors: it builds Task records and pushes them onto the shared TaskQueue held by
 * TaskManager. Subclasses supply getTaskName, and override start and stop, which do nothing here.
 */
package com.braderex.stat.task;

import android.content.Context;

import com.braderex.stat.StatConfigProvider;
import com.braderex.stat.utils.StatLog;

import java.util.Properties;

public abstract class BaseTask implements ITask {
    
    protected volatile boolean mIsCanWork = true;
    protected Context mContext;

    public BaseTask() {
        mContext = StatConfigProvider.instance().getContext();
    }

    @Override
    public boolean isCanWork() {
        return mIsCanWork;
    }

    @Override
    public void setCanWork(boolean canWork) {
        this.mIsCanWork = canWork;
    }

    /**
     * Stamps the task with the current wall-clock time in ms. That time, together with the event
     * id and type, is what TaskDispatcher later matches rows on.
     */
    protected Task obtainTask(String eventId, int type, Properties properties) {
        Task task = new Task();
        task.setTaskId(eventId)
                .setTaskTime(System.currentTimeMillis())
                .setTaskType(type)
                .setExtracData(properties);
        return task;
    }

    public void producer(Task task) {
        if (task == null) {
            StatLog.error("producer data error,eventId can not be null");
            return;
        }
        // The name always comes from the subclass, so callers never set it. The first getTaskQueue
        // call also creates and starts the dispatcher thread.
        task.setTaskName(getTaskName());
        TaskQueue queue = TaskManager.getInstance().getTaskQueue();
        queue.add(task);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

}
