/*
 * The operations string defaults to an empty JSON array, so an unset field still holds valid JSON.
 */
package com.braderex.android.core.net.api.req;

public class CheckoutReq extends BaseReq {
    public String operations = "[]";
    public String token16;
}
