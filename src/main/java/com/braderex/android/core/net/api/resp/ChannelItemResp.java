package com.braderex.android.core.net.api.resp;

import com.braderex.android.core.net.api.bean.ChannelItemBean;

/**
 * 频道页配置(按pageCode)
 */
public class ChannelItemResp extends BaseResp<ChannelItemBean> {
}
