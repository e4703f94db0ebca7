/*
 * Collects network traffic counters after a delay and queues them as a traffic task. start
 * schedules the runnable on the shared pool. The runnable reads the device and app byte totals,
 * wraps them in a Task and hands it to producer, which puts it on the dispatch queue.
 */
package com.braderex.stat.job.traffic;

import android.net.TrafficStats;

import com.braderex.stat.task.BaseTask;
import com.braderex.stat.task.Task;
import com.braderex.stat.task.TaskConfig;
import com.braderex.stat.task.TaskManager;
import com.braderex.stat.task.TaskType;
import com.braderex.stat.utils.StatLog;
import com.braderex.stat.utils.ThreadPoolHelper;

import java.util.Properties;

public class TrafficTask extends BaseTask {

    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            try {
                Properties properties = new Properties();
                // Counts are cumulative bytes since boot, converted to KB as floats. If the device
                // reports TrafficStats.UNSUPPORTED (-1), the value becomes about -0.001.
                float tba = TrafficStats.getTotalRxBytes()/(float)1024;
                properties.put("rxTotalKB", tba);
                float tta = TrafficStats.getTotalTxBytes()/(float)1024;
                properties.put("txTotalKB", tta);
                float aba = TrafficStats.getUidRxBytes(android.os.Process.myUid())/(float)1024;
                properties.put("rxUidKB", aba);
                float ata = TrafficStats.getUidTxBytes(android.os.Process.myUid())/(float)1024;
                properties.put("txUidKB", ata);

                Task task = obtainTask("5", TaskType.BEHAVIOR_TRAFFIC, properties);
                producer(task);
            }catch (Exception e){
                // Any failure is only logged, and no task is queued for that run.
                StatLog.error("Analytices Service traffic error . exception:"+ e.toString());
            }
        }

    };

    /**
     * 统计流量
     */
    public void start() {
        super.start();
        // The delay is TRAFFIC_GET_DELAY_TIME, 120000 ms, counted from start.
        ThreadPoolHelper.executeDelayed(runnable, TaskConfig.TRAFFIC_GET_DELAY_TIME);
    }

    @Override
    public String getTaskName() {
        return TaskManager.TaskName.TASK_TRAFFIC;
    }

}
