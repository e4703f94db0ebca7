/*
 * Carries a shop home image module as a list of PicListBean, each wrapping one image path; both
 * types are Serializable, though serializing also needs the held List instance to be serializable.
 */
package com.braderex.app.lib.common.module.mall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺首页图片模块
 */
public class AdlistBean implements Serializable {

    private List<PicListBean> adlist;

    public List<PicListBean> getAdlist() {
        return adlist;
    }

    public static class PicListBean implements Serializable {
        //图片地址
        private String imgpath;

        public String getImgpath() {
            return imgpath;
        }
    }
}
