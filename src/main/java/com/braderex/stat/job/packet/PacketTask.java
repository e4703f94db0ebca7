/*
 * Measures the installed app's storage once, PACKET_GET_DELAY_TIME after start, and does not
 * schedule itself again. run converts each byte figure to whole megabytes and hands the result to
 * producer. A null result from PacketSizeUtil sends nothing.
 */
package com.braderex.stat.job.packet;

import com.braderex.stat.task.BaseTask;
import com.braderex.stat.task.TaskConfig;
import com.braderex.stat.task.TaskType;
import com.braderex.stat.utils.StatLog;
import com.braderex.stat.utils.ThreadPoolHelper;

import java.util.Properties;

/**
 * 获取安装包大小信息
 */

public class PacketTask extends BaseTask implements Runnable {

    @Override
    public void start() {
        super.start();
        ThreadPoolHelper.executeDelayed(this, TaskConfig.PACKET_GET_DELAY_TIME);

    }

    @Override
    public void run() {
        try {
            PacketInfo packetInfo = PacketSizeUtil.getPacketInfo(mContext);
            if (packetInfo != null) {

                Properties properties = new Properties();
                // Integer division truncates. Example: 5,767,168 bytes divided by 1024 and then by
                // 1024 gives 5, not 5.5.
                properties.put("cacheSize", packetInfo.cacheSize / 1024 / 1024);
                properties.put("dataSize", packetInfo.dataSize / 1024 / 1024);
                properties.put("codeSize", packetInfo.codeSize / 1024 / 1024);
                properties.put("totalSize", packetInfo.totalSize / 1024 / 1024);
                producer(obtainTask("4", TaskType.BEHAVIOR_STORE, properties));
            }
        } catch (Exception e) {
            StatLog.error(e.toString());
        }

    }

    @Override
    public String getTaskName() {
        return "TASK_PACKET";
    }

}
