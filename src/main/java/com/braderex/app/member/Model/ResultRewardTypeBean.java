package com.braderex.app.member.Model;

import com.braderex.app.model.BaseBean;

import java.util.List;

/**
 * Answer of memberapi/classList: the classes a reward can be published under.
 */
public class ResultRewardTypeBean extends BaseBean {

    private List<TypeBean> data;

    public List<TypeBean> getData() {
        return data;
    }

    public void setData(List<TypeBean> data) {
        this.data = data;
    }
}
