package com.braderex.app.lib.common.module.message.bean;

/**
 * Description: 通知详情条目
 */
public class ChatItemContent {
}
