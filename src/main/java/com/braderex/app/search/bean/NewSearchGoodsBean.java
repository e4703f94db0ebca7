/*
 * Wraps one page of service results: BaseBean plus a list under data, one DataBean per row.
 */
package com.braderex.app.search.bean;

import com.braderex.app.model.BaseBean;

import java.util.List;

/**
 * 搜索结果：服务（商品），searchQuery type 1 的一页
 **/
public class NewSearchGoodsBean extends BaseBean {

    private List<DataBean> data;

    /**
     * Null if never set, so callers check before iterating.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private long goodsId;
        private String icon;
        private String name;
        /**
         * Price is kept as text, not a number.
         */
        private String price;

        public long getGoodsId() {
            return goodsId;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }
    }
}
