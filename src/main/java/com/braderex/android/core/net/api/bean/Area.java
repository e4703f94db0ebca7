/*
 * Three-level nested region data: each DataBean holds a cities list of CitiesBean, and each
 * CitiesBean holds a regions list of RegionsBean. Every level repeats the same name, id, grade and
 * path fields. The List<?> fields have no element type, so their entries need casts before use.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;
import java.util.List;

public class Area implements Serializable{

    public List<DataBean> data;

    public static class DataBean implements Serializable {
        public String local_name;
        public int p_region_id;
        public int region_id;
        public int region_grade;
        public String region_path;
        public List<?> regions;
        public List<CitiesBean> cities;
        public List<?> pks;


        public static class CitiesBean implements Serializable {

            public String local_name;
            public int p_region_id;

            public int region_id;

            public int region_grade;
            public String region_path;
            public List<?> pks;
            public List<?> cities;

            public List<RegionsBean> regions;

            /**
             * Every nested class implements Serializable; if one did not, serializing an Area
             * holding it would throw NotSerializableException.
             */
            public static class RegionsBean implements Serializable {

                public String local_name;
                public int p_region_id;
                public int region_id;
                public int region_grade;
                public String region_path;
                public List<?> regions;
                public List<?> cities;
                public List<?> pks;
            }

        }
    }
}
