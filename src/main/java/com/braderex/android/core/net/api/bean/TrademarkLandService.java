package com.braderex.android.core.net.api.bean;

/**
 * 商标注册和查询
 */
public class TrademarkLandService extends ImageLink {
}
