/*
 * Holds one company profile answer: an id, two industry strings, a people value and a description,
 * all as text.
 */
package com.braderex.app.membercentre.bean;

import com.braderex.app.model.BaseBean;

/**
 * 企业信息(memCompanyInformation)
 */
public class CompanyInformationBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String industry;
        private String industrytype;
        /**
         * people is a String; code that needs a number must parse it and handle null.
         */
        private String people;
        private String descritpion;

        public String getId() {
            return id;
        }

        public String getIndustry() {
            return industry;
        }

        public String getIndustrytype() {
            return industrytype;
        }

        public String getPeople() {
            return people;
        }

        public String getDescritpion() {
            return descritpion;
        }
    }
}
