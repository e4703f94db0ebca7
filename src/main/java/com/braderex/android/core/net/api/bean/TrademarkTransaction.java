/*
 * Trademark transaction card: type code, title, content, image, int price and a redirect action.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;

public class TrademarkTransaction implements Serializable
{
    public int type;
    public String title;
    public String content;
    public String image;
    public int price;
    public RedirectAction action;
}
