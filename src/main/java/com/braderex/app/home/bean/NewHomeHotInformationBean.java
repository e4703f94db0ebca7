/*
 * Holder for the hot information list: getData() returns DataBean entries, each with an id, title,
 * cover, content, time, source, sourceIco and an ActionBean. Only the outer list has a setter.
 */
package com.braderex.app.home.bean;

import com.braderex.app.lib.common.module.search.bean.ActionBean;
import com.braderex.app.model.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页热门资讯 (openapi/V1/infoapi/hotinfo)
 */
public class NewHomeHotInformationBean extends BaseBean {
    /**
     * Null when absent; the list is returned as held.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * The only setter here, so callers can replace the whole list but cannot change an entry's
     * fields.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * For Java serialization to succeed at runtime, the non-transient ActionBean field must be
     * serializable too.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String title;
        private String cover;
        private String content;
        /**
         * Kept as the raw string; this class does no date parsing.
         */
        private String time;
        private String source;
        private String sourceIco;
        private ActionBean action;

        public String getId() {
            return id;
        }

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

        public String getSource() {
            return source;
        }

        public String getSourceIco() {
            return sourceIco;
        }

        public ActionBean getAction() {
            return action;
        }
    }
}
