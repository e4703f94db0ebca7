package com.braderex.app.lib.common.module.message.bean;

/**
 * Description: 系统消息
 */
public class SysMsg {
}
