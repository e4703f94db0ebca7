/*
 * Wraps the business-scope dictionary under data; each entry has a name, a dictionary name and
 * code, and a tick flag that only the client sets.
 */
package com.braderex.app.mine.bean;

import com.braderex.app.model.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 经营范围(businessList)
 */
public class BusinessScope extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String name;
        private String dictName;
        private String dict_code;
        /** 选择界面中的勾选状态，本地使用 */
        private boolean isSelect;

        public String getName() {
            return name;
        }

        public String getDictName() {
            return dictName;
        }

        public String getDict_code() {
            return dict_code;
        }

        public boolean isSelect() {
            return isSelect;
        }

        /**
         * The entry is changed in place, so every holder of the same list sees the new tick state.
         */
        public void setIsSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }
    }
}
