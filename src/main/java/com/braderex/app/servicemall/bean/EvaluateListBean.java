package com.braderex.app.servicemall.bean;

import com.braderex.app.model.BaseBean;

/**
 * Reply of openapi/V1/commentapi/myCommentCenter on the legacy path: a page of evaluations in data.
 */
public class EvaluateListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends com.braderex.app.lib.common.module.mine.bean.EvaluateListBean {
    }
}
