/*
 * Holds a start time, an end time and a config type, all as strings, read through getters only.
 */
package com.braderex.app.lib.common.module.mine.bean;

public class GetPushBean {
    private String startTime;
    private String endTime;
    private String configType;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getConfigType() {
        return configType;
    }
}
