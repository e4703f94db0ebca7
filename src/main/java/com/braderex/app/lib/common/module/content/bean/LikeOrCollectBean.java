/*
 * Holds the like state returned by a like action as an int and exposes it as a boolean, where only
 * 1 means liked.
 */
package com.braderex.app.lib.common.module.content.bean;

/**
 * <p>Description: 点赞或者收藏<p>
 */
public class LikeOrCollectBean {

    private int like;

    public boolean getLike() {
        return like == 1;
    }

    public void setLike(boolean like) {
        this.like = like? 1:0;
    }

    /**
     * Returns the stored int unchanged, for example 1 after setLike(true).
     */
    public int getLikeNum(){
        return like;
    }

}
