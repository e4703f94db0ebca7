/*
 * Version check response whose getData returns the VersionInfo payload held in the private data
 * field.
 */
package com.braderex.app.home.bean;

import com.braderex.app.lib.common.module.main.bean.VersionInfo;
import com.braderex.app.model.BaseBean;

/**
 * 版本检查(v1/checkVersion)
 */
public class VersionInfoBean extends BaseBean {

    private VersionInfo data;

    public VersionInfo getData() {
        return data;
    }
}
