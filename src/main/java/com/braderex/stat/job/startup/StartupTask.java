/*
 * Measures how long the app takes to launch and reports it as an app-start behavior task.
 * trackStartupBegin fixes the begin time and the launch type, and trackStartupEnd hands mRunable
 * to the thread pool, which computes the elapsed time and produces the task. mHasRecord ties the
 * two: once an end is reported, later ends are ignored and the next begin counts as a hot launch.
 * Reporting a hot launch calls setCanWork(false).
 */
package com.braderex.stat.job.startup;

import com.braderex.stat.StatConfigProvider;
import com.braderex.stat.task.BaseTask;
import com.braderex.stat.task.TaskConfig;
import com.braderex.stat.task.TaskType;
import com.braderex.stat.utils.StatLog;
import com.braderex.stat.utils.ThreadPoolHelper;

import java.util.Properties;

/**
 * 类描述：app 启动时长监控
 */
public class StartupTask extends BaseTask {

    private volatile long mBeginTime = 0;
    private volatile int mStartupType;
    /**
     * True from a reported end until the next begin, and that begin reads it to choose between
     * cold and hot.
     */
    private volatile boolean mHasRecord = false;
    private String mPackageName;

    @Override
    public void start() {
        super.start();
        mPackageName = StatConfigProvider.instance().getContext().getPackageName();
    }


    public void trackStartupBegin() {
        if (!isCanWork()) {
            return;
        }
        //起始点一：程序被杀掉后第一次启动
        //起始点二：程序进入后台后，再次启动的时候
        if (!mHasRecord) {
            // Prefers the recorded first start time when it is non-negative, otherwise takes now.
            mBeginTime = TaskConfig.FIRST_APP_START_TIME >= 0 ? TaskConfig.FIRST_APP_START_TIME : System.currentTimeMillis();
            mStartupType = StartUpType.COLD;
        } else {
            mStartupType = StartUpType.HOT;
            mBeginTime = System.currentTimeMillis();
            mHasRecord = false;
        }
    }

    public void trackStartupEnd() {
        if (!isCanWork()) {
            return;
        }

        //防止重复统计
        if (mHasRecord) return;

        // Covers an end that arrives with no prior begin.
        if (mBeginTime == 0l) {
            mBeginTime = TaskConfig.FIRST_APP_START_TIME;
        }

        TaskConfig.FIRST_APP_START_TIME = 0l;
        ThreadPoolHelper.execute(mRunable);

        mHasRecord = true;
    }

    private Runnable mRunable = new Runnable() {
        @Override
        public void run() {
            if (mStartupType == StartUpType.HOT) {
                setCanWork(false);
            }
            //耗时
            long consumeTimeMills = System.currentTimeMillis() - mBeginTime;
            StatLog.error("app启动时间:" + consumeTimeMills + ",启动类型" + mStartupType);

            //记录数据
            Properties props = new Properties();
            props.put("startupTime", consumeTimeMills);
            props.put("startupType", mStartupType);
            producer(obtainTask(mPackageName, TaskType.BEHAVIOR_APPSTART, props));
        }
    };

    @Override
    public String getTaskName() {
        return "TASK_STARTUP";
    }
}
