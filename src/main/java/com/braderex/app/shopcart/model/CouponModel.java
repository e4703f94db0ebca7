package com.braderex.app.shopcart.model;

import com.braderex.app.model.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * The coupons a member may use on an older order (orderapi/orderCoupon); check is the choice made
 * on the coupon screen, kept on the client and handed back to the order confirmation.
 */
public class CouponModel extends BaseBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private float discountAmount;
        /** the end of validity, in milliseconds */
        private String pastDate;
        /** the range of use; empty when the coupon has none */
        private String type;
        private boolean check;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public float getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(float discountAmount) {
            this.discountAmount = discountAmount;
        }

        public String getPastDate() {
            return pastDate;
        }

        public void setPastDate(String pastDate) {
            this.pastDate = pastDate;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
