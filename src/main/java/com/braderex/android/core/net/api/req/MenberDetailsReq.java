/*
 * Holds one int id, which stays 0 until the caller sets it.
 */
package com.braderex.android.core.net.api.req;

public class MenberDetailsReq extends BaseReq {
    /**
     * id : 1
     */

    public int id;
}
