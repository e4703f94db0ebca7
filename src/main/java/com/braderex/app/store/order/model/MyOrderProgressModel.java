/*
 * Read-only list of progress entries; each entry is two text fields, so createTime must be parsed
 * as a number before it is used as a time.
 */
package com.braderex.app.store.order.model;

import com.braderex.app.model.BaseBean;

import java.util.List;

/**
 * 订单进度（orderapi/orderlog）：进度说明和时间（毫秒时间戳的文本），最新的在前。
 */
public class MyOrderProgressModel extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String serviceDesc;
        private String createTime;

        public String getServiceDesc() {
            return serviceDesc;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
