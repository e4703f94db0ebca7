/*
 * Models an order list as read-only data. Each OrderListBean holds order id, pay amount and time,
 * status, a user name, a goods count and a list of GoodInstsBean lines. Each line has a name,
 * picture, prices, properties, tags and optional extra prices. The class declares its own nested
 * ExtInfosBean, TagsBean and PropertysBean, which are distinct types from those in
 * NewOrderListBean even where the fields match, so objects of one cannot be passed where the other
 * is expected.
 */
package com.braderex.app.lib.common.module.mine.bean;

import java.util.List;

public class NewOrderListSellBean {
    private List<OrderListBean> orderList;

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public static class OrderListBean {
        private List<GoodInstsBean> goodInsts;
        /**
         * goodsNum is a String held apart from goodInsts, and nothing checks it against the list
         * size.
         */
        private String goodsNum;
        private String id;
        private String payAmount;
        private String payTime;
        /**
         * status is an int that reads 0 when unset, while payTime stays a String.
         */
        private int status;
        private String userName;

        public List<GoodInstsBean> getGoodInsts() {
            return goodInsts;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public String getId() {
            return id;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public String getPayTime() {
            return payTime;
        }

        public int getStatus() {
            return status;
        }

        public String getUserName() {
            return userName;
        }

        public static class GoodInstsBean {
            /**
             * count is a String here, so it must be parsed, for example "3" to 3 via
             * Integer.parseInt, before any arithmetic with goodsPrice.
             */
            private String count;
            private NewOrderListSellBean.OrderListBean.GoodInstsBean.ExtInfosBean extInfos;
            private String goodsName;
            private String goodsPic;
            private double goodsPrice;
            /**
             * The simple names PropertysBean and TagsBean resolve to the classes nested in this
             * GoodInstsBean, not to those of NewOrderListBean.
             */
            private List<PropertysBean> propertys;
            /**
             * publicFee and servicePrice are primitive doubles, so they read 0.0 rather than null
             * when absent.
             */
            private double publicFee;
            private double servicePrice;
            private List<TagsBean> tags;

            public String getCount() {
                return count;
            }

            public NewOrderListSellBean.OrderListBean.GoodInstsBean.ExtInfosBean getExtInfos() {
                return extInfos;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsPic() {
                return goodsPic;
            }

            public double getGoodsPrice() {
                return goodsPrice;
            }

            public List<PropertysBean> getPropertys() {
                return propertys;
            }

            public double getPublicFee() {
                return publicFee;
            }

            public double getServicePrice() {
                return servicePrice;
            }

            public List<TagsBean> getTags() {
                return tags;
            }

            public static class ExtInfosBean {
                /**
                 * Boxed Double prices where null means absent, and unboxing a null throws
                 * NullPointerException.
                 */
                private Double activityPrice;
                private Double memberPrice;

                public Double getActivityPrice() {
                    return activityPrice;
                }

                public Double getMemberPrice() {
                    return memberPrice;
                }
            }

            public static class TagsBean {
                private String name;

                public String getName() {
                    return name;
                }
            }

            public static class PropertysBean {
                private String name;
                private String value;

                public String getName() {
                    return name;
                }

                public String getValue() {
                    return value;
                }
            }
        }
    }
}
