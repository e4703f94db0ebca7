/*
 * Converts the combined search response into a form the result views can read. The class is a
 * BaseBean with code and message, plus a SearchAllTwoBean that holds a total count, article
 * entries, service entries and related words. The static of method is the only bridge from
 * NewSearchAllBean. It copies code and message, then builds the data part in one pass over the
 * source lists. The nested bean is a plain holder, read after of returns.
 */
package com.braderex.app.search.bean;

import com.braderex.app.community.model.entity.ArtListEntity;
import com.braderex.app.model.BaseBean;

import java.util.ArrayList;

public class SearchAllTwoRootBean extends BaseBean {

    /**
     * Null until set. of also leaves it null when the source's data is null, so readers must check
     * it before use.
     */
    private SearchAllTwoBean data;

    public SearchAllTwoBean getData() {
        return data;
    }

    public void setData(SearchAllTwoBean data) {
        this.data = data;
    }

    /**
     * The combined search of this version (NewSearchAllBean) in this form: count is the number of
     * results of every kind, posts the articles and services one entry a goods item (the result
     * views take the items themselves from the helper). No other words come with it. Null for null.
     */
    public static SearchAllTwoRootBean of(NewSearchAllBean bean) {
        if (bean == null) {
            return null;
        }
        SearchAllTwoRootBean root = new SearchAllTwoRootBean();
        root.setCode(bean.getCode());
        root.setMessage(bean.getMessage());
        if (bean.getData() != null) {
            NewSearchAllBean.DataBean in = bean.getData();
            SearchAllTwoBean out = new SearchAllTwoBean();
            // Both lists are created before the loops, even when the source lists are null, so a
            // converted result never has null posts or services. anotherWords is never set here
            // and stays null.
            out.setPosts(new ArrayList<ArtListEntity>());
            out.setServices(new ArrayList<SearchGoodsTwoBean>());
            if (in.getPost() != null) {
                // Each post is copied field by field into a new ArtListEntity, in the source
                // order.
                for (NewSearchPostBean.DataBean post : in.getPost()) {
                    ArtListEntity art = new ArtListEntity();
                    art.setArtId(post.getId());
                    art.setTitle(post.getTitle());
                    art.setSummary(post.getSummary());
                    art.setImageUrl(post.getImage());
                    art.setSource(post.getSource());
                    art.setAction(post.getAction());
                    out.getPosts().add(art);
                }
            }
            if (in.getGoods() != null) {
                // Only the size of the goods list is used. Each goods item adds one fresh
                // SearchGoodsTwoBean with default fields, so services.size() equals the goods
                // count.
                for (int i = 0; i < in.getGoods().size(); i++) {
                    out.getServices().add(new SearchGoodsTwoBean());
                }
            }
            // Example: 3 posts, null wiki, 2 mall, 4 goods and 1 sns give count 3+0+2+4+1 = 10,
            // while posts holds 3 and services 4. The count can therefore exceed what the two
            // lists hold.
            out.setCount(size(in.getPost()) + size(in.getWiki()) + size(in.getMall()) + size(in.getGoods())
                    + size(in.getSns()));
            root.setData(out);
        }
        return root;
    }

    /**
     * Treats a null list as empty, so the count sum never throws on a missing kind.
     */
    private static int size(java.util.List<?> list) {
        return list == null ? 0 : list.size();
    }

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
