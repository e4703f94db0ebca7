/*
 * Holds the fields of an offline payment submission: user, order number, pay type, the proof's
 * account name, bank serial number and date, plus channel and client type strings. Every field is
 * a String with a plain getter and setter. A caller builds the object through the setters, and
 * nothing here rejects a missing or malformed value.
 */
package com.braderex.app.lib.common.module.pay.bean;

/**
 * Description: 线下支付（上传银行回执）提交的数据
 */
public class OfflinePayData {

    private String userName;
    private String orderNo;
    private String payType;
    //交易凭证上的户名
    private String proofAccountName;
    //银行流水号
    private String bankSerialNo;
    //汇款时间
    private String proofDate;
    /**
     * No default value; accessChannel and clientType stay null unless set.
     */
    private String accessChannel;
    private String clientType;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getProofAccountName() {
        return proofAccountName;
    }

    public void setProofAccountName(String proofAccountName) {
        this.proofAccountName = proofAccountName;
    }

    public String getBankSerialNo() {
        return bankSerialNo;
    }

    public void setBankSerialNo(String bankSerialNo) {
        this.bankSerialNo = bankSerialNo;
    }

    public String getProofDate() {
        return proofDate;
    }

    public void setProofDate(String proofDate) {
        this.proofDate = proofDate;
    }

    public String getAccessChannel() {
        return accessChannel;
    }

    public void setAccessChannel(String accessChannel) {
        this.accessChannel = accessChannel;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }
}
