package com.braderex.app.servicemall.bean;

import com.braderex.app.lib.common.module.mall.bean.GoodsRecommendBean;
import com.braderex.app.model.BaseBean;

import java.util.List;

/**
 * Reply of openapi/V1/cart/getRecommendGoods on the legacy path: the recommended goods in data.
 */
public class ShopDetailRecommendBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends GoodsRecommendBean {
    }
}
