package com.braderex.app.lib.common.module.im.bean;

/**
 * Description: 七陌客服id接口的返回数据
 */
public class IMBean {
}
