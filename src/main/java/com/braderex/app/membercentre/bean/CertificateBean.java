/*
 * Wraps a certificate answer whose data reuses the shared certificate bean and adds one field.
 */
package com.braderex.app.membercentre.bean;

import com.braderex.app.model.BaseBean;

/**
 * 证书信息(个人中心证书入口)
 */
public class CertificateBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Inherits every certificate field; only IP_url is new here.
     */
    public static class DataBean extends com.braderex.app.lib.common.module.mine.bean.CertificateBean {
        /** 证书页地址 */
        private String IP_url;

        public String getIP_url() {
            return IP_url;
        }
    }
}
