/*
 * Trade summary: title, whole-number price, info text, price label, and a trade count held as a
 * string.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;

public class TradeInfo implements Serializable {
    public String title;
    public int price;
    public String info;
    public String priceLable;
    public String tradeCount;
}
