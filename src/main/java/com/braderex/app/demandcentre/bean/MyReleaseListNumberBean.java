/*
 * Wraps a single int count under data; a missing value reads as 0.
 */
package com.braderex.app.demandcentre.bean;

import com.braderex.app.model.BaseBean;

/**
 * 剩余抢单次数(openapi/V1/demand/seller/surplusGrabCount)
 */
public class MyReleaseListNumberBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The field is spelled surplusGrapCount, matching its getter.
         */
        private int surplusGrapCount;

        public int getSurplusGrapCount() {
            return surplusGrapCount;
        }
    }
}
