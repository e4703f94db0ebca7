/*
 * Holds the contracting subject's details as one nested SubjectBean of read-only text fields.
 * There are no setters or constructors, so every field stays null until it is filled from outside.
 * If subject is null, any call made on the result of getSubject() throws NullPointerException.
 */
package com.braderex.app.lib.common.module.mall.bean;

/**
 * 签约主体信息
 */
public class ContractInformationBean {

    private SubjectBean subject;

    public SubjectBean getSubject() {
        return subject;
    }

    /**
     * Every field is a String, numbers included, such as the licence and identity numbers, so
     * leading zeros are kept and no numeric range applies.
     */
    public static class SubjectBean {
        //主体名称（企业名称或姓名）
        private String subjectName;
        //营业执照号
        private String businessLicenseNo;
        //身份证号
        private String identityNo;
        //详细地址
        private String detailAddress;
        //联系人
        private String contactPerson;
        //手机
        private String mobile;
        //微信
        private String weixinNo;
        //固定电话
        private String telPhone;
        //邮箱
        private String email;

        public String getSubjectName() {
            return subjectName;
        }

        public String getBusinessLicenseNo() {
            return businessLicenseNo;
        }

        public String getIdentityNo() {
            return identityNo;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public String getContactPerson() {
            return contactPerson;
        }

        public String getMobile() {
            return mobile;
        }

        public String getWeixinNo() {
            return weixinNo;
        }

        public String getTelPhone() {
            return telPhone;
        }

        public String getEmail() {
            return email;
        }
    }
}
