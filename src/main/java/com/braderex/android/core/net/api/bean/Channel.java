/*
 * An ImageLink with channel icon, name, sort order text and type id.
 */
package com.braderex.android.core.net.api.bean;

public class Channel extends ImageLink {

    public String icon;
    public String channelName;
    public String sortOrder;
    public int typeId;
}
