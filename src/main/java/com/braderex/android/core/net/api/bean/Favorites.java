/*
 * Gson bean with public fields for one favorite product. isChecked is client-side selection state
 * and defaults to false when the JSON lacks it.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 收藏的商品；isChecked 只在收藏列表的编辑模式中使用
 */
public class Favorites implements Serializable {
    public int productId;
    public int typeId;
    public String productName;
    public String typeName;
    public String channel;
    public List<String> imageUrls;
    public double price;
    public boolean isChecked;
}
