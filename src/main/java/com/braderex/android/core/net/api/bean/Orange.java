/*
 * ImageLink extended with yearNumber, a price that starts at 0.0, and isRecommend, which starts
 * false.
 */
package com.braderex.android.core.net.api.bean;

public class Orange extends ImageLink {
    public int yearNumber;
    public double price = 0.0;
    public boolean isRecommend = false;
}
