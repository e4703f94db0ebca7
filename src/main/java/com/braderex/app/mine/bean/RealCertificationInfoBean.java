package com.braderex.app.mine.bean;

import com.braderex.app.model.BaseBean;

/**
 * The answer of openapi/V1/memberapi/realnameCertificationInfo: the member's personal real-name
 * certification.
 */
public class RealCertificationInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String trueName;
        private String idNumber;
        /** 0 man, 1 woman, otherwise not told */
        private int gender;
        /** the ID card photos, urls separated by commas */
        private String imgUrl;

        public String getTrueName() {
            return trueName;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public int getGender() {
            return gender;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
