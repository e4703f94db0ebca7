package com.braderex.app.demandcentre.event;

/**
 * 取消了收藏，我的收藏列表重新加载
 */
public class MyCollectionDeleteEvent {
}
