/*
 * Models the combined search response: data holds one result list per category, each typed by that
 * category's own bean. OnChangeViewCallBack's default initViewCallBack converts a whole
 * NewSearchAllBean with SearchAllTwoRootBean.of before passing it on.
 */
package com.braderex.app.search.bean;

import com.braderex.app.model.BaseBean;

import java.util.List;

/**
 * 综合搜索
 **/
public class NewSearchAllBean extends BaseBean {

    /**
     * Null until setData is called, so readers must check it before reaching the lists.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each of the five lists stays null until its setter runs, so readers must allow for a missing
     * category as well as an empty one.
     */
    public static class DataBean {
        private List<NewSearchPostBean.DataBean> post;
        private List<NewSearchWikiBean.DataBean> wiki;
        private List<NewSearchMallBean.DataBean> mall;
        private List<NewSearchGoodsBean.DataBean> goods;
        private List<NewSearchSnsBean.DataBean> sns;

        public List<NewSearchPostBean.DataBean> getPost() {
            return post;
        }

        public void setPost(List<NewSearchPostBean.DataBean> post) {
            this.post = post;
        }

        public List<NewSearchWikiBean.DataBean> getWiki() {
            return wiki;
        }

        public void setWiki(List<NewSearchWikiBean.DataBean> wiki) {
            this.wiki = wiki;
        }

        public List<NewSearchMallBean.DataBean> getMall() {
            return mall;
        }

        public void setMall(List<NewSearchMallBean.DataBean> mall) {
            this.mall = mall;
        }

        public List<NewSearchGoodsBean.DataBean> getGoods() {
            return goods;
        }

        public void setGoods(List<NewSearchGoodsBean.DataBean> goods) {
            this.goods = goods;
        }

        public List<NewSearchSnsBean.DataBean> getSns() {
            return sns;
        }

        public void setSns(List<NewSearchSnsBean.DataBean> sns) {
            this.sns = sns;
        }
    }
}
