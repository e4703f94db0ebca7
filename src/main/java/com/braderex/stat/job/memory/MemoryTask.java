/*
 * Collects memory figures in a loop that reschedules itself. start hands the shared runnable to
 * ThreadPoolHelper, and each pass needs isCanWork plus a gap of at least 60 seconds since a time
 * stamp kept through PreferenceUtils. A passing run reads heap and RAM data from MemoryUtil, hands
 * them to producer, stamps the time and queues itself again. Only the success path queues it
 * again.
 */
package com.braderex.stat.job.memory;

import com.braderex.stat.task.BaseTask;
import com.braderex.stat.task.TaskConfig;
import com.braderex.stat.task.TaskType;
import com.braderex.stat.utils.PreferenceUtils;
import com.braderex.stat.utils.StatLog;
import com.braderex.stat.utils.ThreadPoolHelper;

import java.util.Properties;

/**
 * 每分钟采集一次内存数据：
 * 1. 系统 RAM 总内存
 * 2. running memory: 程序占用的内存
 * 3. 程序最大 heap 内存及已申请的 heap 内存
 * 图片内存目前固定上报 "0"。
 * <p>
 * 距上次采集不足一分钟时本次不采集，也不再继续调度。
 */

public class MemoryTask extends BaseTask {

    @Override
    public void start() {
        super.start();
        ThreadPoolHelper.execute(runnable);
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {

            // No stamp stored yet reads as 0, so the first run always passes the gap check.
            if (isCanWork() && checkTime()) {

                try {
                    HeapInfo heap = MemoryUtil.getAppHeapInfo();
                    RamInfo ram = MemoryUtil.getRamInfo(mContext);

                    Properties pro = new Properties();
                    pro.put("totalMemory", ram.totalMemMB);
                    pro.put("appMemory", MemoryUtil.getRunningMemory(mContext));
                    pro.put("totalHeapMemory", heap.maxMemMB);
                    pro.put("allocatedMemory", heap.allocatedMB);
                    pro.put("imageMemory", "0");
                    producer(obtainTask("2", TaskType.BEHAVIOR_MEMORY, pro));

                    updateLastTime();

                    // Rescheduled 60,000 ms later; checkTime then needs at least 60,000
                    // ms since the stamp.
                    ThreadPoolHelper.executeDelayed(runnable, TaskConfig.MEMORY_GET_DELAY_TIME);
                } catch (Exception e) {
                    // An exception thrown before updateLastTime keeps the old stamp, and the
                    // runnable is not queued again.
                    StatLog.error(e.toString());
                }
            }
        }
    };

    private boolean checkTime() {
        long now = System.currentTimeMillis();
        long lastSpace = PreferenceUtils.getLong("sp_key_last_memory_time", 0);
        // Example: a stamp of 1,000,000 and now at 1,059,999 give 59,999 and fail. A clock set
        // back below the stamp gives a negative gap, which also fails.
        return (now - lastSpace) >= 1000 * 60;
    }

    private void updateLastTime() {
        PreferenceUtils.setLong("sp_key_last_memory_time", System.currentTimeMillis());
    }

    @Override
    public String getTaskName() {
        return "TASK_MEMORY";
    }

}
