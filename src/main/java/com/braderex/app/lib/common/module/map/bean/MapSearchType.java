package com.braderex.app.lib.common.module.map.bean;

import java.io.Serializable;

/**
 * Description: 地图搜索分类（导航配置）
 * logo 1 puts the type in the icon row, others in the text row; hot 1 shows the hot flag.
 * code is the trade type sent with the search.
 */
public class MapSearchType implements Serializable {

    private String navName;
    private String code;
    private String imgUrl;
    private int logo;
    private int hot;

    public String getNavName() {
        return navName;
    }

    public String getCode() {
        return code;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getLogo() {
        return logo;
    }

    public int getHot() {
        return hot;
    }
}
