/*
 * Recommendation entry with a whole-number price, an image and a title.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;

public class Recommend implements Serializable {
    public int price;
    public String image;
    public String title;
}
