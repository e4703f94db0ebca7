/*
 * Read-only bean for one advertisement: data holds two text fields and has no setters, so callers
 * check data for null before reading them.
 */
package com.braderex.app.store.order.model;

import com.braderex.app.model.BaseBean;

/**
 * 猜你喜欢广告（orderapi/randomAdvertising）：广告图和点开的页面地址（可为空）。
 */
public class GuessYouLikeModel extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String posPicUrl;
        private String imageUrl;

        public String getPosPicUrl() {
            return posPicUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
