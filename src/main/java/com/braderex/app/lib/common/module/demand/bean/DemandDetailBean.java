package com.braderex.app.lib.common.module.demand.bean;

/**
 * <p>Description: 需求详情<p>
 */
public class DemandDetailBean {
}
