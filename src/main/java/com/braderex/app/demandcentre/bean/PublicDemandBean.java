/*
 * Returns the result of publishing a demand. DataBean is Serializable and can be written as one
 * object, but only if the RedirectAction it holds is Serializable too or is null.
 */
package com.braderex.app.demandcentre.bean;

import com.braderex.app.lib.common.action.RedirectAction;
import com.braderex.app.model.BaseBean;

import java.io.Serializable;

/**
 * 发布需求的结果(openapi/V1/demandBuyers/releaseDemand)：新需求的 id 和查看匹配资源的跳转
 */
public class PublicDemandBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String demandId;
        /**
         * matchCount is an int, so an absent count reads as 0.
         */
        private int matchCount;
        private RedirectAction action;

        public String getDemandId() {
            return demandId;
        }

        public int getMatchCount() {
            return matchCount;
        }

        public RedirectAction getAction() {
            return action;
        }
    }
}
