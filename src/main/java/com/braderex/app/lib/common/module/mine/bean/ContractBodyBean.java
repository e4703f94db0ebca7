/*
 * List of contract subjects belonging to a member. The wrapper has only a getter and is not
 * Serializable, while each SubjectListBean is, so single subjects can be serialized without the
 * wrapper. Each subject is a mutable record: most fields have a getter and setter pair, and
 * identityImages and weixinNo are readable only.
 */
package com.braderex.app.lib.common.module.mine.bean;

import java.io.Serializable;
import java.util.List;

public class ContractBodyBean {
    /**
     * Null when unset, so check before iterating.
     */
    private List<SubjectListBean> subjectList;

    public List<SubjectListBean> getSubjectList() {
        return subjectList;
    }

    /**
     * One subject record covering contact data, region pairs, license and identity numbers, images
     * and status flags.
     */
    public static class SubjectListBean implements Serializable {
        /**
         * Region fields come as id and name pairs for province, city and area; setting one half
         * leaves the other unchanged.
         */
        private String areaId;
        private String areaName;
        private String businessLicenseNo;
        private String cityId;
        private String cityName;
        private String contactPerson;
        /**
         * Creation date is a String, so ordering or date math needs parsing.
         */
        private String createDate;
        private String detailAddress;
        /**
         * Email and fax number are plain Strings; neither is format-checked.
         */
        private String email;
        private String faxNo;
        private String id;
        /**
         * Identity images and images are single Strings, not lists; any split into several
         * pictures is up to the caller.
         */
        private String identityImages;
        private String identityNo;
        private String images;
        /**
         * isCert, isDefault and isDelete are int flags, each 0 when unset; no setter checks the
         * value given.
         */
        private int isCert;
        private int isDefault;
        private int isDelete;
        /**
         * Both memberId and userId are kept; they are separate fields and nothing here keeps them
         * in step.
         */
        private String memberId;
        private String mobile;
        private String provinceId;
        private String provinceName;
        private String subjectCategory;
        private String subjectName;
        /**
         * Subject type and subject category are free Strings with no check on their values.
         */
        private String subjectType;
        private String telPhone;
        private String userId;
        private String weixinNo;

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

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getFaxNo() {
            return faxNo;
        }

        public void setFaxNo(String faxNo) {
            this.faxNo = faxNo;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Read-only: there is no setter, so a copy built through the setters leaves this field
         * null.
         */
        public String getIdentityImages() {
            return identityImages;
        }

        public String getIdentityNo() {
            return identityNo;
        }

        public void setIdentityNo(String identityNo) {
            this.identityNo = identityNo;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public int getIsCert() {
            return isCert;
        }

        public void setIsCert(int isCert) {
            this.isCert = isCert;
        }

        /**
         * Returns the raw int flag; callers compare the number themselves.
         */
        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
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

        public String getSubjectCategory() {
            return subjectCategory;
        }

        public void setSubjectCategory(String subjectCategory) {
            this.subjectCategory = subjectCategory;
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

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Read-only like identityImages; no setter exists for it.
         */
        public String getWeixinNo() {
            return weixinNo;
        }
    }
}
