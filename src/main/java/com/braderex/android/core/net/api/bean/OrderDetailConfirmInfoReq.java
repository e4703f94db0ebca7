/*
 * Request body for the confirmation details of one order, identified by orderId and orderTag, with
 * refId, contractId and transfeeId added.
 */
package com.braderex.android.core.net.api.bean;

import com.braderex.android.core.net.api.req.BaseReq;

public class OrderDetailConfirmInfoReq extends BaseReq{
    public  String orderId;
    public  String orderTag;
    public  int refId;     //optional
    public int contractId;

    public int transfeeId;
}
