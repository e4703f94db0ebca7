/*
 * A mutable request body for a forward, with every field a String that stays null until set.
 */
package com.braderex.app.community.model.req;

/**
 * 转发心情或资讯 (openapi/V1/infoapi/forwardcreate) 的内容：被转发的 id、转发语、是否同时评论 (Y/N)、资源类型和原始 id
 */
public class MoodForwardBean {

    private String id;
    private String content;
    /**
     * isComment is a String flag, not a boolean.
     */
    private String isComment;
    private String reType;
    /**
     * tranOriginalId is kept separately from id, so a forward can refer both to the item being
     * forwarded and to its original.
     */
    private String tranOriginalId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIsComment() {
        return isComment;
    }

    public void setIsComment(String isComment) {
        this.isComment = isComment;
    }

    public String getReType() {
        return reType;
    }

    public void setReType(String reType) {
        this.reType = reType;
    }

    public String getTranOriginalId() {
        return tranOriginalId;
    }

    public void setTranOriginalId(String tranOriginalId) {
        this.tranOriginalId = tranOriginalId;
    }
}
