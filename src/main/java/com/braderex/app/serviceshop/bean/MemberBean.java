/*
 * Holds the list of member services. Unlike most beans here, data is the list itself and not a
 * wrapper object. Each service carries its name and its goods.
 */
package com.braderex.app.serviceshop.bean;

import com.braderex.app.model.BaseBean;

import java.util.List;

/**
 * Answer of memberapi/service/list: the member services, each with its goods (terms in years and
 * their prices).
 */
public class MemberBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String serviceName;
        private List<GoodListBean> goodList;

        public String getServiceName() {
            return serviceName;
        }

        public List<GoodListBean> getGoodList() {
            return goodList;
        }

        public static class GoodListBean {

            private String id;
            /**
             * time is the whole number of years the term lasts.
             */
            private int time;
            /**
             * The price is kept as a String, so it must be parsed before any arithmetic.
             */
            private String price;

            public String getId() {
                return id;
            }

            public int getTime() {
                return time;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
