/*
 * Carries one page of encyclopedia search results: the BaseBean fields plus a data holder with a
 * total count, the matched EncyclopediasListEntity records and related words. Each field is null
 * or zero until a setter runs.
 */
package com.braderex.app.search.bean;

import com.braderex.app.community.model.entity.EncyclopediasListEntity;
import com.braderex.app.model.BaseBean;

import java.util.ArrayList;

public class SearchEncyTwoRootBean extends BaseBean {

    private SearchGoodsTwoTopBean data;

    public SearchGoodsTwoTopBean getData() {
        return data;
    }

    public void setData(SearchGoodsTwoTopBean data) {
        this.data = data;
    }

    /**
     * Holds EncyclopediasListEntity records. It shares its simple name with nested types in other
     * root beans of this package, so code using more than one must qualify it with the outer
     * class.
     */
    public static class SearchGoodsTwoTopBean {

        /**
         * Nothing ties count to records.size(); each is set on its own.
         */
        private int count;
        private ArrayList<EncyclopediasListEntity> records;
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

        public ArrayList<EncyclopediasListEntity> getRecords() {
            return records;
        }

        public void setRecords(ArrayList<EncyclopediasListEntity> records) {
            this.records = records;
        }
    }
}
