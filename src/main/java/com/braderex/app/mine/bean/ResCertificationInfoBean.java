/*
 * Wraps the company certification a member submitted: one DataBean with the company and contact,
 * industry and business scope, the location as ids and as names, the bank name and code, a
 * referrer and the paper images. Every field is a read-only String, so code that edits them has to
 * copy them into its own objects.
 */
package com.braderex.app.mine.bean;

import com.braderex.app.model.BaseBean;

/**
 * The answer of openapi/V1/memberapi/resourcesCertificationInfo: the member's resource-member
 * (company) certification.
 */
public class ResCertificationInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String enterpriseName;
        private String contactPerson;
        private String contactPhone;
        private String industry;
        private String businessScope;
        /** area ids */
        private String province;
        /**
         * city and area are the ids that go with province; provinceName and cityName give names
         * only for the first two.
         */
        private String city;
        private String area;
        private String provinceName;
        private String cityName;
        /** the detailed address */
        private String areaName;
        private String bankName;
        /**
         * Kept as a String, so any leading zeros in the code survive.
         */
        private String bankCode;
        private String referrerName;
        /** the uploaded papers, urls separated by commas */
        private String imgUrl;

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public String getContactPerson() {
            return contactPerson;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getIndustry() {
            return industry;
        }

        public String getBusinessScope() {
            return businessScope;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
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

        public String getBankName() {
            return bankName;
        }

        public String getBankCode() {
            return bankCode;
        }

        public String getReferrerName() {
            return referrerName;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
