/*
 * Holds one encyclopedia result item with its action, id, text, status and flags. The like and
 * collect flags are stored as ints and exposed as booleans. getImageUrl completes a relative image
 * path with a fixed image host before returning it.
 */
package com.braderex.app.search.bean;

import com.braderex.app.model.ActionBean;
import com.braderex.kdlibrary.utils.EmptyUtils;

/*
 * 百科Bean
 */
public class SearchResultEncyTwoBean  {

    private ActionBean action;
    private String baikeId;//百科id
    private String brief;//内容简介
    private int collect;//是否已收藏
    private long createTime;//内容创建时间
    private String imageUrl;//封面图片地址
    private int like;//是否已点赞

    private int status;//百科待审核或已发布
    private String title;//标题
    /**
     * Defaults to 0 unless set.
     */
    private int artType = 0;

    private String viewTime;//浏览时间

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
     * True only for exactly 1. Any other stored value, such as 2 or -1, reads as false.
     */
    public boolean getLike() {
        return like==1;
    }

    /**
     * Writes only 1 or 0, so setLike followed by getLike returns the same boolean.
     */
    public void setLike(boolean isLike) {
        if(isLike)
            like=1;
        else
            like=0;
    }

    /**
     * Same rule as getLike: only a stored 1 reads as true.
     */
    public boolean getCollect() {
        return collect==1;
    }

    public void setCollect(boolean isCollect) {
        if(isCollect)
            collect=1;
        else
            collect=0;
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
        // relative paths are resolved against the image host
        if(!EmptyUtils.isEmpty(imageUrl)&&!imageUrl.startsWith("http")) {
            // Rewrites the field itself, so the next call sees the full URL. Because it then
            // starts with "http", the prefix is added at most once. For example, "img/a.jpg"
            // becomes the host prefix followed by "img/a.jpg". Null or empty values come back
            // unchanged.
            imageUrl = "http://images.example/"+imageUrl;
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
