/*
 * Wraps one page of comments others left on the user's content. Each DataBean carries the
 * commenter as userAccount and userName, a second account and name pair in the preUser fields, the
 * commented item as resType and resId, its title, summary and image, and the like state. Only like
 * and praiseTimes can be set, so a row's like can be updated in place.
 */
package com.braderex.app.mine.bean;

import com.braderex.app.model.ActionBean;
import com.braderex.app.model.BaseBean;

import java.util.List;

/**
 * A page of the comments others left on the user's news, posts and moods (infoapi/myconteval).
 */
public class MyEvaluationContentReceiveModel extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private ActionBean action;
        private String content;
        private String createDate;
        private int imageNumb;
        private String imageUrl;
        private int isDel;
        private int isReply;
        private int like;
        private int praiseTimes;
        private String preUserAccount;
        private String preUserName;
        /**
         * resId and resType name the commented item; the posted-comments model holds the same pair
         * as artiId and artType.
         */
        private String resId;
        private String resType;
        private String summary;
        private String title;
        /**
         * userAccount and userName have no counterpart in the posted-comments model.
         */
        private String userAccount;
        private String userName;

        public String getId() {
            return id;
        }

        public ActionBean getAction() {
            return action;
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

        public String getResId() {
            return resId;
        }

        public String getResType() {
            return resType;
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }

        public String getUserAccount() {
            return userAccount;
        }

        public String getUserName() {
            return userName;
        }

        /**
         * Set like and praiseTimes together so the shown count matches the liked state; neither
         * setter changes the other field.
         */
        public void setLike(int like) {
            this.like = like;
        }

        public void setPraiseTimes(int praiseTimes) {
            this.praiseTimes = praiseTimes;
        }
    }
}
