/*
 * Describes one service category node with a selection flag, name, id and child categories. It can
 * be passed between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must handle activit, categoryName and gId in the same order. childList is not written to the
 * parcel, so a copy rebuilt from a Parcel has a null childList.
 */
package com.braderex.app.search.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 服务分类二级 Bean
 */
public class SearchScreenCategoryTwoBean implements Parcelable {

    private int activit;//是否选中
    private String categoryName;//分类名字
    private String gId;//分类Id
    private ArrayList<SearchScreenCategoryTwoBean> childList;//子分类


    /**
     * Android calls CREATOR to rebuild instances. newArray only allocates, so every slot starts
     * null.
     */
    public static final Creator<SearchScreenCategoryTwoBean> CREATOR = new Creator<SearchScreenCategoryTwoBean>() {
        @Override
        public SearchScreenCategoryTwoBean createFromParcel(Parcel in) {
            return new SearchScreenCategoryTwoBean(in);
        }
        @Override
        public SearchScreenCategoryTwoBean[] newArray(int size) {
            return new SearchScreenCategoryTwoBean[size];
        }
    };

    /**
     * Reads in the exact order writeToParcel writes: an int, then the name, then the id. A field
     * added to one side must be added to the other at the same position, or later reads take the
     * wrong values.
     */
    public SearchScreenCategoryTwoBean(Parcel in) {
        activit=in.readInt();
        categoryName=in.readString();
        gId =in.readString();
    }
    /**
     * Leaves every field null or 0.
     */
    public SearchScreenCategoryTwoBean() {

    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.activit);
        dest.writeString(this.categoryName);
        dest.writeString(this.gId);
    }
    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }




    public int getActivit() {
        return activit;
    }

    public void setActivit(int activit) {
        this.activit = activit;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public ArrayList<SearchScreenCategoryTwoBean> getChildList() {
        return childList;
    }

    public void setChildList(ArrayList<SearchScreenCategoryTwoBean> childList) {
        this.childList = childList;
    }

    public String getgId() {
        return gId;
    }

    public void setgId(String gId) {
        this.gId = gId;
    }

}
