/*
 * Reads push settings from a response: a time window as two ints and a text list of turned-off
 * types.
 */
package com.braderex.app.membercentre.bean;

import com.braderex.app.model.BaseBean;

/**
 * 推送设置(client/messageInfo)：免打扰外的推送时段和关闭的推送类型
 */
public class GetPushBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** 开始时间，如 700 表示 7:00 */
        private int startTime;
        /** 结束时间，如 2300 表示 23:00 */
        private int endTime;
        /** 关闭的推送类型，逗号分隔，如 "10,30" */
        private String configType;

        /**
         * A missing time reads as 0, since the field is a primitive int.
         */
        public int getStartTime() {
            return startTime;
        }

        public int getEndTime() {
            return endTime;
        }

        public String getConfigType() {
            return configType;
        }
    }
}
