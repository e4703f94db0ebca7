/*
 * Holds one int id, which stays 0 unless the caller sets it.
 */
package com.braderex.android.core.net.api.req;

public class DeleteContractAddressReq extends BaseReq {

    public int id;
}
