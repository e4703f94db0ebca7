package com.braderex.app.lib.common.module.main.bean;

import java.io.Serializable;

/**
 * Description: 闪屏页数据（SplashBean.data）
 */
public class SplashDataBean implements Serializable {
}
