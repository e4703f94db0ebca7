/*
 * Holds a single boolean flag, which is false until setCouDan is called.
 */
package com.braderex.app.servicemall.event;

public class CouDanEvent {
    private boolean couDan;

    public boolean isCouDan() {
        return couDan;
    }

    public void setCouDan(boolean couDan) {
        this.couDan = couDan;
    }
}
