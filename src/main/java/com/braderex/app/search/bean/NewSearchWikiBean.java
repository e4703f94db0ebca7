/*
 * Wraps one page of encyclopedia results under data; each DataBean is an entry with id, title,
 * brief, picture URL and an ActionBean.
 */
package com.braderex.app.search.bean;

import com.braderex.app.model.ActionBean;
import com.braderex.app.model.BaseBean;

import java.util.List;

/**
 * 搜索结果：百科，searchQuery type 4 的一页
 **/
public class NewSearchWikiBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        // Null if never set; each element is one row.
        return data;
    }

    public static class DataBean {
        /**
         * Id is a String, kept apart from action.
         */
        private String id;
        private String title;
        private String brief;
        private String picUrl;
        private ActionBean action;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getBrief() {
            return brief;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public ActionBean getAction() {
            return action;
        }
    }
}
