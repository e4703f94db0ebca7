/*
 * Wraps one page of the comments the user made; each DataBean holds the comment text and date, the
 * commented article's type, id, title, summary and image, and the like state. Only like and
 * praiseTimes have setters, so a row's like state and count can be changed in place without
 * loading the page again.
 */
package com.braderex.app.mine.bean;

import com.braderex.app.model.ActionBean;
import com.braderex.app.model.BaseBean;

import java.util.List;

/**
 * A page of the comments the user posted on news, posts and moods (infoapi/iCommentList).
 */
public class MyEvaluationContentPostModel extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private ActionBean action;
        private String artType;
        private String artiId;
        private String content;
        private String createDate;
        /**
         * imageNumb is a count kept apart from imageUrl; nothing here ties it to the number of
         * urls in that string.
         */
        private int imageNumb;
        private String imageUrl;
        /**
         * isDel, isReply and like are int flags rather than booleans; their values come from the
         * server.
         */
        private int isDel;
        private int isReply;
        private int like;
        private int praiseTimes;
        private String preUserAccount;
        private String preUserName;
        private String summary;
        private String title;

        public String getId() {
            return id;
        }

        public ActionBean getAction() {
            return action;
        }

        public String getArtType() {
            return artType;
        }

        public String getArtiId() {
            return artiId;
        }

        public String getContent() {
            return content;
        }

        public String getCreateDate() {
            return createDate;
        }

        public int getImageNumb() {
            return imageNumb;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getIsDel() {
            return isDel;
        }

        public int getIsReply() {
            return isReply;
        }

        public int getLike() {
            return like;
        }

        public int getPraiseTimes() {
            return praiseTimes;
        }

        public String getPreUserAccount() {
            return preUserAccount;
        }

        public String getPreUserName() {
            return preUserName;
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Set like and praiseTimes together so the shown count matches the liked state; neither
         * setter touches the other field.
         */
        public void setLike(int like) {
            this.like = like;
        }

        public void setPraiseTimes(int praiseTimes) {
            this.praiseTimes = praiseTimes;
        }
    }
}
