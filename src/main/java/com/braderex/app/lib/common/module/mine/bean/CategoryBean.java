/*
 * Models one category node that nests child nodes of the same type, forming a tree through
 * subFrontCategorys, and carries a selection flag alongside the parsed fields. Values are stored
 * and returned without checks.
 */
package com.braderex.app.lib.common.module.mine.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CategoryBean implements Serializable{
    /**
     * catLevel : 1
     * cid : 1710
     * code : B
     * mapCids : null
     * name : 一二级
     * parentCid : 1710
     * pathIds : null
     * subFrontCategorys : []
     */

    private int catLevel;
    private int cid;
    @SerializedName("code")
    private String codeX;
    private String mapCids;
    private String name;
    private int parentCid;
    private String pathIds;
    /**
     * isSelect is absent from the sample and starts false; because it is not transient, a node's
     * selection is kept when the node is serialized.
     */
    private boolean isSelect;

    /**
     * Each child can hold its own list, so walking the whole tree needs recursion; the list is
     * null when never set, while the sample shows an empty array for a leaf.
     */
    private List<CategoryBean> subFrontCategorys;

    public boolean isSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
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

    public String getCodeX() {
        return codeX;
    }

    public void setCodeX(String codeX) {
        this.codeX = codeX;
    }

    public String getMapCids() {
        return mapCids;
    }

    public void setMapCids(String mapCids) {
        this.mapCids = mapCids;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getParentCid() {
        return parentCid;
    }

    public void setParentCid(int parentCid) {
        this.parentCid = parentCid;
    }

    public String getPathIds() {
        return pathIds;
    }

    public void setPathIds(String pathIds) {
        this.pathIds = pathIds;
    }

    public List<CategoryBean> getSubFrontCategorys() {
        return subFrontCategorys;
    }

    public void setSubFrontCategorys(List<CategoryBean> subFrontCategorys) {
        this.subFrontCategorys = subFrontCategorys;
    }
}
