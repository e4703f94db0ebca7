package com.braderex.app.servicemall.bean;

import com.braderex.app.lib.common.module.mall.bean.GoodsDetailBean;
import com.braderex.app.model.BaseBean;

/**
 * Reply of openapi/V1/goods/detail on the legacy path: the goods detail in data.
 */
public class ShopDetailDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /** The goods detail, with the same fields (and nested beans) as the newer goods detail. */
    public static class DataBean extends GoodsDetailBean {

        /** The member (seller) who runs the shop of the goods. */
        private String memberId;

        public String getMemberId() {
            return memberId;
        }
    }
}
