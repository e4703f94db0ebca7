package com.braderex.app.servicemall.event;

import java.io.Serializable;

/**
 * The invoice details of an order's invoice request, posted on EventBus by the invoice editors
 * (CommonInvoiceFragment, AddedValueTaxFragment) and, with adressType "address", the receiving
 * address chosen on ReceiveAddressActivity; FaPiaoInfActivity collects both. It also travels as the
 * Serializable extra/argument "fapiaoEventBus".
 */
public class RequestFaPiaoEvent implements Serializable {

    /** "1" common invoice, "2" VAT invoice */
    private String type;
    private String taxpayerNo;
    private String receiverAddr;
    private String receiverPhone;
    private String bank;
    private String bankNo;
    private String licenseUrl;
    private String taxpayerUrl;

    /** "address" when the event carries the receiving address; empty for invoice details */
    private String adressType;
    private String addressName;
    private String addresPhone;
    private String address;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTaxpayerNo() {
        return taxpayerNo;
    }

    public void setTaxpayerNo(String taxpayerNo) {
        this.taxpayerNo = taxpayerNo;
    }

    public String getReceiverAddr() {
        return receiverAddr;
    }

    public void setReceiverAddr(String receiverAddr) {
        this.receiverAddr = receiverAddr;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }

    public void setLicenseUrl(String licenseUrl) {
        this.licenseUrl = licenseUrl;
    }

    public String getTaxpayerUrl() {
        return taxpayerUrl;
    }

    public void setTaxpayerUrl(String taxpayerUrl) {
        this.taxpayerUrl = taxpayerUrl;
    }

    public String getAdressType() {
        return adressType;
    }

    public void setAdressType(String adressType) {
        this.adressType = adressType;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getAddresPhone() {
        return addresPhone;
    }

    public void setAddresPhone(String addresPhone) {
        this.addresPhone = addresPhone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
