package com.braderex.app.lib.common.module.main.bean;

/**
 * Description: 热门需求
 */
public class HotDemand {
}
