/*
 * Wraps a list of plans; each ListBean holds the fields that one plan shows, read only through
 * getters.
 */
package com.braderex.app.membercentre.bean;

import com.braderex.app.model.BaseBean;

import java.util.List;

/**
 * The answer of openapi/V1/goods/memList: the member plans on sale.
 */
public class NewMemberListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when the answer has no list, so check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /** One plan: the goods id of the membership, its icon, names and price. */
        public static class ListBean {
            /**
             * memberId is text, not a number, so compare it with equals.
             */
            private String memberId;
            private String icon;
            private String name;
            private String secondName;
            /**
             * As with any double, format basePrice for display rather than comparing it exactly.
             */
            private double basePrice;

            public String getMemberId() {
                return memberId;
            }

            public String getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }

            public String getSecondName() {
                return secondName;
            }

            public double getBasePrice() {
                return basePrice;
            }
        }
    }
}
