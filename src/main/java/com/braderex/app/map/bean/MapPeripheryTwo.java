/*
 * Serializable recommendation module holding a name, an icon path and its goods. It has no
 * setters, so its values stay as they were filled in from outside.
 */
package com.braderex.app.map.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 周边推荐模块：模块名、图标和模块下的商品
 */
public class MapPeripheryTwo implements Serializable {
    private String modName;
    private String imgUrl;
    /**
     * The goods class is Serializable too, so a whole module can be put in a bundle or intent.
     */
    private ArrayList<MapPeripheryGoods> conList;

    public String getModName() {
        return modName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public ArrayList<MapPeripheryGoods> getConList() {
        return conList;
    }

    /**
     * 推荐的商品：编号与名称
     */
    public static class MapPeripheryGoods implements Serializable {
        private String conId;
        private String conName;

        public String getConId() {
            return conId;
        }

        public String getConName() {
            return conName;
        }
    }
}
