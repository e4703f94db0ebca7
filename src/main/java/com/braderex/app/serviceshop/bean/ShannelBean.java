package com.braderex.app.serviceshop.bean;

import com.braderex.app.model.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of resource/channel/list for one module icon: its channels (one tab each), each a list of
 * titled blocks of pictures laid out one to four a row (column) that link on (linkUrl).
 */
public class ShannelBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String name;
        private List<TitlesBean> titles;

        public String getName() {
            return name;
        }

        public List<TitlesBean> getTitles() {
            return titles;
        }

        public static class TitlesBean implements Serializable {

            private String name;
            private List<ModulesBean> modules;

            public String getName() {
                return name;
            }

            public List<ModulesBean> getModules() {
                return modules;
            }

            public static class ModulesBean implements Serializable {

                private int column;
                private String imgUrl;
                private String linkUrl;

                public int getColumn() {
                    return column;
                }

                public String getImgUrl() {
                    return imgUrl;
                }

                public String getLinkUrl() {
                    return linkUrl;
                }
            }
        }
    }
}
