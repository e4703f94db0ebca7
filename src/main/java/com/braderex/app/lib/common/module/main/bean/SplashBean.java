/*
 * Serializable wrapper around one data object, and serializing it requires SplashDataBean to be
 * serializable too.
 */
package com.braderex.app.lib.common.module.main.bean;

import java.io.Serializable;

public class SplashBean implements Serializable {
    private SplashDataBean data;

    public SplashDataBean getData() {
        return data;
    }

    public void setData(SplashDataBean data) {
        this.data = data;
    }
}
