/*
 * Carries one bank card's data as strings: the binding id, number, holder, type code and name,
 * bank code, name and icon, plus identity number, phone, expiry and security code. Every field
 * except acctNoId and accTypeName has a setter, so a form can fill the object field by field.
 * isXyk derives the credit-card flag from acctType alone, so it follows acctType whether that came
 * from a response or from setAcctType.
 */
package com.braderex.app.lib.common.module.pay.bean;

import java.io.Serializable;

/**
 * Description: 银行卡（已绑定的卡、可选银行，以及添加银行卡表单）
 */
public class BankCardBean implements Serializable {

    //绑卡id
    private String acctNoId;
    //卡号
    private String acctNo;
    //持卡人姓名
    private String acctName;
    //卡类型：00储蓄卡，02信用卡
    private String acctType;
    //卡类型名称
    private String accTypeName;
    private String bankCode;
    private String bankName;
    private String bankIcon;
    //身份证号
    private String identityNo;
    //预留手机号
    private String mobile;
    //信用卡有效期
    private String validDate;
    //信用卡安全码
    private String cvv2;

    /**
     * No setter, so only a value filled in from outside can be read here; for a card built through
     * setters it stays null.
     */
    public String getAcctNoId() {
        return acctNoId;
    }

    public String getAcctNo() {
        return acctNo;
    }

    public void setAcctNo(String acctNo) {
        this.acctNo = acctNo;
    }

    public String getAcctName() {
        return acctName;
    }

    public void setAcctName(String acctName) {
        this.acctName = acctName;
    }

    public String getAcctType() {
        return acctType;
    }

    public void setAcctType(String acctType) {
        this.acctType = acctType;
    }

    /**
     * Read-only and not derived from acctType, so after setAcctType the two can disagree until the
     * object is filled again.
     */
    public String getAccTypeName() {
        return accTypeName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankIcon() {
        return bankIcon;
    }

    public void setBankIcon(String bankIcon) {
        this.bankIcon = bankIcon;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public String getCvv2() {
        return cvv2;
    }

    public void setCvv2(String cvv2) {
        this.cvv2 = cvv2;
    }

    /**
     * 是否信用卡
     */
    public boolean isXyk() {
        // The constant comes first, so a null acctType returns false instead of throwing; for
        // example, "02" gives true, while "00" or null gives false.
        return "02".equals(acctType);
    }
}
