/*
 * Holds one orderId String, so long order numbers stay text.
 */
package com.braderex.android.core.net.api.req;

public class ProductProgressReq extends BaseReq {

    /**
     * orderId : 1468888622717069
     */

    public String orderId;


}
