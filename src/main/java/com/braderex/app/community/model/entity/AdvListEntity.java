package com.braderex.app.community.model.entity;

import java.io.Serializable;

/**
 * 资讯列表中随机插入的广告
 */
public class AdvListEntity implements Serializable {
}
