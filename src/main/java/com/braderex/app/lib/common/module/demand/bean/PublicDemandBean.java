package com.braderex.app.lib.common.module.demand.bean;

import java.io.Serializable;

/**
 * <p>Description: 发布需求的返回结果<p>
 */
public class PublicDemandBean implements Serializable {
}
