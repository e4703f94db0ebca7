/*
 * Carries one shop's profile: the outer object extends BaseBean and wraps a DataBean of contact
 * details, counts, flags and descriptive text. Both classes implement Serializable, so the profile
 * can travel as a Java serialized object, for example in an Intent extra or a Bundle. Every
 * DataBean field except point has both a getter and a setter.
 */
package com.braderex.app.serviceshop.bean;

import com.braderex.app.model.BaseBean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that value, and bytes written before the change then fail to read
 * back with InvalidClassException.
 */
public class ShopInfoBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean has to be Serializable itself because ShopInfoBean holds it in a non-transient
     * field. Without it, writing the outer object throws NotSerializableException.
     */
    public static class DataBean implements Serializable{
        private String contact;
        private String shopmobile;
        private String customerService;
        /**
         * id and isselfbiz are ints that read 0 when never set, so a missing value looks the same
         * as a real zero.
         */
        private int id;
        private String landline;
        private String memberImgs;
        private String storemail;
        private int isselfbiz;
        private String storepic;
        /**
         * credibility and status are kept as Strings, so comparisons must use equals and allow for
         * null.
         */
        private String credibility;
        private String status;
        private String storeurl;
        private String storename;
        private String areaInfo;
        /**
         * goodsCount, buyCount and feedbackRate are ints defaulting to 0. Because feedbackRate is
         * an int, a fractional value such as 97.5 cannot be stored in it.
         */
        private int goodsCount;
        private int buyCount;
        private int feedbackRate;
        private String soldbylot;
        private String introduce;

        /**
         * isFocus is a String, not a boolean, so callers compare its text with equals and must
         * allow for null when it was never set.
         */
        private String isFocus;

        private String address;
        private String businessScope;
        private String industry;
        /** 会员等级 */
        private String point;

        /**
         * point has no setter, so it can only be filled by code that writes the field directly;
         * otherwise this getter returns null.
         */
        public String getPoint() {
            return point;
        }

        public String getMemberImgs() {
            return memberImgs;
        }

        public void setMemberImgs(String memberImgs) {
            this.memberImgs = memberImgs;
        }

        public int getBuyCount() {
            return buyCount;
        }

        public void setBuyCount(int buyCount) {
            this.buyCount = buyCount;
        }

        public int getFeedbackRate() {
            return feedbackRate;
        }

        public void setFeedbackRate(int feedbackRate) {
            this.feedbackRate = feedbackRate;
        }

        public String getSoldbylot() {
            return soldbylot;
        }

        public void setSoldbylot(String soldbylot) {
            this.soldbylot = soldbylot;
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

        /**
         * Returns the stored text unchanged; no conversion to a boolean happens here.
         */
        public String getIsFocus() {
            return isFocus;
        }

        public void setIsFocus(String isFocus) {
            this.isFocus = isFocus;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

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
    }
}
