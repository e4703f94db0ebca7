/*
 * Plain mutable holder for one AddressBean.DataBean; getDataBean returns null until setDataBean
 * assigns one.
 */
package com.braderex.app.servicemall.event;

import com.braderex.app.mine.bean.AddressBean;

public class ChooseAddressEvent {

    private AddressBean.DataBean dataBean;

    public AddressBean.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(AddressBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }
}
