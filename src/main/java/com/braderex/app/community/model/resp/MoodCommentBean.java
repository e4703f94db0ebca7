/*
 * Holds one page of mood comments as a list under data, with one DataBean per comment carrying
 * author, text, counts and the viewer's like flag. Only data can be replaced through a setter;
 * everything inside each comment is read through getters.
 */
package com.braderex.app.community.model.resp;

import com.braderex.app.model.BaseBean;

import java.util.List;

/**
 * 心情评论列表(infoapi/commlist)：一页评论；commentType 为 "1" 时是对 preUserName 的回复
 */
public class MoodCommentBean extends BaseBean {

    /**
     * Nothing initialises this list, so it stays null until it is filled or set. Check for null
     * before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * All fields here are private and read through getters, except like, which is public with no
     * getter and is read and written directly.
     */
    public static class DataBean {
        private String id;
        private String userId;
        private String userName;
        private String userImage;
        private String userIcos;
        private String grade;
        private String createDate;
        private String content;
        private String commentType;
        private String preUserName;
        /**
         * Both counts are ints, so a value missing from the response reads as 0.
         */
        private int commentTimes;
        private int likeTimes;
        /** 1 when the logged-in user likes this comment */
        public int like;

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserImage() {
            return userImage;
        }

        public String getUserIcos() {
            return userIcos;
        }

        public String getGrade() {
            return grade;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getContent() {
            return content;
        }

        public String getCommentType() {
            return commentType;
        }

        public String getPreUserName() {
            return preUserName;
        }

        public int getCommentTimes() {
            return commentTimes;
        }

        public int getLikeTimes() {
            return likeTimes;
        }
    }
}
