/*
 * Holds one technology-project search result: purchase and comment counts kept as text, three
 * integer status codes, the owning member's id and its own mall type id. Values are only stored
 * and returned, with no checks or conversion.
 */
package com.braderex.app.search.bean;

/**
 * 科技项目
 */
public class TechnologyBean extends SearchCategoryBaseBean {

    /**
     * 购买次数
     */
    private String buyCount;

    /**
     * 评论次数
     */
    private String commentCount;

    /**
     * 当前状态
     */
    private int status;

    /**
     * 审核状态
     */
    private int checkStatus;

    /**
     * 出售状态
     */
    private int saleStatus;

    /**
     * 企业id
     */
    private String memberId;
    /**
     * 自己唯一id
     */
    private String mallTypeId;


    public String getBuyCount() {
        return buyCount;
    }

    /**
     * The count stays a String, so any parsing or formatting for display is left to callers.
     */
    public void setBuyCount(String buyCount) {
        this.buyCount = buyCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Status values are stored as given and no range is enforced; checkStatus and saleStatus below
     * behave the same way.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public int getSaleStatus() {
        return saleStatus;
    }

    public void setSaleStatus(int saleStatus) {
        this.saleStatus = saleStatus;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMallTypeId() {
        return mallTypeId;
    }

    public void setMallTypeId(String mallTypeId) {
        this.mallTypeId = mallTypeId;
    }
}
