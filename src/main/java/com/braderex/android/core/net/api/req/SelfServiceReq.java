/*
 * Holds an orderId String and an int contractId, which defaults to 0.
 */
package com.braderex.android.core.net.api.req;

/**
 * 申请自助服务
 */
public class SelfServiceReq extends BaseReq {

    /**
     * orderId : 28906111967853593
     */

    public String orderId;
    public int contractId;
}
