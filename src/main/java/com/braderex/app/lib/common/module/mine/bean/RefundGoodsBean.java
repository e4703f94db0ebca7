/*
 * Holds one goods entry of a refund as read-only fields; nothing here sets them, so unset numbers
 * read 0 and unset strings null.
 */
package com.braderex.app.lib.common.module.mine.bean;

public class RefundGoodsBean {
    private long goodsInstId;
    private long subOrderId;
    private String goodsName;
    private String goodsPic;
    private String serviceNo;
    private String serverStatusName;
    /**
     * Held as a double and the sub-order id as a long, whereas ReceiptManagerBean keeps both as
     * strings.
     */
    private double payAmount;

    public long getGoodsInstId() {
        return goodsInstId;
    }

    public long getSubOrderId() {
        return subOrderId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public String getServiceNo() {
        return serviceNo;
    }

    public String getServerStatusName() {
        return serverStatusName;
    }

    public double getPayAmount() {
        return payAmount;
    }
}
