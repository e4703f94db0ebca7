/*
 * Wraps one int, surplusGrapCount, which reads 0 until setSurplusGrapCount is called.
 */
package com.braderex.app.lib.common.module.demand.bean;

public class MyReleaseListNumberBean {

    private int surplusGrapCount;

    public int getSurplusGrapCount() {
        return surplusGrapCount;
    }

    public void setSurplusGrapCount(int surplusGrapCount) {
        this.surplusGrapCount = surplusGrapCount;
    }
}
