/*
 * The response shape for a comment list: a DataBean with the total count and one page of comments.
 * Each CommentList item carries the commenter's name, avatar, grade, date, content, and like state
 * and count.
 */
package com.braderex.app.community.model.resp;

import com.braderex.app.model.BaseBean;

import java.util.List;

/**
 * 评论列表 (openapi/V1/comment/list)：评论总数和本页的评论
 */
public class CommentListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * totalComment counts all comments, so it can exceed the size of commentList, which holds
         * one page. It is 0 when absent.
         */
        private int totalComment;
        private List<CommentList> commentList;

        public int getTotalComment() {
            return totalComment;
        }

        public List<CommentList> getCommentList() {
            return commentList;
        }

        public static class CommentList {
            private String id;
            private String userName;
            private String userImage;
            private String userGrade;
            /**
             * Besides the single userGrade string, the commenter also has a list of grade strings.
             */
            private List<String> userGradeList;
            private String createDate;
            private String content;
            /**
             * isLike defaults to false and likeTimes to 0 when the response omits them.
             */
            private boolean isLike;
            private int likeTimes;

            public String getId() {
                return id;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserImage() {
                return userImage;
            }

            public String getUserGrade() {
                return userGrade;
            }

            public List<String> getUserGradeList() {
                return userGradeList;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getContent() {
                return content;
            }

            /**
             * The getter is named isIsLike for a boolean field called isLike.
             */
            public boolean isIsLike() {
                return isLike;
            }

            /**
             * isLike and likeTimes are the only fields of a comment with setters, so they are the
             * only ones that can change after parsing.
             */
            public void setIsLike(boolean isLike) {
                this.isLike = isLike;
            }

            public int getLikeTimes() {
                return likeTimes;
            }

            public void setLikeTimes(int likeTimes) {
                this.likeTimes = likeTimes;
            }
        }
    }
}
