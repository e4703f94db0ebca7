package com.braderex.app.servicemall.bean;

import com.braderex.app.model.BaseBean;

/**
 * 订单详情(orderapi/orderDetail)：状态、支付、商品、合同主体与操作记录
 */
public class OrderDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /** the same data as the module bean */
    public static class DataBean extends com.braderex.app.lib.common.module.mine.bean.OrderDetailBean {
    }
}
