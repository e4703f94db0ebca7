/*
 * Paging base class: page starts at 1 and size at 12 until a caller changes them.
 */
package com.braderex.android.core.net.api.req;

public abstract class BasePaginationReq extends BaseReq {
    public int page = 1;
    public int size = 12;
}
