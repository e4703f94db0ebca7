/*
 * Carries one page of shop search results: the BaseBean fields plus a data holder with a total
 * count, the SearchShopTwoBean records and related words. Each field is null or zero until set.
 */
package com.braderex.app.search.bean;

import com.braderex.app.model.BaseBean;

import java.util.ArrayList;

public class SearchShopTwoRootBean extends BaseBean {

    private SearchShopTwoTopBean data;

    public SearchShopTwoTopBean getData() {
        return data;
    }

    public void setData(SearchShopTwoTopBean data) {
        this.data = data;
    }

    /**
     * Plain holder for shop records; its three fields are set independently.
     */
    public static class SearchShopTwoTopBean {

        /**
         * Not computed from records, so it can differ from records.size().
         */
        private int count;
        private ArrayList<SearchShopTwoBean> records;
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

        public ArrayList<SearchShopTwoBean> getRecords() {
            return records;
        }

        public void setRecords(ArrayList<SearchShopTwoBean> records) {
            this.records = records;
        }
    }
}
