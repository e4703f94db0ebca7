/*
 * Holds three discount-related amounts of an order as doubles, each set and read on its own.
 */
package com.braderex.app.lib.common.module.mine.bean;

import java.io.Serializable;

/**
 * 其他优惠子类
 */
public class OrderOtherDiscDTO implements Serializable {

    private double prepaidAmount;//预付款金额
    private double giftAmount;//礼品费金额
    private double rewardAmount;//返现（礼品）金额

    /**
     * No total is computed; the three amounts are independent, start at 0.0, and any summing or
     * rounding is left to the caller.
     */
    public double getPrepaidAmount() {
        return prepaidAmount;
    }

    public void setPrepaidAmount(double prepaidAmount) {
        this.prepaidAmount = prepaidAmount;
    }

    public double getGiftAmount() {
        return giftAmount;
    }

    public void setGiftAmount(double giftAmount) {
        this.giftAmount = giftAmount;
    }

    public double getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(double rewardAmount) {
        this.rewardAmount = rewardAmount;
    }
}
