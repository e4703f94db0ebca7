/*
 * Response wrapper whose data object describes one member service, with a getter and setter for
 * each field.
 */
package com.braderex.app.member.Model;

import com.braderex.app.model.BaseBean;

/**
 * Answer of memberapi/service/info/<memberId>: the member service's id, price, term and picture.
 */
public class MemberDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        /**
         * price is a double, so display formatting must allow for binary rounding; for example,
         * 0.1 plus 0.2 is not exactly 0.3.
         */
        private double price;
        /**
         * time is kept as text and is not parsed here.
         */
        private String time;
        private String imgPath;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getImgPath() {
            return imgPath;
        }

        public void setImgPath(String imgPath) {
            this.imgPath = imgPath;
        }
    }
}
