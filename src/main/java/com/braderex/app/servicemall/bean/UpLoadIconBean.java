package com.braderex.app.servicemall.bean;

import com.braderex.app.model.BaseBean;

/**
 * Reply of openapi/V1/upload/uploadImg: the address of the uploaded picture.
 */
public class UpLoadIconBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String httpimgUrl;

        public String getHttpimgUrl() {
            return httpimgUrl;
        }
    }
}
