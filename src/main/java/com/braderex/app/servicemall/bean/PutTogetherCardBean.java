package com.braderex.app.servicemall.bean;

import com.braderex.app.model.BaseBean;

import java.util.List;

/**
 * Reply of openapi/V1/marketing/getActivityGoods on the legacy path: one page of an activity's goods.
 */
public class PutTogetherCardBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends com.braderex.app.lib.common.module.main.bean.PutTogetherCardBean {
    }
}
