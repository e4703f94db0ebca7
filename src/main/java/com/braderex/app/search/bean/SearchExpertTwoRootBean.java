/*
 * Carries one page of expert search results: the BaseBean fields plus a data holder with a total
 * count, the SearchExpertTwoBean records and related words. Each field stays null or zero until
 * set.
 */
package com.braderex.app.search.bean;

import com.braderex.app.model.BaseBean;

import java.util.ArrayList;

public class SearchExpertTwoRootBean extends BaseBean {

    private SearchExpertTwoTopBean data;

    public SearchExpertTwoTopBean getData() {
        return data;
    }

    public void setData(SearchExpertTwoTopBean data) {
        this.data = data;
    }

    /**
     * Plain holder with no logic; the three fields are set independently of one another.
     */
    public static class SearchExpertTwoTopBean {

        /**
         * Not derived from records, so it can differ from records.size().
         */
        private int count;
        private ArrayList<SearchExpertTwoBean> records;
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

        public ArrayList<SearchExpertTwoBean> getRecords() {
            return records;
        }

        public void setRecords(ArrayList<SearchExpertTwoBean> records) {
            this.records = records;
        }
    }
}
