/*
 * Response wrapper for the resource member home, with three lists. Ads and activities reuse the
 * entry shape of MemberAdvBean, and cases hold only a picture. Each list may be null when absent.
 */
package com.braderex.app.member.Model;

import com.braderex.app.model.BaseBean;

import java.util.List;

/**
 * Answer of memberapi/homepage/resources (the resource member's home): ads, activities and the
 * pictures of successful cases. Cached as JSON under MEMBER_RESOURCE.
 */
public class ResultResourceBean extends BaseBean {

    /**
     * Null when the response has no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<AdvBean> adv;
        private List<ActivityBean> activity;
        private List<SuccessfulCaseBean> successfulCase;

        public List<AdvBean> getAdv() {
            return adv;
        }

        public void setAdv(List<AdvBean> adv) {
            this.adv = adv;
        }

        public List<ActivityBean> getActivity() {
            return activity;
        }

        public void setActivity(List<ActivityBean> activity) {
            this.activity = activity;
        }

        public List<SuccessfulCaseBean> getSuccessfulCase() {
            return successfulCase;
        }

        public void setSuccessfulCase(List<SuccessfulCaseBean> successfulCase) {
            this.successfulCase = successfulCase;
        }

        /**
         * Empty subclass that gives ads their own type under this response while keeping the
         * fields of MemberAdvBean's entries.
         */
        public static class AdvBean extends MemberAdvBean.DataBean {
        }

        /**
         * Same fields as AdvBean, kept as a separate type for activities.
         */
        public static class ActivityBean extends MemberAdvBean.DataBean {
        }

        /**
         * A case carries only an image path, with no title or link, so it can be shown but not
         * opened on its own.
         */
        public static class SuccessfulCaseBean {

            private String img;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
