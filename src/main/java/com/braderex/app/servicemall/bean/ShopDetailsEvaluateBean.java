package com.braderex.app.servicemall.bean;

import com.braderex.app.lib.common.module.mall.bean.GoodsDetailsEvaluateBean;
import com.braderex.app.model.BaseBean;

/**
 * Reply of openapi/V1/commentapi/goodsComment on the legacy path: total and comment list in data.
 */
public class ShopDetailsEvaluateBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends GoodsDetailsEvaluateBean {
    }
}
