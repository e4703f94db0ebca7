/*
 * Holds one param String, null until the caller sets it.
 */
package com.braderex.android.core.net.api.req;

public class RemoveFavoriteReq extends BaseReq {

    /**
     * param : test
     */

    public String param;
}
