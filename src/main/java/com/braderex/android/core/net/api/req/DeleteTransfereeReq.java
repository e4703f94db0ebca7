/*
 * Holds one int transfereesId, which stays 0 until the caller sets it.
 */
package com.braderex.android.core.net.api.req;

public class DeleteTransfereeReq extends BaseReq {

    /**
     * transfereesId : 8
     */

    public int transfereesId;
}
