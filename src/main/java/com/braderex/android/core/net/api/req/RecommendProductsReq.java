/*
 * Holds int productId and type; appVersion is inherited from BaseReq.
 */
package com.braderex.android.core.net.api.req;

public class RecommendProductsReq extends BaseReq {
    /**
     * appVersion : 1.6
     * productId : 3
     * type : 19
     */

    public int productId;
    public int type;
}
