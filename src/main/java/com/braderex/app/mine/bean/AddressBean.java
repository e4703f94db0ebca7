package com.braderex.app.mine.bean;

import com.braderex.app.model.BaseBean;

import java.util.List;

/**
 * The answer of openapi/V1/memberapi/memShippingAddress: the member's shipping addresses.
 */
public class AddressBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One shipping address, the same record the newer screens read. */
    public static class DataBean extends com.braderex.app.lib.common.module.mine.bean.AddressBean {
    }
}
