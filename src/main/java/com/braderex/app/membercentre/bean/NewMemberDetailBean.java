/*
 * Holds one plan's names and its base price.
 */
package com.braderex.app.membercentre.bean;

import com.braderex.app.model.BaseBean;

/**
 * The answer of openapi/V1/goods/detail for a member plan.
 */
public class NewMemberDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String secondName;
        /**
         * basePrice is a double, so 0.1 + 0.2 gives 0.30000000000000004; format it for display and
         * avoid exact equality checks.
         */
        private double basePrice;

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
