package com.braderex.app.map.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 地图周边经营类型 (openapi/V1/mapNavCfg/list), kept in the local database by MapTypeDaoTwo.
 * hot = 1 marks a hot type; logo = 1 a type shown with its picture.
 */
@DatabaseTable(tableName = "tb_map_type_two")
public class MapTypeTwo implements Serializable {

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = "navName")
    private String navName;
    @DatabaseField(columnName = "imgUrl")
    private String imgUrl;
    @DatabaseField(columnName = "hot")
    private int hot;
    @DatabaseField(columnName = "logo")
    private int logo;
    @DatabaseField(columnName = "code")
    private String code;

    public String getNavName() {
        return navName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getHot() {
        return hot;
    }

    public int getLogo() {
        return logo;
    }

    public String getCode() {
        return code;
    }
}
