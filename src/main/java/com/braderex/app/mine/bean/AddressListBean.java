/*
 * Wraps a list of invoice-delivery addresses under data; each DataBean carries the recipient, the
 * phone, the province, city and area names and the street line, all read-only.
 */
package com.braderex.app.mine.bean;

import com.braderex.app.model.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * The answer of openapi/V1/memberapi/addressList: the member's addresses for receiving an invoice.
 */
public class AddressListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable, so one entry can be put whole into a Bundle or Intent; every field is a
     * String, so default serialization covers it without extra code.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String trueName;
        private String mobPhone;
        private String provinceName;
        private String cityName;
        private String areaName;
        /** the street and house */
        private String address;

        public String getId() {
            return id;
        }

        public String getTrueName() {
            return trueName;
        }

        public String getMobPhone() {
            return mobPhone;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getAddress() {
            return address;
        }
    }
}
