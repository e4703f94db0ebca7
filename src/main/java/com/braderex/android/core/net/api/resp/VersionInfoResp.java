package com.braderex.android.core.net.api.resp;

import com.braderex.app.lib.common.module.main.bean.VersionInfo;

import java.io.Serializable;

/**
 * <p/>
 * 描述： 获取最新版本
 */
public class VersionInfoResp extends BaseResp<VersionInfo> implements Serializable {
}
