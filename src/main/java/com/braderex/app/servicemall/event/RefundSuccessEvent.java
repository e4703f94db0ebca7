/*
 * Holds a boxed Boolean result, which is null until setSuccess assigns one.
 */
package com.braderex.app.servicemall.event;

public class RefundSuccessEvent {

    Boolean success;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
