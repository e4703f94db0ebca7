/*
 * Combined home-search result with one list per content kind; SearchModuleApi.searchAll returns
 * it.
 */
package com.braderex.app.lib.common.module.search.bean;

import java.util.List;

/**
 * Each list stays null until set, so an absent section reads as null, not empty. The getters hand
 * back the stored list itself, so changes made through it alter this bean.
 */
public class SearchAllBean {

    /**
     * 商品商城
     */
    private List<SearchGoodBean> goods;

    /**
     * 图谱商城
     */
    private List<SearchMallBean> mall;

    /**
     * 瞭望台==社区
     */
    private List<SearchSnsBean> sns;

    /**
     * 社区==帖子
     */
    private List<SearchPostBean> post;

    /**
     * 百科
     */
    private List<SearchWikiBean> wiki;

    public List<SearchPostBean> getPost() {
        return post;
    }

    public void setPost(List<SearchPostBean> post) {
        this.post = post;
    }

    public List<SearchWikiBean> getWiki() {
        return wiki;
    }

    public void setWiki(List<SearchWikiBean> wiki) {
        this.wiki = wiki;
    }

    public List<SearchMallBean> getMall() {
        return mall;
    }

    public void setMall(List<SearchMallBean> mall) {
        this.mall = mall;
    }

    public List<SearchGoodBean> getGoods() {
        return goods;
    }

    public void setGoods(List<SearchGoodBean> goods) {
        this.goods = goods;
    }

    public List<SearchSnsBean> getSns() {
        return sns;
    }

    public void setSns(List<SearchSnsBean> sns) {
        this.sns = sns;
    }
}
