package com.braderex.android.core.net.api.resp;

import com.braderex.android.core.net.api.bean.DataBean;

/**
 * <p/>
 * 描述： startuPLogo
 */
public class WelcomeResp extends BaseResp<DataBean> {

}
