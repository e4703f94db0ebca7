/*
 * Holds a boxed Boolean, so getmBoolean returns null until setmBoolean assigns a value.
 */
package com.braderex.app.servicemall.event;

/**
 * 已支付通知
 */
public class PayEvent {
    private Boolean mBoolean;

    public Boolean getmBoolean() {
        return mBoolean;
    }

    public void setmBoolean(Boolean mBoolean) {
        this.mBoolean = mBoolean;
    }
}
