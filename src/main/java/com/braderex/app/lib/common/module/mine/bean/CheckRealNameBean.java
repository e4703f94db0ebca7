/*
 * Result of a real-name check: a numeric verifyStatus, a text reason and the subject that was
 * submitted. The outer fields are read-only, but the nested subject has a setter for every field,
 * so it can be edited and reused. Neither type is Serializable.
 */
package com.braderex.app.lib.common.module.mine.bean;

public class CheckRealNameBean {
    /**
     * Null when the check returned no subject; test before reading.
     */
    private CertSubjectBean certSubject;
    /**
     * Int status, 0 when unset; reason is the text that goes with it and may be null.
     */
    private int verifyStatus;
    private String reason;

    public CertSubjectBean getCertSubject() {
        return certSubject;
    }

    public int getVerifyStatus() {
        return verifyStatus;
    }

    public String getReason() {
        return reason;
    }

    /**
     * Submitted subject; every field is a String with a plain getter and setter, and no setter
     * checks or converts its input.
     */
    public static class CertSubjectBean {
        private String address;
        /**
         * Regions come as id and name pairs for province, city and area; a setter changes only one
         * half of a pair, so update both to keep them matching.
         */
        private String areaId;
        private String areaName;
        /**
         * License number and identity number are both kept; which one applies depends on
         * subjectType, which this class does not check.
         */
        private String businessLicenseNo;
        private String cityId;
        private String cityName;
        private String contactPerson;
        private String email;
        private String id;
        private String identityNo;
        /**
         * Main order number as text; null when unset.
         */
        private String mainOrderNo;
        private String mobile;
        private String provinceId;
        private String provinceName;
        private String subjectName;
        /**
         * Subject type is a String here, while some other beans in this package type it as an int.
         */
        private String subjectType;
        /**
         * Landline kept apart from mobile; both are plain Strings with no format check.
         */
        private String telPhone;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getBusinessLicenseNo() {
            return businessLicenseNo;
        }

        public void setBusinessLicenseNo(String businessLicenseNo) {
            this.businessLicenseNo = businessLicenseNo;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getContactPerson() {
            return contactPerson;
        }

        public void setContactPerson(String contactPerson) {
            this.contactPerson = contactPerson;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIdentityNo() {
            return identityNo;
        }

        public void setIdentityNo(String identityNo) {
            this.identityNo = identityNo;
        }

        public String getMainOrderNo() {
            return mainOrderNo;
        }

        public void setMainOrderNo(String mainOrderNo) {
            this.mainOrderNo = mainOrderNo;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public String getSubjectType() {
            return subjectType;
        }

        public void setSubjectType(String subjectType) {
            this.subjectType = subjectType;
        }

        public String getTelPhone() {
            return telPhone;
        }

        public void setTelPhone(String telPhone) {
            this.telPhone = telPhone;
        }
    }
}
