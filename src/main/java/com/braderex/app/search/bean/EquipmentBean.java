package com.braderex.app.search.bean;

/**
 * 设备
 */
public class EquipmentBean extends SearchBaseBean {
}
