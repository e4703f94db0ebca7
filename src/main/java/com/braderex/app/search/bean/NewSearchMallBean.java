/*
 * Wraps one page of shop results under data; each DataBean holds a shop's id, name and picture
 * plus lists of industries and member-service badges.
 */
package com.braderex.app.search.bean;

import com.braderex.app.model.BaseBean;

import java.util.List;

/**
 * 搜索结果：店铺，searchQuery type 2 的一页
 **/
public class NewSearchMallBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A String, unlike goodsId in NewSearchGoodsBean.
         */
        private String mallId;
        private String storeName;
        private String storePic;
        //行业
        private List<String> industry;
        //会员服务标识
        private List<MemberServiceJsonBean> memberServiceJson;

        public String getMallId() {
            return mallId;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStorePic() {
            return storePic;
        }

        public List<String> getIndustry() {
            return industry;
        }

        public List<MemberServiceJsonBean> getMemberServiceJson() {
            return memberServiceJson;
        }

        /**
         * Each entry carries one badge value; a shop's list may hold several, or be null if never
         * set.
         */
        public static class MemberServiceJsonBean {
            private String appBadge;

            public String getAppBadge() {
                return appBadge;
            }
        }
    }
}
