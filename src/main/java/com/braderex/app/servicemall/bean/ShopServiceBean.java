package com.braderex.app.servicemall.bean;

import com.braderex.app.model.BaseBean;
import java.io.Serializable;

/**
 * Reply of the goodsapi service details (getDesign, getBrandRegister) on the legacy path.
 */
public class ShopServiceBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends com.braderex.app.lib.common.module.mine.bean.ShopServiceBean {
    }
}
