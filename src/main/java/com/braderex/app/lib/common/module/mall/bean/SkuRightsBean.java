/*
 * Holds one right option, namely its type and value IDs and names, an int attribute value, a
 * String attribute, a total discount, a selected flag and tip text, and only stores and returns
 * these values through plain setters and getters.
 */
package com.braderex.app.lib.common.module.mall.bean;

public class SkuRightsBean {

    private String rightTypeId;
    private String rightName;
    private String rightValueId;
    private int attributeValue;
    private String rightValueName;
    private double totalDiscount;
    private String attribute;
    private boolean selected;
    private String tips;


    /**
     * The type and value IDs are Strings, so they are compared with equals rather than ==.
     * attributeValue, by contrast, is an int.
     */
    public String getRightTypeId() {
        return rightTypeId;
    }

    public void setRightTypeId(String rightTypeId) {
        this.rightTypeId = rightTypeId;
    }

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

    public int getAttributeValue() {
        return attributeValue;
    }

    public void setAttributeValue(int attributeValue) {
        this.attributeValue = attributeValue;
    }

    public String getRightValueName() {
        return rightValueName;
    }

    public void setRightValueName(String rightValueName) {
        this.rightValueName = rightValueName;
    }

    public double getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(double totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    /**
     * Starts false and belongs to this instance only. Nothing here clears the flag on other
     * options when one is selected.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
