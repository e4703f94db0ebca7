/*
 * Data comes as nested lists linked by areaChild, three levels deep. The name of one district is
 * reached as data.get(i).getAreaChild().get(j).getAreaChild().get(k).getAreaname(), and any list
 * on that path can be null, so check each step.
 */
package com.braderex.app.membercentre.bean;

import com.braderex.app.model.BaseBean;

import java.util.List;

/**
 * 省市区三级(listAreaByAreaCode)
 */
public class CityBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** 省 */
    public static class DataBean {
        /**
         * Unlike AddressBean, none of the area classes implement Serializable, so they cannot be
         * sent as Serializable extras.
         */
        private String id;
        private String areaname;
        private String areaCode;
        /**
         * areaSort is a String, so sorting on it compares text: "10" comes before "9" unless the
         * value is parsed first.
         */
        private String areaSort;
        private List<AreaChildBeanX> areaChild;

        public String getId() {
            return id;
        }

        public String getAreaname() {
            return areaname;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public String getAreaSort() {
            return areaSort;
        }

        public List<AreaChildBeanX> getAreaChild() {
            return areaChild;
        }

        /** 市 */
        public static class AreaChildBeanX {
            private String id;
            private String areaname;
            private String areaCode;
            private String areaSort;
            private String areaParentId;
            private List<AreaChildBean> areaChild;

            public String getId() {
                return id;
            }

            public String getAreaname() {
                return areaname;
            }

            public String getAreaCode() {
                return areaCode;
            }

            public String getAreaSort() {
                return areaSort;
            }

            public String getAreaParentId() {
                return areaParentId;
            }

            public List<AreaChildBean> getAreaChild() {
                return areaChild;
            }

            /** 区 */
            public static class AreaChildBean {
                private String id;
                private String areaname;
                private String areaCode;
                /**
                 * Cities and districts carry areaParentId while the top level has none, and
                 * districts have no areaSort.
                 */
                private String areaParentId;

                public String getId() {
                    return id;
                }

                public String getAreaname() {
                    return areaname;
                }

                public String getAreaCode() {
                    return areaCode;
                }

                public String getAreaParentId() {
                    return areaParentId;
                }
            }
        }
    }
}
