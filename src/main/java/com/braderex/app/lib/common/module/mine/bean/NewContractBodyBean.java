/*
 * Wraps a list of SubjectList entries, each describing a contract party: names, identity and
 * licence numbers, contact channels and address. check is the only field with a setter, so it is
 * the only state outside code can change after an entry is built. The nested class implements
 * Serializable and holds only strings, ints and a boolean, so an entry serializes on its own. The
 * outer wrapper does not implement Serializable.
 */
package com.braderex.app.lib.common.module.mine.bean;

import java.io.Serializable;
import java.util.List;

public class NewContractBodyBean {
    private List<SubjectList> subjectList;

    public List<SubjectList> getSubjectList() {
        return subjectList;
    }

    /**
     * No serialVersionUID is declared, so the runtime derives one from the class's shape. Adding
     * or removing a field changes it, and entries written with the old shape can no longer be read
     * back.
     */
    public static class SubjectList implements Serializable {
        private String areaName;
        private String businessLicenseNo;
        private String contactPerson;
        private String crmId;
        private String detailAddress;
        private String email;
        private String id;
        private String identityNo;
        /**
         * isCert, isDefault and usable are ints rather than booleans, and each reads 0 when never
         * assigned.
         */
        private int isCert;
        private int isDefault;
        private String mobile;
        private String subjectName;
        private String subjectType;
        private String telPhone;
        private int usable;
        private String weixinNo;
        /**
         * check starts false and changes only through setCheck. Every other field has a getter
         * only.
         */
        private boolean check;

        public String getAreaName() {
            return areaName;
        }

        public String getBusinessLicenseNo() {
            return businessLicenseNo;
        }

        public String getContactPerson() {
            return contactPerson;
        }

        public String getCrmId() {
            return crmId;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public String getEmail() {
            return email;
        }

        public String getId() {
            return id;
        }

        public String getIdentityNo() {
            return identityNo;
        }

        public int getIsCert() {
            return isCert;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public String getMobile() {
            return mobile;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getSubjectType() {
            return subjectType;
        }

        public String getTelPhone() {
            return telPhone;
        }

        public int getUsable() {
            return usable;
        }

        public String getWeixinNo() {
            return weixinNo;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
