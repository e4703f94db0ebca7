/*
 * Serializable redirect target carried in search results: a URL plus an integer type code.
 */
package com.braderex.app.lib.common.module.search.bean;

import java.io.Serializable;

public class ActionBean implements Serializable {

    private String httpsurl; //跳转url
    /**
     * Defaults to 0 when never set, which the listed codes read as the first kind.
     */
    private int type; //0方案、1推荐、2直播间、3 URL跳转

    public String getHttpsurl() {
        return httpsurl;
    }

    public void setHttpsurl(String httpsurl) {
        this.httpsurl = httpsurl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
