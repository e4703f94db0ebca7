package com.braderex.android.core.net.api.resp;

import com.braderex.android.core.net.api.bean.TrademarkSearchOther;

/**
 * 注册商标：必选、可选与其它类别
 */
public class TrademarkSearchOtherResp extends BaseResp<TrademarkSearchOther> {
}
