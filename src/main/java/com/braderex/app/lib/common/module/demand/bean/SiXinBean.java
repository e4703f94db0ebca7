package com.braderex.app.lib.common.module.demand.bean;

/**
 * <p>Description: 未读私信<p>
 */
public class SiXinBean {
}
