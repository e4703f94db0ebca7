/*
 * One social post hit in search results, with title, author nickname and avatar, tags, creation
 * time, and an ActionBean saying where it leads.
 */
package com.braderex.app.lib.common.module.search.bean;

/**
 * description:sns推荐
 */
public class SearchSnsBean {

    private String articleTitle;
    private String nickName;
    /**
     * Stored as a long with no unit conversion in this class; 0 when unset.
     */
    private long articleCreateTime; //发布时间
    /**
     * Null when unset; its type is an int code, unlike this class's String type field.
     */
    private ActionBean action;

    /**
     * Tags come as one String rather than a list; any splitting happens outside this class.
     */
    private String articleTags;

    private String id; //ID
    private String avatar; //头像
    private String type; //类型

    public String getArticleTitle() {
        return articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public long getArticleCreateTime() {
        return articleCreateTime;
    }

    public void setArticleCreateTime(long articleCreateTime) {
        this.articleCreateTime = articleCreateTime;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public ActionBean getAction() {
        return action;
    }

    public void setAction(ActionBean action) {
        this.action = action;
    }

    public String getArticleTags() {
        return articleTags;
    }

    public void setArticleTags(String articleTags) {
        this.articleTags = articleTags;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
