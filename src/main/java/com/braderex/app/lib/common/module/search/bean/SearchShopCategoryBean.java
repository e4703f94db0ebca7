/*
 * Holds the filter options for store search in three parts: an industry list, a titled province
 * list and a titled city table. Cities are not nested under provinces. Instead, CityBean.list maps
 * a key string to that key's cities, so a caller picks a province from ProvinceBean.list and then
 * looks up its cities in the map. The province and city entries also have setters, so they can be
 * built by hand as well as filled.
 */
package com.braderex.app.lib.common.module.search.bean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * description:店铺搜索的筛选条件：行业分类、省份、城市
 */
public class SearchShopCategoryBean {

    //行业
    private ArrayList<SearchCategoryBean> hangye;
    private ProvinceBean province;
    private CityBean city;

    public ArrayList<SearchCategoryBean> getHangye() {
        return hangye;
    }

    public ProvinceBean getProvince() {
        return province;
    }

    public CityBean getCity() {
        return city;
    }

    public static class ProvinceBean {
        private String title;
        private List<ProvinceListBean> list;

        public String getTitle() {
            return title;
        }

        public List<ProvinceListBean> getList() {
            return list;
        }

        public static class ProvinceListBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            /**
             * Setters for id and name let an entry be created and filled in code, for example to
             * add an extra choice to the list.
             */
            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    /**
     * list: province id (as text) -> the cities of that province
     */
    public static class CityBean {
        private String title;
        /**
         * A province whose int id is 11 matches the key "11", that is String.valueOf(id). For a
         * key missing from the map, get returns null rather than an empty list.
         */
        private Map<String, ArrayList<CityData>> list;

        public String getTitle() {
            return title;
        }

        public Map<String, ArrayList<CityData>> getList() {
            return list;
        }

        public static class CityData {
            private int id;
            private String name;

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
