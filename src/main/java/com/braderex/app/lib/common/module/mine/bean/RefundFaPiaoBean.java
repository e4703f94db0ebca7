/*
 * Holds invoice billing details (bank, taxpayer and contact data, a title and document URLs) as
 * plain mutable fields, with paired accessors that store and return values unchanged and check
 * nothing.
 */
package com.braderex.app.lib.common.module.mine.bean;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so the runtime derives one from the class
 * shape; adding, removing or renaming a field changes it, and instances stored with the old shape
 * can no longer be read back.
 */
public class RefundFaPiaoBean implements Serializable {

    private String bank;
    private String bankNo;
    private String invoiceInfoId;
    private String licenseUrl;
    private String linkTel;
    private String registerAddr;
    private String taxpayerNo;
    private String taxpayerUrl;
    private String title;
    /**
     * A primitive int, so an unset title type reads as 0 and cannot be told apart from an explicit
     * 0; every other field here is a String that stays null until set.
     */
    private int titleType;
    private String type;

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

    public String getInvoiceInfoId() {
        return invoiceInfoId;
    }

    public void setInvoiceInfoId(String invoiceInfoId) {
        this.invoiceInfoId = invoiceInfoId;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }

    public void setLicenseUrl(String licenseUrl) {
        this.licenseUrl = licenseUrl;
    }

    public String getLinkTel() {
        return linkTel;
    }

    public void setLinkTel(String linkTel) {
        this.linkTel = linkTel;
    }

    public String getRegisterAddr() {
        return registerAddr;
    }

    public void setRegisterAddr(String registerAddr) {
        this.registerAddr = registerAddr;
    }

    public String getTaxpayerNo() {
        return taxpayerNo;
    }

    public void setTaxpayerNo(String taxpayerNo) {
        this.taxpayerNo = taxpayerNo;
    }

    public String getTaxpayerUrl() {
        return taxpayerUrl;
    }

    public void setTaxpayerUrl(String taxpayerUrl) {
        this.taxpayerUrl = taxpayerUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleType() {
        return titleType;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
