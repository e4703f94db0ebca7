/*
 * Holds one encyclopedia list row: id, title, image, brief, creation time and view time, plus
 * collect and like flags kept as ints but read and written as booleans. imageUrl is normalised on
 * read with the CDN prefix, and the prefixed value is stored back.
 */
package com.braderex.app.community.model.entity;

import com.braderex.app.model.ActionBean;
import com.braderex.kdlibrary.utils.EmptyUtils;

import java.io.Serializable;

public class EncyclopediasListEntity implements Serializable {
    private ActionBean action;

    private String baikeId;
    private String title;
    private String imageUrl;
    private String brief;
    private long   createTime;
    /**
     * Explicit 0 matches the int default; it stays 0 until setArtType is called.
     */
    private int    artType = 0;

    private String viewTime;
    //收藏标识
    private int    collect;
    //点赞标识
    private int    like;

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getViewTime() {
        return viewTime;
    }

    public void setViewTime(String viewTime) {
        this.viewTime = viewTime;
    }

    /**
     * True only when the stored flag is exactly 1.
     */
    public boolean getLike() {
        return like == 1;
    }

    /**
     * Stores 1 or 0, so getLike round-trips what was set.
     */
    public void setLike(boolean like) {
        if(like){
            this.like = 1;
        }else{
            this.like = 0;
        }
    }

    public boolean getCollect() {
        return collect == 1;
    }

    /**
     * Same 1 or 0 encoding as setLike, read back by getCollect.
     */
    public void setCollect(boolean collect) {
        if(collect){
            this.collect = 1;
        }else{
            this.collect = 0;
        }
    }

    public int getArtType() {
        return artType;
    }

    public void setArtType(int artType) {
        this.artType = artType;
    }

    public String getBaikeId() {
        return baikeId;
    }

    public void setBaikeId(String baikeId) {
        this.baikeId = baikeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        // A non-empty path not starting with "http" gets the CDN base and is saved, so repeat
        // calls return the same string without a second prefix.
        if (!EmptyUtils.isEmpty(imageUrl) && !imageUrl.startsWith("http")) {
            imageUrl = "https://img.cdn.example/" + imageUrl;
        }
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public ActionBean getAction() {
        return action;
    }

    public void setAction(ActionBean action) {
        this.action = action;
    }
}
