/*
 * Read-only Gson bean for one news entry, filled by reflection and exposed through getters. The
 * nested ActionBean and ParamsBean mirror the JSON path action.params.url.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;

/**
 * 资讯列表的一条：标题、封面、摘要、时间，点击后的动作(action.params.url 为文章地址)
 */
public class NewsList implements Serializable {

    private String title;
    private String cover;
    private String content;
    private String time;
    private ActionBean action;

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public ActionBean getAction() {
        return action;
    }

    public static class ActionBean implements Serializable {
        private int type;
        private ParamsBean params;

        public ParamsBean getParams() {
            return params;
        }

        /**
         * action, params or url may each be null when the JSON lacks them, so a caller walking
         * getAction().getParams().getUrl() must check every step.
         */
        public static class ParamsBean implements Serializable {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
