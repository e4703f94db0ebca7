/*
 * Read-only serializable model of one order: its id, tag, label and status strings, an amount kept
 * as a string, a reference id and its list of OrderItem lines. All fields are private, and the
 * class has getters but no setters or constructor, so values reach it only through deserialization
 * or reflection.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;
import java.util.List;

public class Order implements Serializable {
    private String orderLabelValue;
    private int isSubmitData;   //是否提交了流程数据. 1: 已提交   0:未提交
    /**
     * Amount is a String, so callers must parse it before doing arithmetic, and it is null when
     * the data omitted it.
     */
    private String amount;
    private String orderId;
    private String orderTag;
    private String statusLabel;
    private String statusCode;
    private List<OrderItem> items;
    private int refId;

    public String getOrderLabelValue() {
        return orderLabelValue;
    }

    public String getAmount() {
        return amount;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderTag() {
        return orderTag;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    /**
     * Returns the stored list itself rather than a copy, and it is null if items were never
     * filled.
     */
    public List<OrderItem> getItems() {
        return items;
    }

    public int getRefId() {
        return refId;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public int getIsSubmitData() {
        return isSubmitData;
    }
}
