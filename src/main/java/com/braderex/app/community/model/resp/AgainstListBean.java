/*
 * The response shape for the report-type query, which wraps a DataBean with the reported item's
 * title, its publisher's name and a list of selectable types.
 */
package com.braderex.app.community.model.resp;

import com.braderex.app.model.BaseBean;

import java.util.List;

/**
 * 举报类型 (openapi/V1/infoapi/againstType)：被举报内容的标题和可选的举报类型
 */
public class AgainstListBean extends BaseBean {

    /**
     * data is null until it is set or filled from a response.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        /** 被举报内容的发布人 */
        private String createName;
        /**
         * Each TypeBean is one selectable report type.
         */
        private List<TypeBean> type;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * createName has only a getter, so it can only be filled from the response.
         */
        public String getCreateName() {
            return createName;
        }

        public List<TypeBean> getType() {
            return type;
        }

        public void setType(List<TypeBean> type) {
            this.type = type;
        }

        public static class TypeBean {
            /**
             * str is the display text of one report type.
             */
            private String str;

            public String getStr() {
                return str;
            }

            public void setStr(String str) {
                this.str = str;
            }
        }
    }
}
