package com.braderex.app.servicemall.bean;

import com.braderex.app.model.BaseBean;

/**
 * Reply of the collected shops list on the legacy path: a page of shops in data.
 */
public class StoreCollectBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends com.braderex.app.lib.common.module.mine.bean.StoreCollectBean {
    }
}
