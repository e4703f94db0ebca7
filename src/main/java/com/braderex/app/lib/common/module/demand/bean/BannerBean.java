package com.braderex.app.lib.common.module.demand.bean;

/**
 * <p>Description: 需求大厅banner<p>
 */
public class BannerBean {
}
