/*
 * Wraps a tree of industry categories: each DataBean has a name and code, its sub-entries in child
 * of the same type, and a tick flag that only the client sets.
 */
package com.braderex.app.mine.bean;

import com.braderex.app.model.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 行业分类(industryList2/industryList3)：多级字典
 */
public class TypeBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String dictName;
        private String dict_code;
        /**
         * Children use the same class, so the tree is as deep as the data; nothing here makes
         * child non-null, so check it before walking the tree.
         */
        private List<DataBean> child;
        /** 选择界面中的勾选状态，本地使用 */
        private boolean isSelect;

        public String getDictName() {
            return dictName;
        }

        public String getDict_code() {
            return dict_code;
        }

        public List<DataBean> getChild() {
            return child;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setIsSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }
    }
}
