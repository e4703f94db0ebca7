/*
 * Response bean that adds a list of CommentBean as data to BaseBean's code and message.
 */
package com.braderex.app.model;

import java.util.List;

/**
 * 商品评价列表 (/openapi/V1/evalapi/evalList)：本页的评价
 */
public class CommentListBean extends BaseBean {

    private List<CommentBean> data;

    public List<CommentBean> getData() {
        return data;
    }

    public void setData(List<CommentBean> data) {
        this.data = data;
    }
}
