/*
 * Holds ArtListEntity items under data, the same shape as MyArticleBean. Being Serializable, its
 * list elements must be serializable too.
 */
package com.braderex.app.mine.bean;

import com.braderex.app.community.model.entity.ArtListEntity;
import com.braderex.app.model.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

public class MyCommBean extends BaseBean implements Serializable {
    private ArrayList<ArtListEntity> data;

    public ArrayList<ArtListEntity> getData() {
        return data;
    }

    public void setData(ArrayList<ArtListEntity> data) {
        this.data = data;
    }
}
