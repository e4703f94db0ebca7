/*
 * ImageLink extended with a deal's images, validity, title, type, int price, id and Recommend
 * entries.
 */
package com.braderex.android.core.net.api.bean;

public class TrademarkDeal extends ImageLink {
    public String[] images;
    public String validity;
    public String title;
    public String type;
    public int price;
    public Recommend[] recommends;
    public int id;
}
