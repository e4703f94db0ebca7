/*
 * Wraps one page of community results under data; each DataBean is a post with its title, tags,
 * creation time, an avatar, a nickname and an ActionBean.
 */
package com.braderex.app.search.bean;

import com.braderex.app.model.ActionBean;
import com.braderex.app.model.BaseBean;

import java.util.List;

/**
 * 搜索结果：社区帖子，searchQuery type 6 的一页
 **/
public class NewSearchSnsBean extends BaseBean {

    private List<DataBean> data;

    /**
     * Null if never set.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String articleTitle;
        /**
         * Tags come as one String, not a list.
         */
        private String articleTags;
        /**
         * Read as a long; 0 if never set.
         */
        private long articleCreateTime;
        private String avatar;
        private String nickName;
        private ActionBean action;

        public String getArticleTitle() {
            return articleTitle;
        }

        public String getArticleTags() {
            return articleTags;
        }

        public long getArticleCreateTime() {
            return articleCreateTime;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickName() {
            return nickName;
        }

        public ActionBean getAction() {
            return action;
        }
    }
}
