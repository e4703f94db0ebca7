package com.braderex.android.core.net.api.resp;

import com.braderex.android.core.net.api.bean.Profile;

/**
 * 用户资料
 */
public class ProfileResp extends BaseResp<Profile> {
}
