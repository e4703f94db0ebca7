/*
 * Holds the account's own goods and services for shop management. The reply's data wraps
 * goodslist, and each entry carries the fields a row shows plus the status code.
 */
package com.braderex.app.serviceshop.bean;

import com.braderex.app.model.BaseBean;

import java.util.List;

/**
 * 店铺管理：我的商品和服务 (mall/tradeGoods)
 */
public class MyShopBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<GoodslistBean> goodslist;

        public List<GoodslistBean> getGoodslist() {
            return goodslist;
        }

        public static class GoodslistBean {
            private String thumb;
            private String title;
            private String goodClass;
            /**
             * price and addtime are both Strings and are shown as given. They must be parsed
             * before any numeric or date use.
             */
            private String price;
            /**
             * addtime is not parsed anywhere in this class.
             */
            private String addtime;
            /** 01 下架, 02 上架, 03 已售 */
            private String status;

            public String getThumb() {
                return thumb;
            }

            public String getTitle() {
                return title;
            }

            public String getGoodClass() {
                return goodClass;
            }

            public String getPrice() {
                return price;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
