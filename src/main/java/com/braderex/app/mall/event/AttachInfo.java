/*
 * Write-only order attachment: two setters fill the message and referral, and nothing in this
 * class reads them back.
 */
package com.braderex.app.mall.event;

/**
 * 下单附加信息（订单留言、推荐人），作为 creatOrder 的 attachInfo 字段序列化提交，字段名即接口字段名。
 */
public class AttachInfo {

    private String message;
    private String referral;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReferral(String referral) {
        this.referral = referral;
    }
}
