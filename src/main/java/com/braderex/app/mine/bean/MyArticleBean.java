/*
 * Holds a list of ArtListEntity under data. It is marked Serializable, so writing it also requires
 * its list elements to be serializable.
 */
package com.braderex.app.mine.bean;

import com.braderex.app.community.model.entity.ArtListEntity;
import com.braderex.app.model.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

public class MyArticleBean extends BaseBean implements Serializable {
    private ArrayList<ArtListEntity> data;

    public ArrayList<ArtListEntity> getData() {
        return data;
    }

    public void setData(ArrayList<ArtListEntity> data) {
        this.data = data;
    }
}
