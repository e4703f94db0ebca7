/*
 * Share payload for one product: title, description, image and share URL, with the product and
 * type ids carried as strings.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;

/**
 * 商品分享信息
 */
public class ProductShareInfo implements Serializable {

    public String title;

    public String description;

    public String imageUrl;

    public String shareUrl;

    public String productId;

    public String typeId;

}
