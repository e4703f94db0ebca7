/*
 * Page configuration record: an integer page code, its list of PageConfInfoBean entries and a
 * remark.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;
import java.util.List;

public class ChannelItemBean implements Serializable {

    public int pageCode;
    public List<PageConfInfoBean> pageConfInfo;
    public String pageConfRemark;
}
