/*
 * Carries one page of information search results: the BaseBean fields plus a data holder with a
 * total count, the matched ArtListEntity records and related words. Each field is null or zero
 * until a setter runs.
 */
package com.braderex.app.search.bean;

import com.braderex.app.community.model.entity.ArtListEntity;
import com.braderex.app.model.BaseBean;

import java.util.ArrayList;

public class SearchInformationTwoRootBean extends BaseBean {

    private SearchGoodsTwoTopBean data;

    public SearchGoodsTwoTopBean getData() {
        return data;
    }

    public void setData(SearchGoodsTwoTopBean data) {
        this.data = data;
    }

    /**
     * Holds ArtListEntity records, although its simple name matches the goods holder; the outer
     * class tells them apart.
     */
    public static class SearchGoodsTwoTopBean {

        /**
         * Independent of records.size(); nothing here keeps them equal.
         */
        private int count;
        private ArrayList<ArtListEntity> records;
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

        public ArrayList<ArtListEntity> getRecords() {
            return records;
        }

        public void setRecords(ArrayList<ArtListEntity> records) {
            this.records = records;
        }
    }
}
