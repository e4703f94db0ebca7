/*
 * Event carrying one flag, set in the constructor, that gives listeners the shop's new favourite
 * state.
 */
package com.braderex.app.mall.event;

/**
 * 店铺收藏状态变化：收藏或取消收藏成功后发出，店铺页和商品详情页据此刷新"收藏"按钮。
 */
public class CollectionEvent {
    /** true：店铺已收藏 */
    public boolean collectMallStatus;

    public CollectionEvent(boolean collectMallStatus) {
        this.collectMallStatus = collectMallStatus;
    }
}
