/*
 * Wraps a NewHomeInformationBean as its data field, alongside whatever it inherits from BaseBean.
 */
package com.braderex.app.home.bean;

import com.braderex.app.model.BaseBean;

public class NewHomeBean extends BaseBean{
    private NewHomeInformationBean data;

    public NewHomeInformationBean getData() {
        return data;
    }

    public void setData(NewHomeInformationBean data) {
        this.data = data;
    }
}
