package com.braderex.app.community.model.entity;

import java.io.Serializable;

/**
 * 个人心情页 (MoodIndexBean) 中的一条心情文章；调用处只按列表读入，不取字段
 */
public class MoodArtEntity implements Serializable {
}
