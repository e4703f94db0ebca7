package com.braderex.app.lib.common.module.demand.bean;

/**
 * <p>Description: 商家推荐列表<p>
 */
public class ShopRecommendBean {
}
