package com.braderex.app.lib.common.module.demand.bean;

/**
 * <p>Description: 需求一级类目<p>
 */
public class DemandCategoryBean {
}
