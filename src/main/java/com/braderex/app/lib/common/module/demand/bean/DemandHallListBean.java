package com.braderex.app.lib.common.module.demand.bean;

/**
 * <p>Description: 需求大厅列表<p>
 */
public class DemandHallListBean {
}
