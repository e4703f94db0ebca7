/*
 * Data holder for the whole cart, the type every cart call in MallModuleApi parses its reply into.
 * It keeps a selection count, a modification time, price and discount totals, a list of invalid
 * SKUs and a list of groups. Fields are declared in three groups between the accessors, but each
 * one is a plain private field with a getter and setter and no derived value. Nothing recomputes
 * totals locally, so they are only as current as the last object stored.
 */
package com.braderex.app.lib.common.module.mall.bean;

import java.util.List;

public class CartListBean {



    /**
     * An int count, 0 until set.
     */
    private int selectedQuantity;           //勾选数量
    /**
     * Kept as a long, so a timestamp larger than the int range still fits; 0 until set.
     */
    private long lastModify;                //最近修改时间

    /**
     * Stored apart from totalPrice; neither is derived from the other in this class.
     */
    private double totalRealPrice;          //真实合计金额

    /**
     * Null, not an empty list, until set; check for null before iterating.
     */
    private List<InvalidSkuListBean> invalidSkuList; //失效商品List

    /**
     * Null until set, like invalidSkuList.
     */
    private List<GroupsBean> groups;        //分组List

    public int getSelectedQuantity() {
        return selectedQuantity;
    }

    public void setSelectedQuantity(int selectedQuantity) {
        this.selectedQuantity = selectedQuantity;
    }

    public long getLastModify() {
        return lastModify;
    }

    public void setLastModify(long lastModify) {
        this.lastModify = lastModify;
    }

    private double totalPrice;
    /**
     * selectedTotalType and totalType are int codes whose meanings are not defined in this class.
     */
    private int selectedTotalType;
    private int totalType;
    private double policyDiscount;

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getSelectedTotalType() {
        return selectedTotalType;
    }

    public void setSelectedTotalType(int selectedTotalType) {
        this.selectedTotalType = selectedTotalType;
    }

    public int getTotalType() {
        return totalType;
    }

    public void setTotalType(int totalType) {
        this.totalType = totalType;
    }

    public double getPolicyDiscount() {
        return policyDiscount;
    }

    public void setPolicyDiscount(double policyDiscount) {
        this.policyDiscount = policyDiscount;
    }

    /**
     * source is a string, null until set.
     */
    private String source;
    private double couponDiscount;
    private double promotionDiscount;
    /**
     * Stored as received, not summed from the coupon, promotion, member and activity discounts, so
     * nothing here keeps them consistent.
     */
    private double totalDiscount;
    private double memberDiscount;
    private double activityDiscount;
    /**
     * False until set; read through isSelected.
     */
    private boolean selected;
    /**
     * memberId defaults to 0.
     */
    private int memberId;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public double getCouponDiscount() {
        return couponDiscount;
    }

    public void setCouponDiscount(double couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public double getPromotionDiscount() {
        return promotionDiscount;
    }

    public void setPromotionDiscount(double promotionDiscount) {
        this.promotionDiscount = promotionDiscount;
    }

    public double getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(double totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public double getMemberDiscount() {
        return memberDiscount;
    }

    public void setMemberDiscount(double memberDiscount) {
        this.memberDiscount = memberDiscount;
    }

    public double getActivityDiscount() {
        return activityDiscount;
    }

    public void setActivityDiscount(double activityDiscount) {
        this.activityDiscount = activityDiscount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public double getTotalRealPrice() {
        return totalRealPrice;
    }

    public void setTotalRealPrice(double totalRealPrice) {
        this.totalRealPrice = totalRealPrice;
    }

    /**
     * Returns the stored list reference, so edits to the returned list change this bean.
     */
    public List<InvalidSkuListBean> getInvalidSkuList() {
        return invalidSkuList;
    }

    public void setInvalidSkuList(List<InvalidSkuListBean> invalidSkuList) {
        this.invalidSkuList = invalidSkuList;
    }

    /**
     * Returns the stored list reference, as getInvalidSkuList does.
     */
    public List<GroupsBean> getGroups() {
        return groups;
    }

    public void setGroups(List<GroupsBean> groups) {
        this.groups = groups;
    }
}
