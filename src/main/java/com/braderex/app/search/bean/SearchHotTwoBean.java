/*
 * Holds one hot-search entry as a single dictName string.
 */
package com.braderex.app.search.bean;

public class SearchHotTwoBean {

    private String dictName;


    public String getDictName() {
        return dictName;
    }

    public void setDictName(String dictName) {
        this.dictName = dictName;
    }
}
