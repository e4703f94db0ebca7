/*
 * Parses a list of recommended shops under data.shopList. Each shop has a mall id, a name, an
 * icon, a picture and trade text.
 */
package com.braderex.app.demandcentre.bean;

import com.braderex.app.model.BaseBean;

import java.util.List;

/**
 * 我发布的需求详情里推荐的店铺(openapi/V1/demandBuyers/businessRecommendationList)
 */
public class ReleaseDetailShopBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * This list is null if absent, so check it before iterating.
         */
        private List<ShopListBean> shopList;

        public List<ShopListBean> getShopList() {
            return shopList;
        }

        public static class ShopListBean {
            /**
             * mallId is kept as a string id.
             */
            private String mallId;
            private String shopName;
            /**
             * shopIcon and shopPic are separate image fields, and this class does not choose
             * between them.
             */
            private String shopIcon;
            private String shopPic;
            private String trade;

            public String getMallId() {
                return mallId;
            }

            public String getShopName() {
                return shopName;
            }

            public String getShopIcon() {
                return shopIcon;
            }

            public String getShopPic() {
                return shopPic;
            }

            public String getTrade() {
                return trade;
            }
        }
    }
}
