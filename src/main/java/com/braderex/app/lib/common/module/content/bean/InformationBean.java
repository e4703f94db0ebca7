/*
 * Holds one page of the news list: InformationBean wraps the artList array, and each ArtListBean
 * is one article row with its text, picture fields, pin flag, author, time, comment count and a
 * tap action. The outer class has no setter or constructor, so nothing in this code assigns
 * artList and it stays null until a deserializer fills it.
 */
package com.braderex.app.lib.common.module.content.bean;

import com.braderex.app.lib.common.module.search.bean.ActionBean;

import java.io.Serializable;
import java.util.List;

/**
 * <p>Description: 资讯列表<p>
 */
public class InformationBean {

    private List<ArtListBean> artList;

    public List<ArtListBean> getArtList() {
        return artList;
    }

    /**
     * 资讯条目
     * images holds the picture urls joined with ","; isTop is 1 for a pinned article;
     * createTime is epoch milliseconds.
     */
    public static class ArtListBean implements Serializable {
        private String artId;
        private String title;
        private String summary;
        /**
         * A single picture, kept apart from the comma-joined images field; this class never
         * derives one from the other.
         */
        private String imageUrl;
        private String images;
        private int isTop;
        private String source;
        private String userName;
        private long createTime;
        /**
         * Defaults to 0 when the payload leaves it out, as any unset int field does.
         */
        private int commentTimes;
        private ActionBean action;

        public String getArtId() {
            return artId;
        }

        public void setArtId(String artId) {
            this.artId = artId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        /**
         * images, isTop, source, userName, createTime and commentTimes have getters only, so
         * within this code they keep whatever the deserializer wrote, or their defaults of null
         * and 0.
         */
        public String getImages() {
            return images;
        }

        public int getIsTop() {
            return isTop;
        }

        public String getSource() {
            return source;
        }

        public String getUserName() {
            return userName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getCommentTimes() {
            return commentTimes;
        }

        public ActionBean getAction() {
            return action;
        }

        public void setAction(ActionBean action) {
            this.action = action;
        }
    }
}
