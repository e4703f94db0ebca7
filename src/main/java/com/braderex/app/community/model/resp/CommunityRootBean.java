/*
 * Wraps a response whose data is an ArrayList of ArtListEntity, on top of BaseBean; data stays
 * null until setData runs.
 */
package com.braderex.app.community.model.resp;

import com.braderex.app.community.model.entity.ArtListEntity;
import com.braderex.app.model.BaseBean;

import java.util.ArrayList;

public class CommunityRootBean extends BaseBean {

    private ArrayList<ArtListEntity> data;

    public ArrayList<ArtListEntity> getData() {
        return data;
    }

    public void setData(ArrayList<ArtListEntity> data) {
        this.data = data;
    }
}
