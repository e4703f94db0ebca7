/*
 * One selectable offer on the product detail page, built on the device through its setters. Its
 * fields are the union of the five member-discount fields of DiscountMemItemsBean and the three
 * activity fields of SkuActivityItemsBean. An instance describes one kind of offer, so the other
 * kind's fields keep their defaults (null or 0) unless they are set.
 */
package com.braderex.app.lib.common.module.mall.bean;

/**
 * 商品详情中会员优惠与活动合并后的选项（在客户端组装）
 * A member discount has rightName set; an activity has only the activity fields.
 */
public class SkuActivityAndDiscountBean {

    //会员价
    private double discountPrice;
    //原价
    private double skuPrice;
    private String rightId;
    //会员权益名称
    private String rightName;
    private String rightValueId;
    //活动价
    private double activePrice;
    private int activityId;
    private String activityName;

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public double getSkuPrice() {
        return skuPrice;
    }

    public void setSkuPrice(double skuPrice) {
        this.skuPrice = skuPrice;
    }

    public String getRightId() {
        return rightId;
    }

    public void setRightId(String rightId) {
        this.rightId = rightId;
    }

    /**
     * A non-null rightName marks a member discount and an activity leaves it null, so a null test
     * on this value tells the two kinds apart.
     */
    public String getRightName() {
        return rightName;
    }

    public void setRightName(String rightName) {
        this.rightName = rightName;
    }

    public String getRightValueId() {
        return rightValueId;
    }

    public void setRightValueId(String rightValueId) {
        this.rightValueId = rightValueId;
    }

    public double getActivePrice() {
        return activePrice;
    }

    public void setActivePrice(double activePrice) {
        this.activePrice = activePrice;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }
}
