/*
 * Carries one payment result as a status text and an integer code; both fields stay public and
 * mutable after construction.
 */
package com.braderex.app.pay.event;

/**
 * 微信支付结果
 */
public class WXPayResultEvent {
    /**
     * 微信支付状态
     */
    public String errStr;


    /**
     * 错误码
     */
    public int errCode;

    public WXPayResultEvent(String errStr, int errCode) {
        this.errStr = errStr;
        this.errCode = errCode;
    }
}
