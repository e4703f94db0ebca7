/*
 * Keeps productId and typeId as Strings, so a sixteen-digit id like the sample's fits without int
 * overflow.
 */
package com.braderex.android.core.net.api.req;

public class ProductShareInfoReq extends BaseReq {

    /**
     * productId : 5809961168165524
     * typeId : 54
     */

    public String productId;
    public String typeId;
}
