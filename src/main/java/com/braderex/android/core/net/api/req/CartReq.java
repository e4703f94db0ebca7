/*
 * Carries cart operations as one JSON array string, plus a cartuuid String and an int syntype.
 */
package com.braderex.android.core.net.api.req;

public class CartReq extends BaseReq {

    /**
     * operations : [{"productId":"4","qty":3,"typeId":19},{"productId":"5","qty":3,"typeId":19},{"productId":"6","qty":1,"typeId":19}]
     * cartuuid : -1614950308
     * syntype : 1
     */

    public String operations;
    public String cartuuid;
    public int syntype;
}
