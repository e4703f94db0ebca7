/*
 * Bundles five string values for a service progress request; every constructor takes a service
 * type, and the other four come from the long constructor or the setters.
 */
package com.braderex.app.lib.common.module.mine.bean;

import java.io.Serializable;

public class ServiceProgressBean implements Serializable {
    private String serviceType;
    private String goodsInstId;
    private String source;
    private String subOrderId;
    private String type;

    /**
     * Leaves goodsInstId, source, subOrderId and type null until their setters are called.
     */
    public ServiceProgressBean(String serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * All five parameters are Strings, so passing them in the wrong order still compiles;
     * goodsInstId and subOrderId are strings here although RefundGoodsInfoListBean holds them as
     * ints.
     */
    public ServiceProgressBean(String serviceType, String goodsInstId, String source, String subOrderId, String type) {
        this.serviceType = serviceType;
        this.goodsInstId = goodsInstId;
        this.source = source;
        this.subOrderId = subOrderId;
        this.type = type;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getGoodsInstId() {
        return goodsInstId;
    }

    public String getSource() {
        return source;
    }

    public String getSubOrderId() {
        return subOrderId;
    }

    public String getType() {
        return type;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setGoodsInstId(String goodsInstId) {
        this.goodsInstId = goodsInstId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSubOrderId(String subOrderId) {
        this.subOrderId = subOrderId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
