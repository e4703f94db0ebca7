package com.braderex.app.lib.common.module.message.bean;

/**
 * Description: 通知列表条目
 */
public class MessageBean {
}
