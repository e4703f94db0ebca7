/*
 * Trademark filter values, all strings including the page index. Unlike its neighbours, the class
 * is not Serializable.
 */
package com.braderex.android.core.net.api.bean;

public class TrademarkFilterType {
    public String searchType;
    public String intCls;
    public String trademarkName;
    public String pageIndex;
}
