/*
 * Holds the current user's like and collect state for an item, plus the creator's name; each flag
 * is stored as an int and read back as a boolean.
 */
package com.braderex.app.lib.common.module.content.bean;

public class UserOperationBean {

    private int like;  //点赞

    /**
     * Only 1 counts as liked; 0, the default, or any other value reads as false.
     */
    public boolean getLike() {
       return like == 1;
    }

    public void setLike(boolean like) {
        this.like = like? 1:0;
    }

    private int collect;  //收藏

    public boolean getCollect() {
        return collect == 1;
    }

    public void setCollect(boolean collect) {
        this.collect = collect? 1:0;
    }

    private String createName;//创建者名字

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }
}
