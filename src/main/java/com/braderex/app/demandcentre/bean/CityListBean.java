/*
 * Parses the zone list as a two-level tree. Each DataBean is a province, and it holds its cities
 * as SubZoneBean entries with the same id, dbkey and name fields.
 */
package com.braderex.app.demandcentre.bean;

import com.braderex.app.model.BaseBean;

import java.util.List;

/**
 * 省和其下的城市(openapi/V1/demandCenter/findZoneList)
 */
public class CityListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String dbkey;
        private String name;
        /**
         * This is null for a province sent without cities, so check it before iterating.
         */
        private List<SubZoneBean> subZone;

        public String getId() {
            return id;
        }

        public String getDbkey() {
            return dbkey;
        }

        public String getName() {
            return name;
        }

        public List<SubZoneBean> getSubZone() {
            return subZone;
        }

        /**
         * This static nested class keeps no link back to its province, so carry the province
         * alongside a city if both are needed.
         */
        public static class SubZoneBean {
            private String id;
            private String dbkey;
            private String name;

            public String getId() {
                return id;
            }

            public String getDbkey() {
                return dbkey;
            }

            public String getName() {
                return name;
            }
        }
    }
}
