/*
 * Holds a store's profile: address and area text, contact numbers and mail, scope and industry,
 * goods count, picture, url, background images, status and a follow flag. Each field is private
 * with a getter and setter that only read or assign it; no value is formatted or validated here.
 * memberImgs, shopmobile and isFocus are declared after their accessors, which Java allows because
 * a field's position in the class does not limit which methods can use it.
 */
package com.braderex.app.lib.common.module.mall.bean;

import java.io.Serializable;

public class MallInfoBean implements Serializable {

    private String address;
    private String businessScope;
    private String industry;
    private String point;
    private String areaInfo;
    /**
     * An int that reads 0 both when the count really is zero and when it was never set.
     */
    private int goodsCount;
    private String storepic;
    private String storeurl;

    private String customerService;
    private String contact;
    private String credibility;
    /**
     * Also 0 when never set, so a caller cannot tell a missing id from an id of 0.
     */
    private int id;
    private String storename;
    private String landline;
    private String storemail;
    /**
     * A numeric code kept as an int, unlike status, which is a String, so callers compare each in
     * its own type.
     */
    private int isselfbiz;
    private String status;

    private String introduce;

    /**
     * Returns the images as one String; any splitting into separate images is left to the caller.
     */
    public String getMemberImgs() {
        return memberImgs;
    }

    public void setMemberImgs(String memberImgs) {
        this.memberImgs = memberImgs;
    }

    /**
     * 店铺背景轮播图
     */
    private String memberImgs;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }



    public String getShopmobile() {
        return shopmobile;
    }

    public void setShopmobile(String shopmobile) {
        this.shopmobile = shopmobile;
    }

    /**
     * 手机号
     */
    private String shopmobile;


    public String getBusinessScope() {
        return businessScope;
    }

    public void setBusinessScope(String businessScope) {
        this.businessScope = businessScope;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getAreaInfo() {
        return areaInfo;
    }

    public void setAreaInfo(String areaInfo) {
        this.areaInfo = areaInfo;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getStorepic() {
        return storepic;
    }

    public void setStorepic(String storepic) {
        this.storepic = storepic;
    }

    public String getStoreurl() {
        return storeurl;
    }

    public void setStoreurl(String storeurl) {
        this.storeurl = storeurl;
    }

    /**
     * isFocus is an int, not a boolean, so callers test its numeric value, and it stays 0 until
     * set.
     */
    public int getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(int isFocus) {
        this.isFocus = isFocus;
    }

    /**
     * 是否关注
     */
    private int isFocus;

    public String getCustomerService() {
        return customerService;
    }

    public void setCustomerService(String customerService) {
        this.customerService = customerService;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getCredibility() {
        return credibility;
    }

    public void setCredibility(String credibility) {
        this.credibility = credibility;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLandline() {
        return landline;
    }

    public void setLandline(String landline) {
        this.landline = landline;
    }

    public String getStoremail() {
        return storemail;
    }

    public void setStoremail(String storemail) {
        this.storemail = storemail;
    }

    public int getIsselfbiz() {
        return isselfbiz;
    }

    public void setIsselfbiz(int isselfbiz) {
        this.isselfbiz = isselfbiz;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


}
