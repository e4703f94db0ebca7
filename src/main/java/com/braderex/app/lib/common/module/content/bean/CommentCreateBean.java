/*
 * Carries the fields for creating a comment or a reply to one. isReply marks a reply, and the pre*
 * fields together with topCommentId describe the comment being answered and its top-level comment.
 * Because it is Serializable, it can be placed in a Bundle or in router extras.
 */
package com.braderex.app.lib.common.module.content.bean;

import java.io.Serializable;

public class CommentCreateBean implements Serializable {

    /**
     * Defaults to false, so a new bean describes a plain comment until setReply(true) is called.
     */
    private boolean isReply = false;
    private String topCommentId;//顶级评论的Id
    private String preUserId;//被回复用户的id
    private String preCommentId;//回复评论id
    private String preConent;//回复内容
    private String content;//评论内容
    private String type;//类型
    private String userId;//用户id

    public boolean isReply() {
        return isReply;
    }

    public void setReply(boolean reply) {
        isReply = reply;
    }

    public String getTopCommentId() {
        return topCommentId;
    }

    public void setTopCommentId(String topCommentId) {
        this.topCommentId = topCommentId;
    }

    public String getPreUserId() {
        return preUserId;
    }

    public void setPreUserId(String preUserId) {
        this.preUserId = preUserId;
    }

    public String getPreCommentId() {
        return preCommentId;
    }

    public void setPreCommentId(String preCommentId) {
        this.preCommentId = preCommentId;
    }

    public String getPreConent() {
        return preConent;
    }

    public void setPreConent(String preConent) {
        this.preConent = preConent;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Lists every field except isReply, so a reply and a plain comment with the same other
        // fields print the same; type is printed without quotes.
        return "CommentCreateBean{" +
                ", topCommentId='" + topCommentId + '\'' +
                ", preUserId='" + preUserId + '\'' +
                ", preCommentId='" + preCommentId + '\'' +
                ", preConent='" + preConent + '\'' +
                ", content='" + content + '\'' +
                ", type=" + type +
                ", userId='" + userId + '\'' +
                '}';
    }
}
