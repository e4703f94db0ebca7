/*
 * Describes one evaluation: three integer ratings, the evaluation text and date, an optional reply
 * with its date, and a GoodsInfoBean for the rated goods. That goods object lists its properties
 * as PropertyBean names. All state is read through getters, and no method here assigns a field.
 */
package com.braderex.app.lib.common.module.mine.bean;

import java.util.List;

public class EvaluateDetailBean {
    private String id;
    /**
     * customerService, businessService and serviceSatisficing are ints. A rating that was never
     * set reads 0 and cannot be told apart from a real 0.
     */
    private int customerService;
    private int businessService;
    private int serviceSatisficing;
    private String evaluateContent;
    private String evaluateDate;
    /**
     * replyContent and replyDate stay null when never assigned, so display code must check them
     * before use.
     */
    private String replyContent;
    private String replyDate;
    private GoodsInfoBean goodsInfo;

    public String getId() {
        return id;
    }

    public int getCustomerService() {
        return customerService;
    }

    public int getBusinessService() {
        return businessService;
    }

    public int getServiceSatisficing() {
        return serviceSatisficing;
    }

    public String getEvaluateContent() {
        return evaluateContent;
    }

    public String getEvaluateDate() {
        return evaluateDate;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getReplyDate() {
        return replyDate;
    }

    public GoodsInfoBean getGoodsInfo() {
        return goodsInfo;
    }

    public static class GoodsInfoBean {
        private String categoryName;
        /**
         * count and goodsPrice are strings, so any arithmetic must parse them first, and
         * non-numeric text fails at that parse.
         */
        private String count;
        private String createTime;
        private String goodsName;
        private String goodsPic;
        private String goodsPrice;
        /**
         * The fully qualified element type names the PropertyBean declared further down in this
         * class.
         */
        private List<EvaluateDetailBean.GoodsInfoBean.PropertyBean> propertyList;
        private String serviceNo;

        public String getCategoryName() {
            return categoryName;
        }

        public String getCount() {
            return count;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPic() {
            return goodsPic;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public List<EvaluateDetailBean.GoodsInfoBean.PropertyBean> getPropertyList() {
            return propertyList;
        }

        public String getServiceNo() {
            return serviceNo;
        }

        public static class PropertyBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
