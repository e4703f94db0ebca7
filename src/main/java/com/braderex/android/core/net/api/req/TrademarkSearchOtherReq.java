/*
 * Holds one catidStr String; the sample packs several values into that one string.
 */
package com.braderex.android.core.net.api.req;

public class TrademarkSearchOtherReq extends BaseReq {

    /**
     * catidStr : 9  35
     */

    public String catidStr;
}
