/*
 * Node of the category tree returned by the category search. Each node carries its own ids, code,
 * name and level and nests its children in subFrontCategorys.
 */
package com.braderex.app.lib.common.module.search.bean;

import java.util.List;

public class SearchCategoryBean {

    private int catLevel;
    private int cid;
    private String code;
    private String mapCids;//同一集合
    private String name;
    /**
     * parentCid and pathIds point upward while subFrontCategorys points downward; nothing here
     * keeps the two in step.
     */
    private int parentCid;
    private String pathIds;
    /**
     * Null when no children were set, so code walking the tree should check before iterating.
     * Nesting can go to any depth the response gives, so walks must recurse.
     */
    private List<SearchCategoryBean> subFrontCategorys;


    /**
     * Held apart from name; no accessor here derives one from the other.
     */
    private String categoryNameTemp;

    public String getCategoryNameTemp() {
        return categoryNameTemp;
    }

    public void setCategoryNameTemp(String categoryNameTemp) {
        this.categoryNameTemp = categoryNameTemp;
    }

    public int getCatLevel() {
        return catLevel;
    }

    public void setCatLevel(int catLevel) {
        this.catLevel = catLevel;
    }



    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPathIds() {
        return pathIds;
    }

    public void setPathIds(String pathIds) {
        this.pathIds = pathIds;
    }

    public String getMapCids() {
        return mapCids;
    }

    public void setMapCids(String mapCids) {
        this.mapCids = mapCids;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getParentCid() {
        return parentCid;
    }

    public void setParentCid(int parentCid) {
        this.parentCid = parentCid;
    }

    public List<SearchCategoryBean> getSubFrontCategorys() {
        return subFrontCategorys;
    }

    public void setSubFrontCategorys(List<SearchCategoryBean> subFrontCategorys) {
        this.subFrontCategorys = subFrontCategorys;
    }
}
