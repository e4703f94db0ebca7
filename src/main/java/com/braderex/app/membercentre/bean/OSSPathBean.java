package com.braderex.app.membercentre.bean;

import com.braderex.app.model.BaseBean;

/**
 * OSS 上传地址(upload/applyForOSSUpload)
 */
public class OSSPathBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /** reqUrl, fileIds (the same data as the module bean) */
    public static class DataBean extends com.braderex.app.lib.common.module.mine.bean.OSSPathBean {
    }
}
