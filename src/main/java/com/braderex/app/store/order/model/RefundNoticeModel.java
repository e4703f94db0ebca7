/*
 * Holds the parsed refund-notice reply: the inherited base fields plus a nested DataBean with the
 * prompt text and the flow image URL, both read through getters only.
 */
package com.braderex.app.store.order.model;

import com.braderex.app.model.BaseBean;

/**
 * 退款须知（refundapi/refundnotice）：温馨提示文字和退款流程图（可为空）。
 */
public class RefundNoticeModel extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String warmPrompt;
        private String imageUrl;

        public String getWarmPrompt() {
            return warmPrompt;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
