package com.braderex.app.home.event;

/**
 * 打开企业信息提交
 */

public class ToInfoEvent {
}
