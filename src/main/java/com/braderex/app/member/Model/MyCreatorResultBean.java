/*
 * Response bean whose data field is a list of SuperTypeBean items; the list is null until set.
 */
package com.braderex.app.member.Model;

import com.braderex.app.model.BaseBean;

import java.util.List;

public class MyCreatorResultBean extends BaseBean {

    private List<SuperTypeBean> data;

    public List<SuperTypeBean> getData() {
        return data;
    }

    public void setData(List<SuperTypeBean> data) {
        this.data = data;

    }
}
