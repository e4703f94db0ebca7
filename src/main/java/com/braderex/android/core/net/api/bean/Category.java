/*
 * A recursive category node: subCategories and lrServiceGoods are both lists of Category, so a
 * tree of any depth can be built, and action holds a redirect target.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;
import java.util.List;

public class Category implements Serializable {

    public String name;

    public String searchKey;

    public String searchValue;

    public String tagName;

    public String imgUrl;

    public String categoryName;

    public List<Category> subCategories;

    public List<Category> lrServiceGoods;

    public String imageUrl;

    public RedirectAction action;

}
