/*
 * Carries no fields of its own, only the inherited params list and appVersion.
 */
package com.braderex.android.core.net.api.req;

public class MerchantProfileReq extends BaseReq {
    //empty
}
