/*
 * Shared constants for collection and upload timing, event ids and frame-rate thresholds.
 * Durations are in milliseconds.
 */
package com.braderex.stat.task;

/**
 * task 配置表
 */
public class TaskConfig {

    public static final int SESSION_TIMEINTERVAL = 30 * 1000; /*30秒为新的会话间隔时间*/

    public static final int TASK_DELAY_RANDOM_INTERVAL = 2 * 1000; /*网络请求延时*/

    public static final long MEMORY_GET_DELAY_TIME = 60 * 1000; /*每60秒采集一次*/

    public static final int PACKET_GET_DELAY_TIME = 120*1000;
    public static final int CPU_GET_DELAY_TIME = 120*1000;
    public static final int TRAFFIC_GET_DELAY_TIME = 120*1000;
    public static final int MIN_PAGE_STAY_TIME = 5 * 1000; /*最小页面停留时间*/

    public static final int MEMORY_TASK_EVENT_ID = 2;
    public static final int CPU_TASK_EVENT_ID = 3;
    public static final int PACKENT_TASK_EVENT_ID = 4;
    /**
     * Matches the "5" event id that TrafficTask passes to obtainTask, although that call passes it
     * as a string.
     */
    public static final int TRAFFIC_TASK_EVENT_ID = 5;
    public static final int CRASH_TASK_EVENT_ID = 6;
    /*启动时间*/
    public static volatile long FIRST_APP_START_TIME = 0L;

    /**
     * Milliseconds per frame at 60 Hz: 1000 / 60 ≈ 16.67.
     */
    public static final float DEFAULT_DEVICE_REFRESH_RATE = 16.666668f; /*默认屏幕刷新率，60Hz*/
    /**
     * Dropped-frame thresholds counted in frame periods. For example, 9 frames at 16.67 ms is
     * about 150 ms.
     */
    public static final int DEFAULT_DROPPED_NORMAL = 3; /*默认3个可视周期*/
    public static final int DEFAULT_DROPPED_MIDDLE = 9;
    public static final int DEFAULT_DROPPED_HIGH = 24;
    public static final int DEFAULT_DROPPED_FROZEN = 42;

    public static final long FPS_REPORT_INTERVAL = 10 * 1000;
    public static final int DEFAULT_FPS_MIN_COUNT = 30;

}
