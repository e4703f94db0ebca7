/*
 * Response wrapper whose nested DataBean carries a single id string, read as getData().getId();
 * both getters return null until filled.
 */
package com.braderex.app.im.bean;

import com.braderex.app.model.BaseBean;

/**
 * 七陌客服 id 接口的返回：data.id 是登录用户在客服系统里的 id
 */
public class IMBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;

        public String getId() {
            return id;
        }
    }
}
