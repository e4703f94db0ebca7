/*
 * Paged trademark listing: the total count, page number, page count and the products on the page,
 * plus two class maps, a price, typeid and productId. All fields are private with getters only, so
 * they are filled only from outside this class.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class TrademarkList implements Serializable {

    private int total;
    /**
     * The values are typed Object, so callers must cast each one. trademarkClass, by contrast,
     * maps strings to strings.
     */
    private HashMap<String, Object> intCls;
    private int pageNo;
    private int totalPage;
    private List<Product> products;
    private double price;
    private HashMap<String, String> trademarkClass;
    private int typeid;
    private int productId;

    public int getTotal() {
        return total;
    }

    public HashMap<String, Object> getIntCls() {
        return intCls;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<Product> getProducts() {
        return products;
    }

    public double getPrice() {
        return price;
    }

    public HashMap<String, String> getTrademarkClass() {
        return trademarkClass;
    }

    public int getTypeid() {
        return typeid;
    }

    public int getProductId() {
        return productId;
    }
}
