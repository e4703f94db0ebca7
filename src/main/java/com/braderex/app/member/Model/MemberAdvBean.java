/*
 * Response wrapper holding a list of ad entries, each with an id, a name, an image and the page it
 * links to.
 */
package com.braderex.app.member.Model;

import com.braderex.app.model.BaseBean;

import java.util.List;

/**
 * Answer of memberapi/channel/adv: the ads of the member channel page.
 */
public class MemberAdvBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * This entry shape is reused. The home and resource responses derive their ad and activity
     * entries from it without adding fields.
     */
    public static class DataBean {

        /**
         * All four fields are strings, the id included, and each is null when the response leaves
         * it out.
         */
        private String advId;
        private String name;
        private String img;
        private String pageLink;

        public String getAdvId() {
            return advId;
        }

        public void setAdvId(String advId) {
            this.advId = advId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getPageLink() {
            return pageLink;
        }

        public void setPageLink(String pageLink) {
            this.pageLink = pageLink;
        }
    }
}
