package com.braderex.app.membercentre.bean;

import com.braderex.app.model.BaseBean;

/**
 * STS 临时凭证(upload/applyForOSSCredentials)
 */
public class OSSTokenBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /** accessKeyId, accessKeySecret, securityToken, expiration (the same data as the module bean) */
    public static class DataBean extends com.braderex.app.lib.common.module.mine.bean.OSSTokenBean {
    }
}
