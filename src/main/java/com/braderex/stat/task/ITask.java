package com.braderex.stat.task;

/**
 * ITask 提供Task的基本接口规范
 */
public interface ITask {
    /**
     * TaskManager skips tasks reporting false when starting and stopping them.
     */
    boolean isCanWork();
    void setCanWork(boolean canWork);

    /**
     * 开始定时任务
     */
    void start();

    /**
     * 停止定时任务
     */
    void stop();

    /**
     * 把任务添加到执行任务队列
     * @param task
     */
    void producer(Task task);
    
    /**
     * Task任务标示
     * @return
     */
    String getTaskName();
    
}
