/*
 * Plain holder for cart item fields, with no constructor or accessors.
 */
package com.braderex.app.act.utils;

public class CreateJson {
    private int addType;
    private String cartItemId;
    private int goodType;
    private int isSelected;
    private String options;
    private int productId;
    private String qty;
}
