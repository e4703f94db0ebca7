/*
 * One merchant order read through getters only: creation time, status, channel, serial number,
 * subtotal and type id are strings, pks is a list of strings and products a list of Product.
 * Because pay_status and typeId are text rather than numbers, comparing them with int codes such
 * as those in LianruiOrderStatus needs parsing first.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;
import java.util.List;

public class MerchantOrder implements Serializable {

    private String create_time; //建立时间
    private String payStatusName;
    private String channel;
    private String order_sn;
    private String pay_status;
    private String subtotalPrice;
    private List<String> pks;
    private String typeId;
    private List<Product> products;



    public String getChannel() {
        return channel;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getPayStatusName() {
        return payStatusName;
    }

    public String getPay_status() {
        return pay_status;
    }

    public List<String> getPks() {
        return pks;
    }

    public List<Product> getProducts() {
        return products;
    }

    public String getSubtotalPrice() {
        return subtotalPrice;
    }

    public String getTypeId() {
        return typeId;
    }
}
