package com.braderex.app.mine.bean;

import com.braderex.app.model.BaseBean;

/**
 * The answer of openapi/V1/memberapi/companyCertificationImg: the stored business licence image.
 */
public class ResultUploadComBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** the file id of the stored image, sent again as img with addCompanyCertification */
        private String img;

        public String getImg() {
            return img;
        }
    }
}
