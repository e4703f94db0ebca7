package com.braderex.app.servicemall.bean;

import com.braderex.app.model.BaseBean;

/**
 * Reply of openapi/V1/commentapi/qComment on the legacy path: one evaluation with its goods in data.
 */
public class EvaluateDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends com.braderex.app.lib.common.module.mine.bean.EvaluateDetailBean {
    }
}
