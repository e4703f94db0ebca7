package com.braderex.app.lib.common.module.map.bean;

import java.util.List;

/**
 * Description: 地图周边店铺搜索结果
 * anotherWords holds related keywords joined with ","; count 0 means nothing was found.
 */
public class MapSearchResult {

    private int count;
    private String anotherWords;
    private List<RecordsBean> records;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getAnotherWords() {
        return anotherWords;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * 店铺
     * serverIco holds the service flag icon urls joined with ","; lat/lng are Baidu coordinates.
     */
    public static class RecordsBean {
        private int mallid;
        private String company;
        private String trade;
        private String serverIco;
        private String logo;
        private double lat;
        private double lng;

        public int getMallid() {
            return mallid;
        }

        public String getCompany() {
            return company;
        }

        public String getTrade() {
            return trade;
        }

        public String getServerIco() {
            return serverIco;
        }

        public String getLogo() {
            return logo;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
