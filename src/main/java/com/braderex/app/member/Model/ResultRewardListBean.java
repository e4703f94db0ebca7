package com.braderex.app.member.Model;

import com.braderex.app.model.BaseBean;
import com.braderex.app.model.OfferRewardBean;

import java.util.List;

/**
 * Answer of memberapi/rewardList (pageNo, pageSize): one page of rewards, newest first.
 */
public class ResultRewardListBean extends BaseBean {

    private List<OfferRewardBean> data;

    public List<OfferRewardBean> getData() {
        return data;
    }

    public void setData(List<OfferRewardBean> data) {
        this.data = data;
    }
}
