package com.braderex.app.servicemall.bean;

import com.braderex.app.model.BaseBean;

/**
 * Reply of appPayApi/appPay on the legacy path: what the pay SDK of the chosen channel needs.
 */
public class PayDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends com.braderex.app.lib.common.module.pay.bean.PayDataBean {
    }
}
