package com.braderex.app.lib.common.module.demand.bean;

/**
 * <p>Description: 需求地区列表<p>
 */
public class CityListBean {
}
