/*
 * Data holder for one welfare entry in the cart, pairing a right (name, type id, value id and
 * value name) with an activity's id, name, discount totals and a selection flag. It has no logic:
 * every field has a plain getter and setter. Fields keep Java's zero values until set, except
 * favouredCategory, which starts at 2.
 */
package com.braderex.app.lib.common.module.mall.bean;

/**
 * 描述：购物车福利内容
 */

public class CartActivityListBean {
    /**
     * attribute and attributeValue form a pair, a string label with an int value that is 0 until
     * set.
     */
    private String attribute;
    private int attributeValue;
    private String rightName;                //权益名称
    private String rightTypeId;              //权益类型id
    private String rightValueId;             //权益值id
    private String rightValueName;           //权益值名称
    private String tips;                     //提示
    /**
     * An object made with the implicit no-arg constructor starts at 2; a setter call or a
     * deserializer that writes this field replaces it.
     */
    private int favouredCategory = 2;        //优惠类型，默认2
    /**
     * activityId through selected repeat the fields of CartFavouredBean.CartActivityBean, which in
     * addition nests a promotion.
     */
    private int activityId;                  //活动信息id
    private String activityName;             //活动名称
    /**
     * The amounts are doubles, so values such as 0.1 + 0.2 give 0.30000000000000004; round them
     * before display or comparison.
     */
    private double totalDiscount;            //合计优惠
    private double policyTotal;              //政策优惠
    private double promotionTotal;           //活动优惠
    /**
     * False until set; the getter uses the boolean "is" form, isSelected.
     */
    private boolean selected;               //是否被选中


    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public int getAttributeValue() {
        return attributeValue;
    }

    public void setAttributeValue(int attributeValue) {
        this.attributeValue = attributeValue;
    }

    public String getRightName() {
        return rightName;
    }

    public void setRightName(String rightName) {
        this.rightName = rightName;
    }

    public String getRightTypeId() {
        return rightTypeId;
    }

    public void setRightTypeId(String rightTypeId) {
        this.rightTypeId = rightTypeId;
    }

    public String getRightValueId() {
        return rightValueId;
    }

    public void setRightValueId(String rightValueId) {
        this.rightValueId = rightValueId;
    }

    public String getRightValueName() {
        return rightValueName;
    }

    public void setRightValueName(String rightValueName) {
        this.rightValueName = rightValueName;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public int getFavouredCategory() {
        return favouredCategory;
    }

    public void setFavouredCategory(int favouredCategory) {
        this.favouredCategory = favouredCategory;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public double getPolicyTotal() {
        return policyTotal;
    }

    public void setPolicyTotal(double policyTotal) {
        this.policyTotal = policyTotal;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public double getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(double totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public double getPromotionTotal() {
        return promotionTotal;
    }

    public void setPromotionTotal(double promotionTotal) {
        this.promotionTotal = promotionTotal;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
