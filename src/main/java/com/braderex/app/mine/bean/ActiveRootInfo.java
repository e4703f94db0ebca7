/*
 * A response wrapper whose single data field holds an ActiveInfo; neither class has setters, so
 * the four dates stay null until the object is filled from outside.
 */
package com.braderex.app.mine.bean;

import com.braderex.app.model.BaseBean;

/**
 * Answer of openapi/V1/memberapi/activeInfo: the member's login, registration, last activity and
 * last publish dates, as display text.
 */
public class ActiveRootInfo extends BaseBean {

    /**
     * Null when the reply carried no data object, so callers check it before reading any date.
     */
    private ActiveInfo data;

    public ActiveInfo getData() {
        return data;
    }

    public static class ActiveInfo {
        private String loginDate;
        private String registerDate;
        private String lastActivityDate;
        private String lastPublishDate;

        public String getLoginDate() {
            return loginDate;
        }

        public String getRegisterDate() {
            return registerDate;
        }

        public String getLastActivityDate() {
            return lastActivityDate;
        }

        public String getLastPublishDate() {
            return lastPublishDate;
        }
    }
}
