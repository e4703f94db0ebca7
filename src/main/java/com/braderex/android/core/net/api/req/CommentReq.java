/*
 * Holds int productId, type and number, each 0 until set.
 */
package com.braderex.android.core.net.api.req;

public class CommentReq extends BaseReq {

    /**
     * productId : 7
     * type : 19
     * number : 1
     */

    public int productId;
    public int type;
    public int number;
}
