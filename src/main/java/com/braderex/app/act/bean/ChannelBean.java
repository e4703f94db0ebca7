/*
 * Response wrapper on BaseBean whose data payload is a single ChannelItemBean.
 */
package com.braderex.app.act.bean;

import com.braderex.app.model.BaseBean;

public class ChannelBean extends BaseBean {

    private ChannelItemBean data;

    public ChannelItemBean getData() {
        return data;
    }

    public void setData(ChannelItemBean data) {
        this.data = data;
    }
}
