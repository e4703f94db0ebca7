/*
 * Wraps a SplashDataBean as its data field, alongside whatever it inherits from BaseBean.
 */
package com.braderex.app.home.bean;

import com.braderex.app.model.BaseBean;

public class SplashBean extends BaseBean{
    private SplashDataBean data;

    public SplashDataBean getData() {
        return data;
    }

    public void setData(SplashDataBean data) {
        this.data = data;
    }
}
