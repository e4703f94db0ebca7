/*
 * One hot search word, whose text is dictName, as returned by getHotWords.
 */
package com.braderex.app.lib.common.module.search.bean;

public class SearchHotWordBean {
    private String dictName;

    public String getDictName() {
        return dictName;
    }

    public void setDictName(String dictName) {
        this.dictName = dictName;
    }
}
