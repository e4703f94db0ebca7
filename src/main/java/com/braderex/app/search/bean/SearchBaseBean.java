package com.braderex.app.search.bean;

/**
 * One row of the keyword search (v1/searchapi/index): its searchType (one of
 * SearchTapHelp.searchTapType) picks the row's bean class and layout; imageUrl holds the row's
 * pictures, several joined by commas.
 */
public class SearchBaseBean {

    /** 类型 (BRAND, PATENT ... COMMUNITY) */
    private String searchType;
    /** 图片地址，多张以逗号分隔 */
    private String imageUrl;

    public String getSearchType() {
        return searchType;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
