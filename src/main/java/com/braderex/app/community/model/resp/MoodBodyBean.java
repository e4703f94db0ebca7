package com.braderex.app.community.model.resp;

import com.braderex.app.model.BaseBean;

/**
 * 心情正文的测试数据(assets 中的 test_mood_content)，按接口的外层读入；读入后不再使用其字段
 */
public class MoodBodyBean extends BaseBean {
}
