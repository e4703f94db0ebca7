/*
 * ORMLite entity for tb_class_level_2, a second-level category. Its gcId column holds the gcId of
 * its ClassLevel1Bean parent, and gcId2 is its own category id. ClassLevel3Bean rows refer to this
 * category through that gcId2 value. The parent link is a plain int column, so matching parents
 * and children is done by comparing values.
 */
package com.braderex.app.home.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 类别列表二级
 */
@DatabaseTable(tableName = "tb_class_level_2")
public class ClassLevel2Bean {
    //自增长主键
    @DatabaseField(generatedId = true)
    private int id;
    //字段
    @DatabaseField(columnName = "gcId2")
    private int gcId2;
    //字段
    @DatabaseField(columnName = "gcName2")
    private String gcName2;
    //被外键关联的 id
    @DatabaseField(columnName = "gcId")
    private int gcId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGcId2() {
        return gcId2;
    }

    public void setGcId2(int gcId2) {
        this.gcId2 = gcId2;
    }

    public String getGcName2() {
        return gcName2;
    }

    public void setGcName2(String gcName2) {
        this.gcName2 = gcName2;
    }

    public int getGcId() {
        return gcId;
    }

    public void setGcId(int gcId) {
        this.gcId = gcId;
    }


    public ClassLevel2Bean() {
    }


    /**
     * id fills gcId2 and parentId fills gcId. For example, (12, name, 3) makes a child of the
     * level-1 category whose gcId is 3. The generated id is left for ORMLite to assign.
     */
    public ClassLevel2Bean(int id, String name, int parentId) {
        this.gcId2 = id;
        this.gcName2 = name;
        this.gcId = parentId;
    }

    @Override
    public String toString() {
        return "ClassLevel2Bean{" +
                "gcId2=" + gcId2 +
                ", gcName2='" + gcName2 + '\'' +
                ", gcId=" + gcId +
                '}';
    }
}
