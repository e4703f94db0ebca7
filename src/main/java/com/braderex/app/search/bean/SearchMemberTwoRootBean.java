/*
 * Carries one page of member search results: the BaseBean fields plus a data holder with a total
 * count, the SearchMemberTwoBean records and related words. Each field is null or zero until set.
 */
package com.braderex.app.search.bean;

import com.braderex.app.model.BaseBean;

import java.util.ArrayList;

public class SearchMemberTwoRootBean extends BaseBean {

    private SearchGoodsTwoTopBean data;

    public SearchGoodsTwoTopBean getData() {
        return data;
    }

    public void setData(SearchGoodsTwoTopBean data) {
        this.data = data;
    }

    /**
     * Holds member records; its simple name repeats in other root beans, so use the outer class to
     * tell them apart.
     */
    public static class SearchGoodsTwoTopBean {

        /**
         * Set on its own; it may differ from records.size().
         */
        private int count;
        private ArrayList<SearchMemberTwoBean> records;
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

        public ArrayList<SearchMemberTwoBean> getRecords() {
            return records;
        }

        public void setRecords(ArrayList<SearchMemberTwoBean> records) {
            this.records = records;
        }
    }
}
