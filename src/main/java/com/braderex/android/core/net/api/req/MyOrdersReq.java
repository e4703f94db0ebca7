/*
 * Holds one int number, which stays 0 until set.
 */
package com.braderex.android.core.net.api.req;

public class MyOrdersReq extends BaseReq {

    /**
     * number : 1
     */

    public int number;
}
