/*
 * Wraps a response's data payload as an InfoBanner alongside the inherited BaseBean fields.
 */
package com.braderex.app.demandcentre.bean;

import com.braderex.app.model.BaseBean;

public class BannerBean extends BaseBean {

    private InfoBanner data;

    public InfoBanner getData() {
        return data;
    }

    public void setData(InfoBanner data) {
        this.data = data;
    }

}
