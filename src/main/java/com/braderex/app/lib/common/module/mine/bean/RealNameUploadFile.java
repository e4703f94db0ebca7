/*
 * Holds a single imgurl string, exposed read-only with no setter.
 */
package com.braderex.app.lib.common.module.mine.bean;

public class RealNameUploadFile {
    private String imgurl;

    public String getImgurl() {
        return imgurl;
    }
}
