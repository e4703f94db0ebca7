package com.braderex.app.mine.bean;

import com.braderex.app.model.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * The answer of openapi/V1/memberapi/subjectList: the member's contract main bodies (合同主体).
 */
public class MainBodyListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One main body; it travels to EditMainBodyActivity as an Intent extra. */
    public static class DataBean implements Serializable {
        private int id;
        private String subjectName;
        /** the type text, "个人" for a person, otherwise a company type */
        private String subjectType;
        private String area;
        /** the business licence number, or the ID card number of a person */
        private String businessLicense;
        private String registerAddress;
        private String contactPerson;
        private String contactPhone;
        /** the paper images, file names separated by commas ("a.jpg,b.jpg") */
        private String imgurl;
        /** 1 = the default main body */
        private int isDefault;

        public int getId() {
            return id;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getSubjectType() {
            return subjectType;
        }

        public String getArea() {
            return area;
        }

        public String getBusinessLicense() {
            return businessLicense;
        }

        public String getRegisterAddress() {
            return registerAddress;
        }

        public String getContactPerson() {
            return contactPerson;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getImgurl() {
            return imgurl;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }
    }
}
