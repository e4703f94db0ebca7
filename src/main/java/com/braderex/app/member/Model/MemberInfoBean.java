/*
 * Plain mutable holder for one news item. It does not extend BaseBean and is used as a list
 * element, for example in ResultMemberHomeBean's info list.
 */
package com.braderex.app.member.Model;

/**
 * One news item of the member pages (memberapi/homepage/consumer info[], rights/data info[]):
 * id, title, author, comment count, summary, time, picture and the article's detail page url.
 */
public class MemberInfoBean {

    private String id;
    private String title;
    private String author;
    /**
     * commentNum is an int, so a missing count reads as 0 rather than null.
     */
    private int commentNum;
    private String summary;
    /**
     * time is kept as text; no parsing or formatting happens here.
     */
    private String time;
    private String img;
    /**
     * infoDetailUrl is the link to open for the full article, kept apart from img, which holds the
     * picture.
     */
    private String infoDetailUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getInfoDetailUrl() {
        return infoDetailUrl;
    }

    public void setInfoDetailUrl(String infoDetailUrl) {
        this.infoDetailUrl = infoDetailUrl;
    }
}
