package com.braderex.android.core.net.api.resp;

import com.braderex.android.core.net.api.bean.Transferee;

/**
 * 新建的受让人
 */
public class CreateTransfereeResp extends BaseResp<Transferee> {
}
