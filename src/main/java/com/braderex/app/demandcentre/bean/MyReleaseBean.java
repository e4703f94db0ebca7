/*
 * Parses the demands the viewer has published, one entry per demand. Each entry has its summary, a
 * display text for its review state, the match count and a RedirectAction.
 */
package com.braderex.app.demandcentre.bean;

import com.braderex.app.lib.common.action.RedirectAction;
import com.braderex.app.model.BaseBean;

import java.util.List;

/**
 * 我发布的需求(openapi/V1/demandBuyers/myReleaseDemandList)
 */
public class MyReleaseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DemandListBean> demandList;

        public List<DemandListBean> getDemandList() {
            return demandList;
        }

        public static class DemandListBean {
            private String demandId;
            private String title;
            private String categoryName;
            private String createTime;
            /**
             * maxPrice is a boxed Double that is null when no price is sent.
             */
            private Double maxPrice;
            /**
             * checkStateDesc is already display text, and no state code is kept alongside it.
             */
            private String checkStateDesc;
            /** 匹配到的资源数 */
            private int matchCount;
            /** 查看匹配资源的跳转 */
            private RedirectAction action;

            public String getDemandId() {
                return demandId;
            }

            public String getTitle() {
                return title;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public Double getMaxPrice() {
                return maxPrice;
            }

            public String getCheckStateDesc() {
                return checkStateDesc;
            }

            public int getMatchCount() {
                return matchCount;
            }

            /**
             * action can be null. Its presence is not tied to matchCount in this class, so check
             * each one separately.
             */
            public RedirectAction getAction() {
                return action;
            }
        }
    }
}
