/*
 * Holds one trademark search result: counts, status codes, registration and notice details,
 * applicant and agent, and trademark category. Most members store and return a value unchanged.
 * The one exception is getShowStatus, which derives a display label from saleStatus and caches it
 * in showStatus. toString prints that cached field, so its output depends on whether getShowStatus
 * has run.
 */
package com.braderex.app.search.bean;

/**
 * 商标
 */
public class TrademarkBean extends SearchCategoryBaseBean {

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
     * 出售状态 （0 未出售 1 已出售 2 已过期）
     */
    private int saleStatus;

    /**
     * Has no setter. Only getShowStatus writes it, so it stays null until that method is first
     * called with saleStatus 0, 1 or 2.
     */
    private String showStatus;
    /**
     * 注册号
     */
    private String regNum;

    /**
     * 初审公告日期
     */
    private String noticeDate;
    /**
     * 初审公告期号
     */
    private String noticeNum;
    /**
     * 申请日期
     */
    private String applyDate;
    /**
     * 申请年度
     */
    private String applyYear;
    /**
     * 申请人id
     */
    private String applyUserId;
    /**
     * 申请人名称
     */
    private String applyUserName;
    /**
     * 专用权期限
     */
    private String validDate;
    /**
     * 代理人id
     */
    private String agentUserId;
    /**
     * 代理人姓名
     */
    private String agentUserName;
    /**
     * 商标类别id
     */
    private String businessId;
    /**
     * 商标类别名称
     */
    private String businessName;
    /**
     * 商标层级
     */
    private String businessLevel;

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
     * Counts are kept as text, exactly as set, and are never parsed here.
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

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRegNum() {
        return regNum;
    }

    public void setRegNum(String regNum) {
        this.regNum = regNum;
    }

    /**
     * Dates, the application year and the validity term are all plain Strings. No format is
     * checked, so callers get back exactly what was set, including null.
     */
    public String getNoticeDate() {
        return noticeDate;
    }

    public void setNoticeDate(String noticeDate) {
        this.noticeDate = noticeDate;
    }

    public String getNoticeNum() {
        return noticeNum;
    }

    public void setNoticeNum(String noticeNum) {
        this.noticeNum = noticeNum;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public String getApplyYear() {
        return applyYear;
    }

    public void setApplyYear(String applyYear) {
        this.applyYear = applyYear;
    }

    public String getApplyUserId() {
        return applyUserId;
    }

    public void setApplyUserId(String applyUserId) {
        this.applyUserId = applyUserId;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    public void setApplyUserName(String applyUserName) {
        this.applyUserName = applyUserName;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public String getAgentUserId() {
        return agentUserId;
    }

    public void setAgentUserId(String agentUserId) {
        this.agentUserId = agentUserId;
    }

    public String getAgentUserName() {
        return agentUserName;
    }

    public void setAgentUserName(String agentUserName) {
        this.agentUserName = agentUserName;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }


    public String getBusinessLevel() {
        return businessLevel;
    }

    public void setBusinessLevel(String businessLevel) {
        this.businessLevel = businessLevel;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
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

    /**
     * Changing saleStatus does not touch showStatus. The label only catches up on the next
     * getShowStatus call.
     */
    public void setSaleStatus(int saleStatus) {
        this.saleStatus = saleStatus;
    }

    public String getMallTypeId() {
        return mallTypeId;
    }

    public void setMallTypeId(String mallTypeId) {
        this.mallTypeId = mallTypeId;
    }

    /**
     * Maps saleStatus to a label and stores it in showStatus before returning it. For example,
     * saleStatus 2 yields "已过期". The switch has no default, so any other value leaves showStatus
     * as it was. If saleStatus goes from 1 to 7, the call still returns "已出售"; if no matching call
     * has ever run, it returns null.
     */
    public String getShowStatus() {
        switch (saleStatus) {
            case 0:
                showStatus = "未出售";
                break;
            case 1:
                showStatus = "已出售";
                break;
            case 2:
                showStatus = "已过期";
                break;
        }
        return showStatus;
    }

    /**
     * Reads showStatus directly instead of calling getShowStatus. Until that getter has run, the
     * printed showStatus is null even when saleStatus is set.
     */
    @Override
    public String toString() {
        return "TrademarkBean{" +
                "buyCount='" + buyCount + '\'' +
                ", commentCount='" + commentCount + '\'' +
                ", status=" + status +
                ", checkStatus=" + checkStatus +
                ", saleStatus=" + saleStatus +
                ", showStatus='" + showStatus + '\'' +
                ", regNum='" + regNum + '\'' +
                ", noticeDate='" + noticeDate + '\'' +
                ", noticeNum='" + noticeNum + '\'' +
                ", applyDate='" + applyDate + '\'' +
                ", applyYear='" + applyYear + '\'' +
                ", applyUserId='" + applyUserId + '\'' +
                ", applyUserName='" + applyUserName + '\'' +
                ", validDate='" + validDate + '\'' +
                ", agentUserId='" + agentUserId + '\'' +
                ", agentUserName='" + agentUserName + '\'' +
                ", businessId='" + businessId + '\'' +
                ", businessName='" + businessName + '\'' +
                ", businessLevel='" + businessLevel + '\'' +
                ", memberId='" + memberId + '\'' +
                ", mallTypeId='" + mallTypeId + '\'' +
                '}';
    }
}
