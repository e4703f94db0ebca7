/*
 * Holds one map keyword string, which is set at construction and read through getKeyword().
 */
package com.braderex.app.map.event;

/**
 * 携带地图关键字的事件
 */
public class MapKeywordEvent {

    private String keyword;

    public MapKeywordEvent(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
