/*
 * Integer behaviour codes for tasks. Task.toString writes the code as behavior, and the dispatcher
 * matches rows on it as tasktype.
 */
package com.braderex.stat.task;

/**
 * 任务代码
 */
public class TaskType {
    public static final int BEHAVIOR_CLICK = 0;
    public static final int BEHAVIOR_PAGE_STOP = 1;
    public static final int BEHAVIOR_MEMORY = 2; /*内存TRACE*/
    public static final int BEHAVIOR_FPS = 3;  /*FPSTRACE*/
    public static final int BEHAVIOR_APPSTART = 4; /*启动AutoTRACE*/
    public static final int BEHAVIOR_CPU = 5;
    public static final int BEHAVIOR_BATTERY = 6;
    public static final int BEHAVIOR_NETWORK = 7;
    public static final int BEHAVIOR_STORE = 8;
    /**
     * TrafficTask tags its records with this code, 9.
     */
    public static final int BEHAVIOR_TRAFFIC = 9;
    public static final int BEHAVIOR_LEAK = 10;
    public static final int BEHAVIOR_CRASH = 11;
}
