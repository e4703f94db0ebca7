/*
 * An ImageLink adding url, content, cover, time and title text fields.
 */
package com.braderex.android.core.net.api.bean;

public class HomeNews extends ImageLink {

    public String url;
    public String content;
    public String cover;
    public String time;
    public String title;

}
