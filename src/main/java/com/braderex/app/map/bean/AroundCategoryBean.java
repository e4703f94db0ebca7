package com.braderex.app.map.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 地图周边分类 (aroundCategaory of openapi/V1/lbs/categorySetting): its text and icon path, kept in
 * the local database by MapPerDao for the periphery screen.
 */
@DatabaseTable(tableName = "tb_map_periphery")
public class AroundCategoryBean implements Serializable {

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = "text")
    private String text;
    @DatabaseField(columnName = "imgUrl")
    private String imgUrl;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
