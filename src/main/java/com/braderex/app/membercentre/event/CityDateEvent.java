/*
 * Plain holder of a search key and an int type; type is 0 and key is null until they are set.
 */
package com.braderex.app.membercentre.event;

/**
 * 地址选择：搜索关键词和类型（ChooseAddressActivity.initType / chooseType / initAgaeType）
 */
public class CityDateEvent {
    private String key;
    private int type;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
