package com.braderex.app.home.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "tb_class_level_1")
public class ClassLevel1Bean {

    //自增长主键
    @DatabaseField(generatedId = true)
    private int id;
    //字段
    @DatabaseField(columnName = "gcId")
    private int gcId;
    //字段
    @DatabaseField(columnName = "gcName")
    private String gcName;


    public int getGcId() {
        return gcId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setGcId(int gcId) {
        this.gcId = gcId;
    }

    public String getGcName() {
        return gcName;
    }

    public void setGcName(String gcName) {
        this.gcName = gcName;
    }

    /**
     * ORMLite needs this no-argument constructor to build objects from rows it reads.
     */
    public ClassLevel1Bean() {
    }


    /**
     * The id argument goes into gcId, not into the generated key id. That key stays 0 until
     * ORMLite assigns it on insert.
     */
    public ClassLevel1Bean(int id, String name) {
        this.gcId = id;
        this.gcName = name;
    }

    @Override
    public String toString() {
        return "ClassLevel1Bean{" +
                "gcId=" + gcId +
                ", gcName='" + gcName + '\'' +
                '}';
    }
}
