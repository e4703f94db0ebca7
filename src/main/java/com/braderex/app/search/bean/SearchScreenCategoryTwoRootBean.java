/*
 * Wraps a category response: the BaseBean fields plus a single SearchScreenCategoryTwoBean as
 * data, which is null until set.
 */
package com.braderex.app.search.bean;

import com.braderex.app.model.BaseBean;

public class SearchScreenCategoryTwoRootBean extends BaseBean {


    public SearchScreenCategoryTwoBean getData() {
        return data;
    }

    public void setData(SearchScreenCategoryTwoBean data) {
        this.data = data;
    }

    private SearchScreenCategoryTwoBean data;

}
