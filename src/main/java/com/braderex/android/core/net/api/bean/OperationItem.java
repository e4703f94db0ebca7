/*
 * Bean describing one cart or order operation. Callers build it with setters and it is serialized
 * to JSON; only typeId can be read back. Unset int fields go out as 0, and unset object fields are
 * left out by Gson's default null handling.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 购物车/下单的一条操作：商品、选项、数量、是否选中和加入方式；以 json 数组发送(CartReq.operations)
 */
public class OperationItem implements Serializable {
    private int productId;
    private HashMap<String, String> options;
    private String cartItemId;
    private int typeId;
    private int isSelected;
    private int addType;
    /**
     * qty is a String, so it is sent as a JSON string rather than a number.
     */
    private String qty;

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setOptions(HashMap<String, String> options) {
        this.options = options;
    }

    public void setCartItemId(String cartItemId) {
        this.cartItemId = cartItemId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public void setAddType(int addType) {
        this.addType = addType;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }
}
