/*
 * One shop home module: a type code plus tag, image and image-text lists, to be read according to
 * the type.
 */
package com.braderex.app.lib.common.module.mall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺首页模块
 * type: "2" "3" "7" 商品, "4" 图文, "6" 图片
 */
public class MoudlelistBean implements Serializable {

    /**
     * Held as text, so compare it with equals against strings such as "4", not as a number.
     */
    private String type;
    private List<TaglistBean> taglist;
    private List<AdlistBean> adlist;
    private List<ReslistBean> reslist;

    public String getType() {
        return type;
    }

    public List<TaglistBean> getTaglist() {
        return taglist;
    }

    public List<AdlistBean> getAdlist() {
        return adlist;
    }

    public List<ReslistBean> getReslist() {
        return reslist;
    }
}
