package com.braderex.app.lib.common.module.message.bean;

import java.io.Serializable;

/**
 * Description: 私信会话
 */
public class ChatBean implements Serializable {
}
