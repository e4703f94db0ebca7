/*
 * Holds one content String, null until a caller assigns it.
 */
package com.braderex.android.core.net.api.req;

public class FeedbackReq extends BaseReq {

    /**
     * content : AAAAAAAAAA
     */

    public String content;
}
