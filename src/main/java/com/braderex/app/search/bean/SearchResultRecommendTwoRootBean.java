/*
 * Wraps the recommendation response: data holds two lists, blockAPPA of
 * SearchResultRecommendShopTwoBean entries and blockAPPB of SearchResultRecommendGoodsTwoBean
 * entries.
 */
package com.braderex.app.search.bean;

import com.braderex.app.model.BaseBean;

import java.util.ArrayList;

public class SearchResultRecommendTwoRootBean extends BaseBean {


    private SearchResultRecommendTwoBean data;

    public SearchResultRecommendTwoBean getData() {
        return data;
    }

    public void setData(SearchResultRecommendTwoBean data) {
        this.data = data;
    }

    public static class SearchResultRecommendTwoBean {
        private ArrayList<SearchResultRecommendShopTwoBean> blockAPPA;
        private ArrayList<SearchResultRecommendGoodsTwoBean> blockAPPB;

        /**
         * getBlockPcA and setBlockPcA read and write blockAPPA; the accessor names and field names
         * differ, so both spellings matter when tracing this data.
         */
        public ArrayList<SearchResultRecommendShopTwoBean> getBlockPcA() {
            return blockAPPA;
        }

        public void setBlockPcA(ArrayList<SearchResultRecommendShopTwoBean> blockPcA) {
            this.blockAPPA = blockPcA;
        }

        /**
         * getBlockPcB and setBlockPcB likewise read and write blockAPPB.
         */
        public ArrayList<SearchResultRecommendGoodsTwoBean> getBlockPcB() {
            return blockAPPB;
        }

        public void setBlockPcB(ArrayList<SearchResultRecommendGoodsTwoBean> blockPcB) {
            this.blockAPPB = blockPcB;
        }
    }

}
