/*
 * Carries one user's profile as fifteen strings under data, read through getters only; data and
 * each field stay null until they are filled.
 */
package com.braderex.app.membercentre.bean;

import com.braderex.app.model.BaseBean;

/**
 * 个人资料(userDetailV2)：data 为用户的各项资料
 */
public class UserInformationBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * avatar is only a string reference; loading the image is left to the caller.
         */
        private String avatar;
        private String loginName;
        private String nickName;
        private String phoneStr;
        /**
         * gender and birth are strings too, so any code or date format comes from the data, not
         * from this class; parse them before comparing.
         */
        private String gender;
        private String birth;
        private String weixinNumberContact;
        private String qqNumberContact;
        private String emailStr;
        /**
         * province, city and county are separate strings, and locationInfo is held apart from
         * them, so showing a full address means joining them and skipping nulls.
         */
        private String province;
        private String city;
        private String county;
        private String locationInfo;
        private String briefInfo;
        private String adeptInfo;

        public String getAvatar() {
            return avatar;
        }

        public String getLoginName() {
            return loginName;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPhoneStr() {
            return phoneStr;
        }

        public String getGender() {
            return gender;
        }

        public String getBirth() {
            return birth;
        }

        public String getWeixinNumberContact() {
            return weixinNumberContact;
        }

        public String getQqNumberContact() {
            return qqNumberContact;
        }

        public String getEmailStr() {
            return emailStr;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getCounty() {
            return county;
        }

        public String getLocationInfo() {
            return locationInfo;
        }

        public String getBriefInfo() {
            return briefInfo;
        }

        public String getAdeptInfo() {
            return adeptInfo;
        }
    }
}
