/*
 * Holds one member entry of a member search result as plain fields with getters and setters. No
 * accessor changes a value or links one field to another.
 */
package com.braderex.app.search.bean;

/*
 * 会员Bean
 */
public class SearchMemberTwoBean {

    /**
     * avatar, briefInfo, company, occup, realName and the three image URL fields start as empty
     * strings. They read as non-null unless a setter passes null. The other string fields start
     * null.
     */
    private String avatar = "";
    private String briefInfo = "";
    private String company = "";
    private String conMemServiceId;
    /**
     * Follow, fan and mood counts are kept as text, not numbers, so arithmetic needs parsing
     * first, and parsing fails on non-numeric text.
     */
    private String concernCount;
    private String fansCount;
    private String grade;
    private String id;
    private String level;
    /**
     * memeberId is a separate field from id, and neither setter touches the other.
     */
    private String memeberId;
    private String moodCount;
    private String occup = "";
    private String realName = "";
    private String zhiImgUrl = "";
    private String resourceImgUrl = "";
    private String ibcImgUrl = "";

    /**
     * The primitive fields default to false, 0 and false before any setter runs, so an unset value
     * cannot be told apart from a real false or 0.
     */
    private boolean zhi;
    private int serviceId;
    private boolean resource;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBriefInfo() {
        return briefInfo;
    }

    public void setBriefInfo(String briefInfo) {
        this.briefInfo = briefInfo;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getConMemServiceId() {
        return conMemServiceId;
    }

    public void setConMemServiceId(String conMemServiceId) {
        this.conMemServiceId = conMemServiceId;
    }

    public String getConcernCount() {
        return concernCount;
    }

    public void setConcernCount(String concernCount) {
        this.concernCount = concernCount;
    }

    public String getFansCount() {
        return fansCount;
    }

    public void setFansCount(String fansCount) {
        this.fansCount = fansCount;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getIbcImgUrl() {
        return ibcImgUrl;
    }

    public void setIbcImgUrl(String ibcImgUrl) {
        this.ibcImgUrl = ibcImgUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getMemeberId() {
        return memeberId;
    }

    public void setMemeberId(String memeberId) {
        this.memeberId = memeberId;
    }

    public String getMoodCount() {
        return moodCount;
    }

    public void setMoodCount(String moodCount) {
        this.moodCount = moodCount;
    }

    public String getOccup() {
        return occup;
    }

    public void setOccup(String occup) {
        this.occup = occup;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getResourceImgUrl() {
        return resourceImgUrl;
    }

    public void setResourceImgUrl(String resourceImgUrl) {
        this.resourceImgUrl = resourceImgUrl;
    }

    public String getZhiImgUrl() {
        return zhiImgUrl;
    }

    public void setZhiImgUrl(String zhiImgUrl) {
        this.zhiImgUrl = zhiImgUrl;
    }

    /**
     * Reads only the flag; zhiImgUrl is a separate field and is not checked against it.
     */
    public boolean isZhi() {
        return zhi;
    }

    public void setZhi(boolean zhi) {
        this.zhi = zhi;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    /**
     * Like isZhi, independent of resourceImgUrl.
     */
    public boolean isResource() {
        return resource;
    }

    public void setResource(boolean resource) {
        this.resource = resource;
    }
}
