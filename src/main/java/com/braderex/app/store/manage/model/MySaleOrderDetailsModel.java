/*
 * Read-only beans the sale-order detail answer is parsed into: one DataBean holds the order's ids
 * and status codes, its goods lines, the two parties and the invoice. Buyer and seller share
 * PartyBean, so both are shown from the same four fields. There are no setters, so the values come
 * only from parsing.
 */
package com.braderex.app.store.manage.model;

import com.braderex.app.model.BaseBean;

import java.util.List;

/**
 * 我的销售订单详情
 */
public class MySaleOrderDetailsModel extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orderId;
        /**
         * Status and type codes are kept as text, so they are compared with strings such as "1",
         * not with ints.
         */
        private String tradeStatus;
        private String orderTypeCode;
        /** 毫秒时间戳 */
        private String createTime;
        /**
         * May be null if the answer has no goods lines.
         */
        private List<GoodsDetailBean> goodsDetail;
        /** 买家 (甲方) */
        private PartyBean user;
        /** 卖家 (乙方) */
        private PartyBean supplyer;
        private InvoiceBean invoice;

        public String getOrderId() {
            return orderId;
        }

        public String getTradeStatus() {
            return tradeStatus;
        }

        public String getOrderTypeCode() {
            return orderTypeCode;
        }

        public String getCreateTime() {
            return createTime;
        }

        public List<GoodsDetailBean> getGoodsDetail() {
            return goodsDetail;
        }

        public PartyBean getUser() {
            return user;
        }

        public PartyBean getSupplyer() {
            return supplyer;
        }

        public InvoiceBean getInvoice() {
            return invoice;
        }

        /**
         * Has the same two fields as MySaleOrderModel.DataBean.GoodsDetailBean but is a separate
         * class, so lines from the list and from the detail cannot be passed to the same typed
         * code without copying.
         */
        public static class GoodsDetailBean {
            private String name;
            private int num;

            public String getName() {
                return name;
            }

            public int getNum() {
                return num;
            }
        }

        public static class PartyBean {
            private String nickname;
            private String address;
            private String contactPerson;
            private String phone;

            public String getNickname() {
                return nickname;
            }

            public String getAddress() {
                return address;
            }

            public String getContactPerson() {
                return contactPerson;
            }

            public String getPhone() {
                return phone;
            }
        }

        /**
         * Read state before invoiceHead: a non-null InvoiceBean alone does not mean an invoice was
         * asked for.
         */
        public static class InvoiceBean {
            /** 0 / -1 不开发票 */
            private int state;
            private String invoiceHead;

            public int getState() {
                return state;
            }

            public String getInvoiceHead() {
                return invoiceHead;
            }
        }
    }
}
