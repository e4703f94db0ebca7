package com.braderex.app.lib.common.module.demand.bean;

/**
 * <p>Description: 我发布的需求列表<p>
 */
public class MyReleaseBean {
}
