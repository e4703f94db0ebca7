/*
 * Adds typeId and keyword Strings to the inherited page 1 and size 12 defaults.
 */
package com.braderex.android.core.net.api.req;

public class ProductGridReq extends BasePaginationReq {

    /**
     * typeId : 19
     * keyword :
     */

    public String typeId;
    public String keyword;
}
