/*
 * Carries the fields of one coupon: name and codes, validity window, threshold amount, face value,
 * scope and receive settings, and the ids of the SKUs it covers. Each field is a private value
 * with a plain getter and setter and no checks, so any combination of values can be stored.
 * Defaults stay at 0, 0.0 or null until set.
 */
package com.braderex.app.lib.common.module.mall.bean;

import java.util.List;

public class GoodsCouponListBean {
    /**
     * cpEndTime : 1480771200000
     * cpName : 测试优惠券1010
     * cpReceiveType : 1
     * cpStartTime : 1480665600000
     * cpTaskCode : D1010
     * cpType : 3
     * cpValue : 50.0
     * effectiveDays : 0
     * expiryType : 1
     * overMoney : 100.0
     * skuIds : [67432177,67441204]
     * useScopeType : 1
     */

    private long cpStartTime;
    /**
     * Start and end are long because the thirteen-digit sample values above exceed the int limit
     * of 2147483647 and would overflow an int.
     */
    private long cpEndTime;
    /**
     * cpSkuType, cryptTaskCode, enabled and batchSerialNo do not appear in the sample above; the
     * class only stores and returns them.
     */
    private int cpSkuType;
    private String cryptTaskCode;
    private int cpType;
    private String cpName;
    private String cpTaskCode;
    /**
     * overMoney and cpValue are doubles; the sample amounts 100.0 and 50.0 are exact in binary,
     * but amounts such as 0.1 are only approximated.
     */
    private double overMoney;
    /**
     * enabled is an int rather than a boolean, and the class gives no meaning to its values, so
     * any int can be stored.
     */
    private int enabled;
    private int useScopeType;
    private int expiryType;
    private double cpValue;
    private int effectiveDays;
    private int cpReceiveType;
    private String batchSerialNo;
    private List<Integer> skuIds;

    public long getCpStartTime() {
        return cpStartTime;
    }

    public void setCpStartTime(long cpStartTime) {
        this.cpStartTime = cpStartTime;
    }

    public long getCpEndTime() {
        return cpEndTime;
    }

    public void setCpEndTime(long cpEndTime) {
        this.cpEndTime = cpEndTime;
    }

    public String getCryptTaskCode() {
        return cryptTaskCode;
    }

    public void setCryptTaskCode(String cryptTaskCode) {
        this.cryptTaskCode = cryptTaskCode;
    }

    public int getCpSkuType() {
        return cpSkuType;
    }

    public void setCpSkuType(int cpSkuType) {
        this.cpSkuType = cpSkuType;
    }

    public int getCpType() {
        return cpType;
    }

    public void setCpType(int cpType) {
        this.cpType = cpType;
    }

    public String getCpName() {
        return cpName;
    }

    public void setCpName(String cpName) {
        this.cpName = cpName;
    }

    public String getCpTaskCode() {
        return cpTaskCode;
    }

    public void setCpTaskCode(String cpTaskCode) {
        this.cpTaskCode = cpTaskCode;
    }

    public double getOverMoney() {
        return overMoney;
    }

    public void setOverMoney(double overMoney) {
        this.overMoney = overMoney;
    }

    public String getBatchSerialNo() {
        return batchSerialNo;
    }

    public void setBatchSerialNo(String batchSerialNo) {
        this.batchSerialNo = batchSerialNo;
    }

    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public int getUseScopeType() {
        return useScopeType;
    }

    public void setUseScopeType(int useScopeType) {
        this.useScopeType = useScopeType;
    }

    public int getExpiryType() {
        return expiryType;
    }

    public void setExpiryType(int expiryType) {
        this.expiryType = expiryType;
    }

    public double getCpValue() {
        return cpValue;
    }

    public void setCpValue(double cpValue) {
        this.cpValue = cpValue;
    }

    public int getEffectiveDays() {
        return effectiveDays;
    }

    public void setEffectiveDays(int effectiveDays) {
        this.effectiveDays = effectiveDays;
    }

    public int getCpReceiveType() {
        return cpReceiveType;
    }

    public void setCpReceiveType(int cpReceiveType) {
        this.cpReceiveType = cpReceiveType;
    }

    /**
     * Returns the stored list itself or null; elements are boxed Integer, so a null element throws
     * NullPointerException when unboxed to int.
     */
    public List<Integer> getSkuIds() {
        return skuIds;
    }

    public void setSkuIds(List<Integer> skuIds) {
        this.skuIds = skuIds;
    }
}
