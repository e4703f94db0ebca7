package com.braderex.app.mall.event;

/**
 * 合同主体信息已修改的通知（无字段），确认订单页收到后重新加载订单。
 */
public class ModifyContractEvent {
}
