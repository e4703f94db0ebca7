/*
 * Page configuration pairing a module name with its list of ChannelBodyBean entries.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;
import java.util.List;

public class PageConfInfoBean implements Serializable {

    public String module;
    public List<ChannelBodyBean> body;
}
