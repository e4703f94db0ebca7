/*
 * Carries a total plus a list of evaluations. Each CommentListBean holds buyer, order and goods
 * identifiers, the evaluation and reply texts with their dates, and a TradeInfoBean with a picture
 * and a price. All values are read through getters only.
 */
package com.braderex.app.lib.common.module.mine.bean;

import java.util.List;

public class EvaluateListBean {
    /**
     * Nothing ties total to commentList.size(); the two are read separately and can differ.
     */
    private int total;
    /**
     * null, not empty, when never assigned; getCommentList hands back the stored list itself.
     */
    private List<CommentListBean> commentList;

    public int getTotal() {
        return total;
    }

    public List<CommentListBean> getCommentList() {
        return commentList;
    }

    public static class CommentListBean {
        private String buyerId;
        private String evaluateContent;
        private String evaluateDate;
        private String goodsInstId;
        private String goodsName;
        private String orderId;
        private String replyContent;
        private String replyDate;
        private TradeInfoBean tradeInfo;

        public String getBuyerId() {
            return buyerId;
        }

        public String getEvaluateContent() {
            return evaluateContent;
        }

        public String getEvaluateDate() {
            return evaluateDate;
        }

        public String getGoodsInstId() {
            return goodsInstId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public String getReplyDate() {
            return replyDate;
        }

        public TradeInfoBean getTradeInfo() {
            return tradeInfo;
        }

        public static class TradeInfoBean {
            private String goodsPic;
            /**
             * price is a String, so it can be shown as is but must be parsed before any sum or
             * comparison.
             */
            private String price;

            public String getGoodsPic() {
                return goodsPic;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
