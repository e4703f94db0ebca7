/*
 * Holds a list of EncyclopediasListEntity under data. It is marked Serializable, so writing it
 * also requires each list element to be serializable.
 */
package com.braderex.app.mine.bean;

import com.braderex.app.community.model.entity.EncyclopediasListEntity;
import com.braderex.app.model.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

public class MyBaikeBean extends BaseBean implements Serializable {
    private ArrayList<EncyclopediasListEntity> data;

    public ArrayList<EncyclopediasListEntity> getData() {
        return data;
    }

    public void setData(ArrayList<EncyclopediasListEntity> data) {
        this.data = data;
    }
}
