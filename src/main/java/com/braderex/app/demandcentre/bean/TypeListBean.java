/*
 * Two-level type tree: getData() gives the first-level DataBean entries, each with its dictSn, its
 * dictName and the ClassListBean children under it. There are no setters, and lists are returned
 * as held.
 */
package com.braderex.app.demandcentre.bean;

import com.braderex.app.model.BaseBean;

import java.util.ArrayList;

/**
 * 发布需求的需求类型：一级分类及其二级分类(openapi/V1/demandCenter/listAndChildByparams)
 */
public class TypeListBean extends BaseBean {

    /**
     * Null if the answer had no data; an empty ArrayList means no types.
     */
    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int, so a missing value reads as 0, not null.
         */
        private int dictSn;
        private String dictName;
        private ArrayList<ClassListBean> classList;

        public int getDictSn() {
            return dictSn;
        }

        public String getDictName() {
            return dictName;
        }

        public ArrayList<ClassListBean> getClassList() {
            return classList;
        }

        public static class ClassListBean {
            /**
             * Child ids are strings, unlike the parent's int dictSn.
             */
            private String id;
            private String dictName;

            public String getId() {
                return id;
            }

            public String getDictName() {
                return dictName;
            }
        }
    }
}
