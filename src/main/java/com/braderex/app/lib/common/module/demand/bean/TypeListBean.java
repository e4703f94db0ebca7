package com.braderex.app.lib.common.module.demand.bean;

/**
 * <p>Description: 需求类目及子类目<p>
 */
public class TypeListBean {
}
