/*
 * Serializable bean for the common request header values (device, language, country, currency,
 * device ID). It declares setters only, so nothing in this class reads the values back.
 */
package com.braderex.android.core.net;

import java.io.Serializable;

/**
 * 旧接口层的公共请求头信息(设备、语言、国家、币种、设备ID)，以对象流缓存
 */
public class DinoHeader implements Serializable {

    /**
     * A fixed value lets cached serialized copies still deserialize after compatible field
     * changes.
     */
    private static final long serialVersionUID = 1L;

    private String device;
    private String language;
    private String country;
    private String currency;
    private String deviceId;

    public void setDevice(String device) {
        this.device = device;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
