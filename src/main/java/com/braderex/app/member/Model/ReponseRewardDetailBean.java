/*
 * Response bean carrying a single OfferRewardBean as its data payload, alongside whatever fields
 * BaseBean declares.
 */
package com.braderex.app.member.Model;

import com.braderex.app.model.BaseBean;
import com.braderex.app.model.OfferRewardBean;

public class ReponseRewardDetailBean extends BaseBean {

    private OfferRewardBean data;

    public OfferRewardBean getData() {
        return data;
    }

    public void setData(OfferRewardBean data) {
        this.data = data;

    }
}
