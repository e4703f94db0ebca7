/*
 * Carries one community profile under data: identity, follow and fan counts, contact and personal
 * details, and a list of past jobs as Resume objects. DataBean and Resume are Serializable, so a
 * whole profile can be written as one serialized object, but the outer bean is not Serializable.
 * Callers therefore pass getData() rather than the response itself, and read every field through
 * getters.
 */
package com.braderex.app.community.model.resp;

import com.braderex.app.model.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 社区个人资料 (openapi/V1/infoapi/iInformation 等)：个人/企业信息、关注数、粉丝数、与当前用户的关注关系
 * (like: 1 已关注, 2 自己)
 */
public class PersonInfoBean extends BaseBean {

    /**
     * This field stays null until it is filled, and no setter exists to replace it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Serializing this object also serializes each Resume in resumes, so Resume must stay
     * Serializable or writing fails with NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String nickName;
        private String avatar;
        private String userIco;
        private String briefInfo;
        private String occup;
        private String conMemServiceId;
        /**
         * These numeric fields default to 0 when they are absent, so a real 0 cannot be told apart
         * from a missing value.
         */
        private int grade;
        private int concernTimes;
        private int fansTimes;
        /**
         * Compare this int against 1 and 2 as the class comment lists them, not as a boolean,
         * because 2 is a case of its own.
         */
        private int like;
        private int isEntMem;
        private String weixinNumber;
        private String qqNumber;
        private String email;
        private String address;
        private int gender;
        private String birth;
        private String locationInfo;
        private String adeptInfo;
        /**
         * The field and its getter share this spelling, so keep them in step if either is renamed.
         */
        private String descritpion;
        private String industry;
        private String people;
        private String industrytype;
        /**
         * This list can be null or empty when there is no work history.
         */
        private List<Resume> resumes;

        public String getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUserIco() {
            return userIco;
        }

        public String getBriefInfo() {
            return briefInfo;
        }

        public String getOccup() {
            return occup;
        }

        public String getConMemServiceId() {
            return conMemServiceId;
        }

        public int getGrade() {
            return grade;
        }

        public int getConcernTimes() {
            return concernTimes;
        }

        public int getFansTimes() {
            return fansTimes;
        }

        public int getLike() {
            return like;
        }

        public int getIsEntMem() {
            return isEntMem;
        }

        public String getWeixinNumber() {
            return weixinNumber;
        }

        public String getQqNumber() {
            return qqNumber;
        }

        public String getEmail() {
            return email;
        }

        public String getAddress() {
            return address;
        }

        public int getGender() {
            return gender;
        }

        public String getBirth() {
            return birth;
        }

        public String getLocationInfo() {
            return locationInfo;
        }

        public String getAdeptInfo() {
            return adeptInfo;
        }

        public String getDescritpion() {
            return descritpion;
        }

        public String getIndustry() {
            return industry;
        }

        public String getPeople() {
            return people;
        }

        public String getIndustrytype() {
            return industrytype;
        }

        public List<Resume> getResumes() {
            return resumes;
        }
    }

    /** 一段工作经历 */
    public static class Resume implements Serializable {
        /**
         * The start and end times are kept as strings exactly as received; nothing here parses
         * them or checks their order.
         */
        private String companyName;
        private String startTime;
        private String endTime;

        public String getCompanyName() {
            return companyName;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
