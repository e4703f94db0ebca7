/*
 * Wraps the two option lists used when posting, secData and typData. Both hold PostTypeBean
 * entries with the same id and name shape.
 */
package com.braderex.app.community.model.resp;

import com.braderex.app.model.BaseBean;

import java.util.List;

/**
 * 发帖的版块和帖子类型 (openapi/V1/commapi/addSnsType)
 */
public class PostTypeRootBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Neither list is initialised, so either one can be null.
         */
        private List<PostTypeBean> secData;
        private List<PostTypeBean> typData;

        public List<PostTypeBean> getSecData() {
            return secData;
        }

        public List<PostTypeBean> getTypData() {
            return typData;
        }
    }
}
