package com.braderex.app.lib.common.module.main.bean;

/**
 * Description: 热门资讯
 */
public class HotInformation {
}
