/*
 * ImageLink with a name and a boxed Double price that may be null.
 */
package com.braderex.android.core.net.api.bean;

/**
 * 专利其他服务
 */
public class PatentService extends ImageLink {
    public String name;
    public Double price;
}
