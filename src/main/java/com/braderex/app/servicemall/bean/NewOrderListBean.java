package com.braderex.app.servicemall.bean;

import com.braderex.app.model.BaseBean;

/**
 * Reply of openapi/V1/orderapi order lists on the legacy path (buyer side): the page of orders in data.
 */
public class NewOrderListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends com.braderex.app.lib.common.module.mine.bean.NewOrderListBean {
    }
}
