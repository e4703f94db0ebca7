package com.braderex.app.search.bean;

import com.braderex.app.community.model.entity.ArtListEntity;
import com.braderex.app.model.BaseBean;

import java.util.ArrayList;

/**
 * Response wrapper whose data holds one mixed search result. data stays null until set.
 */
public class SearchAllTwoRootBean extends BaseBean {

    private SearchAllTwoBean data;

    public SearchAllTwoBean getData() {
        return data;
    }

    public void setData(SearchAllTwoBean data) {
        this.data = data;
    }

    /**
     * count is stored separately from posts and services and is never computed from them. Any of
     * the three lists stays null when never set, so check before iterating.
     */
    public static class SearchAllTwoBean {
        private int count;
        private ArrayList<SearchHotTwoBean> anotherWords;
        private ArrayList<ArtListEntity> posts;
        private ArrayList<SearchGoodsTwoBean> services;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public ArrayList<SearchHotTwoBean> getAnotherWords() {
            return anotherWords;
        }

        public void setAnotherWords(ArrayList<SearchHotTwoBean> anotherWords) {
            this.anotherWords = anotherWords;
        }

        public ArrayList<ArtListEntity> getPosts() {
            return posts;
        }

        public void setPosts(ArrayList<ArtListEntity> posts) {
            this.posts = posts;
        }

        public ArrayList<SearchGoodsTwoBean> getServices() {
            return services;
        }

        public void setServices(ArrayList<SearchGoodsTwoBean> services) {
            this.services = services;
        }
    }
}
