package com.braderex.app.lib.common.module.demand.bean;

/**
 * <p>Description: 我的收藏列表<p>
 */
public class MyCollectionBean {
}
