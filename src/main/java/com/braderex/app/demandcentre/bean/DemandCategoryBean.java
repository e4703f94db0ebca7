/*
 * Lists first-level demand categories. Each entry pairs a display name with a numeric dictSn and a
 * local position, and all three can be rewritten through setters.
 */
package com.braderex.app.demandcentre.bean;

import com.braderex.app.model.BaseBean;

import java.util.List;

/**
 * 需求的一级分类(openapi/V1/demandCenter/getFirstClass)：名称和分类号 dictSn
 */
public class DemandCategoryBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        /**
         * dictSn is an int, so a missing value reads as 0.
         */
        private int dictSn;
        /** 在页签中的位置(本地) */
        private int position;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getDictSn() {
            return dictSn;
        }

        public void setDictSn(int dictSn) {
            this.dictSn = dictSn;
        }

        public int getPosition() {
            return position;
        }

        /**
         * position is set locally and stays 0 until it is assigned, which looks the same as an
         * assigned 0.
         */
        public void setPosition(int position) {
            this.position = position;
        }
    }
}
