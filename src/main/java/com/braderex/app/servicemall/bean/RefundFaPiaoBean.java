package com.braderex.app.servicemall.bean;

import com.braderex.app.model.BaseBean;
import java.io.Serializable;

/**
 * Reply of the invoice information of an order on the legacy path; passed on to the invoice screens.
 */
public class RefundFaPiaoBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends com.braderex.app.lib.common.module.mine.bean.RefundFaPiaoBean {
    }
}
