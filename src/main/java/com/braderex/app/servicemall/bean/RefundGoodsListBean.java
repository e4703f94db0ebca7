package com.braderex.app.servicemall.bean;

import com.braderex.app.model.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of openapi/V1/orderapi/goodsRefundList: the goods of a sub-order that can be refunded. Each
 * item keeps whether the user ticked it, and the list is handed on to the refund submit screen.
 */
public class RefundGoodsListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String goodsPic;
        private String goodsName;
        private String payAmount;
        private int count;
        /** Ticked for refund on the screen; not sent by the server. */
        private boolean checkBox;

        public String getId() {
            return id;
        }

        public String getGoodsPic() {
            return goodsPic;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public int getCount() {
            return count;
        }

        public boolean getCheckBox() {
            return checkBox;
        }

        public void setCheckBox(boolean checkBox) {
            this.checkBox = checkBox;
        }
    }
}
