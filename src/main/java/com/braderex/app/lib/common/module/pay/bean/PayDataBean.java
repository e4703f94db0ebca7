/*
 * Holds read-only payment parameters parsed by Gson. Every field except packageValue has the same
 * name as its JSON key, so only that one needs an explicit mapping.
 */
package com.braderex.app.lib.common.module.pay.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Description: 支付参数
 * WeChat Pay fields (appid ... sign) for payType 2; alipay is the signed order string for payType 1.
 */
public class PayDataBean {

    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * package is a Java keyword and cannot be a field name, so SerializedName maps the JSON key
     * package onto packageValue.
     */
    @SerializedName("package")
    private String packageValue;
    private String noncestr;
    /**
     * Kept as a string, so it is passed on exactly as received, with no numeric conversion.
     */
    private String timestamp;
    private String sign;
    private String alipay;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getAlipay() {
        return alipay;
    }
}
