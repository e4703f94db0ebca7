/*
 * Holds the server time as a boxed Long in data; unboxing it while it is null throws
 * NullPointerException.
 */
package com.braderex.app.community.model.resp;

import com.braderex.app.model.BaseBean;

/**
 * 服务器时间 (openapi/V1/infoapi/getDate)：data 为毫秒时间戳
 */
public class ServerDateBean extends BaseBean {
    public Long data;
}
