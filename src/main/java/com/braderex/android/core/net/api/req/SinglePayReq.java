/*
 * Holds one order as a JSON object string, null until set.
 */
package com.braderex.android.core.net.api.req;

public class SinglePayReq extends BaseReq {

    /**
     * order : {"orderId":"3455465","refId":1}
     */

    public String order;

}
