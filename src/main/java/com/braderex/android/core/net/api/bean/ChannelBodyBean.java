/*
 * An ImageLink with a title and a nested list of BodyBean links.
 */
package com.braderex.android.core.net.api.bean;

import java.util.List;

public class ChannelBodyBean extends ImageLink {

    public String title;

    public List<BodyBean> body;
}
