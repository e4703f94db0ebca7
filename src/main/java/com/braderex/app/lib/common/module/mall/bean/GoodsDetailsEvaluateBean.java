/*
 * Holds product reviews: a total count plus a list of comments. Each comment has the buyer, an
 * avatar, the review text and the shop's reply fields.
 */
package com.braderex.app.lib.common.module.mall.bean;

import java.util.List;

/**
 * 商品评价列表
 */
public class GoodsDetailsEvaluateBean {

    //评价总数
    private int total;
    private List<CommentListBean> commentList;

    /**
     * Nothing here ties total to the size of commentList.
     */
    public int getTotal() {
        return total;
    }

    public List<CommentListBean> getCommentList() {
        return commentList;
    }

    public static class CommentListBean {
        //评价人
        private String buyerName;
        //头像
        private String avatar;
        //评价时间
        private String evaluateDate;
        //评价内容
        private String evaluateContent;
        //回复时间
        private String replyDate;
        //回复内容
        private String replyContent;

        public String getBuyerName() {
            return buyerName;
        }

        public String getAvatar() {
            return avatar;
        }

        /**
         * Dates are kept as text exactly as filled; no parsing happens here.
         */
        public String getEvaluateDate() {
            return evaluateDate;
        }

        public String getEvaluateContent() {
            return evaluateContent;
        }

        public String getReplyDate() {
            return replyDate;
        }

        public String getReplyContent() {
            return replyContent;
        }
    }
}
