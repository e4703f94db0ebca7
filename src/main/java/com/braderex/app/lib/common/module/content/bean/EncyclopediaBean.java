/*
 * Holds an encyclopedia list response: getBaikeList returns entries that carry an id, title,
 * brief, image address and an ActionBean, and each entry is declared Serializable.
 */
package com.braderex.app.lib.common.module.content.bean;

import com.braderex.app.lib.common.module.search.bean.ActionBean;

import java.io.Serializable;
import java.util.List;

/**
 * <p>Description: 百科列表<p>
 */
public class EncyclopediaBean {

    private List<BaikeListBean> baikeList;

    public List<BaikeListBean> getBaikeList() {
        return baikeList;
    }

    /**
     * 百科条目
     */
    public static class BaikeListBean implements Serializable {
        private String baikeId;
        private String title;
        private String brief;
        /**
         * Unlike the other fields, imageUrl has only a getter, so it is set only by whatever fills
         * the bean, while action can be replaced through setAction.
         */
        private String imageUrl;
        private ActionBean action;

        public String getBaikeId() {
            return baikeId;
        }

        public void setBaikeId(String baikeId) {
            this.baikeId = baikeId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBrief() {
            return brief;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public ActionBean getAction() {
            return action;
        }

        public void setAction(ActionBean action) {
            this.action = action;
        }
    }
}
