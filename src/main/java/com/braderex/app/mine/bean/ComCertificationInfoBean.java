/*
 * Holds a company-certification response: BaseBean fields plus a single DataBean. DataBean carries
 * the certification and review states as ints, along with text fields for the company name,
 * industry, licence number, address, image URL, review remark and legal representative. The types
 * only store and return values and contain no logic.
 */
package com.braderex.app.mine.bean;

import com.braderex.app.model.BaseBean;

/**
 * 企业认证信息
 */

public class ComCertificationInfoBean extends BaseBean {

    /**
     * data : {"certificateState":-1,"address":"","imgUrl":"","checkState":-1,"industry":"","enterpriseName":"","licenseNumber":"","checkRemark":""}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * In the sample payload above, both certificateState and checkState are -1. A DataBean created
     * without values has 0 in both int fields, because neither field has an initializer.
     */
    public static class DataBean {
        /**
         * certificateState : -1
         * address :
         * imgUrl :
         * checkState : -1
         * industry :
         * enterpriseName :
         * licenseNumber :
         * checkRemark :
         */

        private int certificateState;
        /**
         * The address, imgUrl and text fields are plain strings with no null or empty
         * normalization, so readers must handle null themselves.
         */
        private String address;
        private String imgUrl;
        private int checkState;
        private String industry;
        /**
         * industryValue is stored separately from industry, and the two are not linked by any code
         * here.
         */
        private String industryValue;
        private String enterpriseName;
        private String licenseNumber;
        private String checkRemark;
        /**
         * legalName and industryValue do not appear in the sample payload in the comment above.
         */
        private String legalName;

        public String getIndustryValue() {
            return industryValue;
        }

        public void setIndustryValue(String industryValue) {
            this.industryValue = industryValue;
        }

        public String getLegalName() {
            return legalName;
        }

        public void setLegalName(String legalName) {
            this.legalName = legalName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getCheckState() {
            return checkState;
        }

        public void setCheckState(int checkState) {
            this.checkState = checkState;
        }

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public String getLicenseNumber() {
            return licenseNumber;
        }

        public void setLicenseNumber(String licenseNumber) {
            this.licenseNumber = licenseNumber;
        }

        public String getCheckRemark() {
            return checkRemark;
        }

        public void setCheckRemark(String checkRemark) {
            this.checkRemark = checkRemark;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public int getCertificateState() {
            return certificateState;
        }

        public void setCertificateState(int certificateState) {
            this.certificateState = certificateState;
        }
    }

}
