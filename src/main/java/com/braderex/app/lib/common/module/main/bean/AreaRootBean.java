package com.braderex.app.lib.common.module.main.bean;

import java.io.Serializable;

/**
 * Description: 区域根bean
 */
public class AreaRootBean implements Serializable{
}
