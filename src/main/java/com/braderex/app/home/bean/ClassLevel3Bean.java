/*
 * ORMLite entity for tb_class_level_3, the third category level. Each row has its own gcId3, a
 * name, a picture string, and the gcId2 of its ClassLevel2Bean parent. The parent link is a plain
 * int column rather than an ORMLite foreign field. Finding a level-2 category's children therefore
 * means querying this table on gcId2 for the parent's value.
 */
package com.braderex.app.home.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 类别列表三级
 */
@DatabaseTable(tableName = "tb_class_level_3")
public class ClassLevel3Bean {

    //自增长主键
    @DatabaseField(generatedId = true)
    private int id;
    //字段
    @DatabaseField(columnName = "gcId3")
    private int gcId3;
    //字段
    @DatabaseField(columnName = "gcName3")
    private String gcName3;
    //字段
    @DatabaseField(columnName = "gcPic3")
    private String gcPic3;
    //被外键关联的 id
    @DatabaseField(columnName = "gcId2")
    private int gcId2;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGcId3() {
        return gcId3;
    }

    public void setGcId3(int gcId3) {
        this.gcId3 = gcId3;
    }

    public String getGcName3() {
        return gcName3;
    }

    public void setGcName3(String gcName3) {
        this.gcName3 = gcName3;
    }

    public String getGcPic3() {
        return gcPic3;
    }

    public void setGcPic3(String gcPic3) {
        this.gcPic3 = gcPic3;
    }

    public int getGcId2() {
        return gcId2;
    }

    public void setGcId2(int gcId2) {
        this.gcId2 = gcId2;
    }


    public ClassLevel3Bean() {
    }


    public ClassLevel3Bean(int id, String name, String imageUrl, int parentId) {
        this.gcId3 = id;
        this.gcName3 = name;
        this.gcPic3 = imageUrl;
        this.gcId2 = parentId;
    }

    @Override
    public String toString() {
        return "ClassLevel3Bean{" +
                "gcId3=" + gcId3 +
                ", gcName3='" + gcName3 + '\'' +
                ", gcPic3='" + gcPic3 + '\'' +
                ", gcId2=" + gcId2 +
                '}';
    }
}
