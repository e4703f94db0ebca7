/*
 * Carries the like state and the like and comment counts as plain mutable fields. They default to
 * false and 0 until their setters are called.
 */
package com.braderex.app.community.model;

/**
 * 文章页关闭时发出：是否已点赞（收藏）及最新的点赞数、评论数，列表据此刷新打开过的那一条。
 */
public class CollectionEvent {
    private boolean haveCollection;
    private int likeTimes;
    private int commentTimes;

    public boolean isHaveCollection() {
        return haveCollection;
    }

    public void setHaveCollection(boolean haveCollection) {
        this.haveCollection = haveCollection;
    }

    public int getLikeTimes() {
        return likeTimes;
    }

    public void setLikeTimes(int likeTimes) {
        this.likeTimes = likeTimes;
    }

    public int getCommentTimes() {
        return commentTimes;
    }

    public void setCommentTimes(int commentTimes) {
        this.commentTimes = commentTimes;
    }
}
