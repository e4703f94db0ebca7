/*
 * Identifies a comment by product, type, order and comment id, plus the reply text; orderId is a
 * String, unlike the int ids.
 */
package com.braderex.android.core.net.api.req;

public class CommentReplayReq extends BaseReq {

    /**
     * productId : 7
     * typeId : 19
     * orderId : 4354545
     * commentId : 3454545
     */

    public int productId;
    public int typeId;
    public String orderId;
    public int commentId;
    public String reply;
}
