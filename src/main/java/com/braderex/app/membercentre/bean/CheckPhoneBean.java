package com.braderex.app.membercentre.bean;

import com.braderex.app.model.BaseBean;

/**
 * 手机号验证状态
 */
public class CheckPhoneBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /** flag (the same data as the module bean) */
    public static class DataBean extends com.braderex.app.lib.common.module.content.bean.CheckPhoneBean {
    }
}
