/*
 * Wraps one page of post results under data; each DataBean is an article with summary, image,
 * source, publish time and an ActionBean.
 */
package com.braderex.app.search.bean;

import com.braderex.app.model.ActionBean;
import com.braderex.app.model.BaseBean;

import java.util.List;

/**
 * 搜索结果：帖子（资讯），searchQuery type 5 的一页
 **/
public class NewSearchPostBean extends BaseBean {

    private List<DataBean> data;

    /**
     * Null if never set; each element is one row.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String summary;
        private String image;
        //来源
        private String source;
        //发布时间
        private long time;
        /**
         * The same ActionBean type appears in the community and wiki result beans, so all three
         * carry one action shape.
         */
        private ActionBean action;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getImage() {
            return image;
        }

        public String getSource() {
            return source;
        }

        public long getTime() {
            return time;
        }

        public ActionBean getAction() {
            return action;
        }
    }
}
