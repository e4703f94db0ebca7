/*
 * Gson bean for one order. It is mostly read through getters; only refId, orderId and orderTag
 * have setters. refId, contract and contractdefault are public and can be accessed directly, and
 * contract and contractdefault have no getters. items, contractAddress and transferee may be null
 * when the JSON lacks them.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 一个订单：所属平台(refId)、订单号与编号、金额、状态、商品、合同主体与受让人
 */
public class OrderDetail implements Serializable {
    /**
     * This public field is also wrapped by getRefId and setRefId, so both routes read and write
     * the same value.
     */
    public int refId;
    private String orderId;
    private String orderTag;
    private double amount;
    private String statusCode;
    private String statusLabel;
    private String transTime;
    private String invoiceTitle;
    private List<OrderItem> items;
    private ContractAddress contractAddress;
    private Transferee transferee;
    public Contract contract;
    public Contractdefault contractdefault;

    public int getRefId() {
        return refId;
    }

    public void setRefId(int refId) {
        this.refId = refId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderTag() {
        return orderTag;
    }

    public void setOrderTag(String orderTag) {
        this.orderTag = orderTag;
    }

    public double getAmount() {
        return amount;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    public String getTransTime() {
        return transTime;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public List<OrderItem> getItems() {
        return items;
    }

    public ContractAddress getContractAddress() {
        return contractAddress;
    }

    public Transferee getTransferee() {
        return transferee;
    }
}
