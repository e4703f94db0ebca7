/*
 * Carries one page of goods search results: the BaseBean fields plus a data holder with a total
 * count, the SearchGoodsTwoBean records and related words. Each field is null or zero until set.
 */
package com.braderex.app.search.bean;

import com.braderex.app.model.BaseBean;

import java.util.ArrayList;

public class SearchGoodsTwoRootBean extends BaseBean {

    private SearchGoodsTwoTopBean data;

    public SearchGoodsTwoTopBean getData() {
        return data;
    }

    public void setData(SearchGoodsTwoTopBean data) {
        this.data = data;
    }

    /**
     * Plain holder; other root beans in this package declare nested types of the same simple name,
     * so mixed use needs the outer class name.
     */
    public static class SearchGoodsTwoTopBean {

        /**
         * Set separately from records, so the two need not agree.
         */
        private int count;
        private ArrayList<SearchGoodsTwoBean> records;
        private ArrayList<SearchHotTwoBean> anotherWords;

        public ArrayList<SearchHotTwoBean> getAnotherWords() {
            return anotherWords;
        }

        public void setAnotherWords(ArrayList<SearchHotTwoBean> anotherWords) {
            this.anotherWords = anotherWords;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public ArrayList<SearchGoodsTwoBean> getRecords() {
            return records;
        }

        public void setRecords(ArrayList<SearchGoodsTwoBean> records) {
            this.records = records;
        }
    }
}
