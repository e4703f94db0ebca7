/*
 * Maps an item to its view type, and a type to its layout.
 */
package com.braderex.app.servicemall.adapter;

/**
 * 多样式支持接口
 */
public interface MulitItemTypeSupport<T> {

    int getLayoutID(int itemType);

    int getItemViewType(int position, T t);
}
