package com.braderex.app.servicemall.bean;

import com.braderex.app.model.BaseBean;

/**
 * Reply of the seller's order list on the legacy path: the page of sales orders in data.
 */
public class NewOrderListSellBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends com.braderex.app.lib.common.module.mine.bean.NewOrderListSellBean {
    }
}
