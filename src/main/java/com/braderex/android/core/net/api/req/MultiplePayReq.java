/*
 * Holds orders as one JSON array string, which defaults to an empty array.
 */
package com.braderex.android.core.net.api.req;

public class MultiplePayReq extends BaseReq {

    /**
     * orders : [{"orderId":"4354545","refId":1},{"orderId":"6354545","refId":1}]
     */

    public String orders = "[]";
}
