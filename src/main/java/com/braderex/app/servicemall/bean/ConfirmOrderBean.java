/*
 * Wraps the confirm-order reply so that getData returns its data as the module's confirm-order
 * bean type.
 */
package com.braderex.app.servicemall.bean;

import com.braderex.app.model.BaseBean;

/**
 * 确认订单(orderapi/confirmOrder)：购买的商品(skus)、数量(count)与默认的合同主体(subject)
 */
public class ConfirmOrderBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /** the same data as the module bean */
    public static class DataBean extends com.braderex.app.lib.common.module.mall.bean.MemberConfirmOrderBean {
    }
}
