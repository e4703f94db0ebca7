/*
 * Holds one user's account and profile data: several identifiers, a login token, contact details,
 * location, free-text profile fields, a set of int status and score values, an integrity score
 * object, and two lists of icon entries. Profile and contact fields have getters and setters, so
 * they can be changed on an existing instance. The status, score, icon and some id fields have
 * only getters and keep whatever value the object was filled with. Nothing here validates or
 * derives a value; each accessor reads or writes its own field.
 */
package com.braderex.app.lib.common.module.mine.bean;

import java.util.List;

public class UserBean {
    private String id;
    private String memberId;
    /**
     * A separate field from memberId, differing only in case and type. The two are stored and read
     * independently, so setting memberId leaves this one unchanged. It has no setter.
     */
    private int memberid;
    /**
     * Read through getuId, which keeps the lowercase u after get. There is no setter.
     */
    private String uId;
    private String loginName;
    private String phone;
    /**
     * Settable, so the token on an existing instance can be replaced; it is null until set or
     * filled.
     */
    private String token;
    private String avatar;
    private String nickName;
    private String gender;
    private String grade;
    private String email;
    /**
     * Kept apart from email, and phoneStr is kept apart from phone. Nothing here links each pair,
     * so updating one leaves the other as it was.
     */
    private String emailStr;
    private String phoneStr;
    private String weixinNumberContact;
    private String qqNumberContact;
    private String locationInfo;
    private String briefInfo;
    private String birth;
    private String city;
    private String county;
    private String province;
    private String adeptInfo;
    private String address;
    private String recommend;
    /**
     * This and the int fields below read 0 when no value has been filled in, so a 0 cannot be told
     * apart from an absent value.
     */
    private int registerStatus;
    private String type;
    private int growScore;
    /**
     * An int rather than a boolean. getIsMember returns it unchanged, and this class gives its
     * values no meaning.
     */
    private int isMember;
    private int isResourceMember;
    private int qualificState;
    private int certificState;
    /**
     * Reuses the nested score type from UserInformationBean; null when not filled.
     */
    private UserInformationBean.IntegrityScoreBean integrityScore;
    /**
     * Both icon lists are returned as stored, so they are null when absent; the getters never
     * substitute an empty list.
     */
    private List<MemberEquityIconListBean> memberEquityIconList;
    private List<ResourceEquityIconListBean> resourceEquityIconList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public int getMemberid() {
        return memberid;
    }

    public String getuId() {
        return uId;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmailStr() {
        return emailStr;
    }

    public void setEmailStr(String emailStr) {
        this.emailStr = emailStr;
    }

    public String getPhoneStr() {
        return phoneStr;
    }

    public void setPhoneStr(String phoneStr) {
        this.phoneStr = phoneStr;
    }

    public String getWeixinNumberContact() {
        return weixinNumberContact;
    }

    public void setWeixinNumberContact(String weixinNumberContact) {
        this.weixinNumberContact = weixinNumberContact;
    }

    public String getQqNumberContact() {
        return qqNumberContact;
    }

    public void setQqNumberContact(String qqNumberContact) {
        this.qqNumberContact = qqNumberContact;
    }

    public String getLocationInfo() {
        return locationInfo;
    }

    public void setLocationInfo(String locationInfo) {
        this.locationInfo = locationInfo;
    }

    public String getBriefInfo() {
        return briefInfo;
    }

    public void setBriefInfo(String briefInfo) {
        this.briefInfo = briefInfo;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getAdeptInfo() {
        return adeptInfo;
    }

    public void setAdeptInfo(String adeptInfo) {
        this.adeptInfo = adeptInfo;
    }

    public String getAddress() {
        return address;
    }

    public String getRecommend() {
        return recommend;
    }

    public int getRegisterStatus() {
        return registerStatus;
    }

    public String getType() {
        return type;
    }

    public int getGrowScore() {
        return growScore;
    }

    public int getIsMember() {
        return isMember;
    }

    public int getIsResourceMember() {
        return isResourceMember;
    }

    public int getQualificState() {
        return qualificState;
    }

    public int getCertificState() {
        return certificState;
    }

    public UserInformationBean.IntegrityScoreBean getIntegrityScore() {
        return integrityScore;
    }

    public List<MemberEquityIconListBean> getMemberEquityIconList() {
        return memberEquityIconList;
    }

    public List<ResourceEquityIconListBean> getResourceEquityIconList() {
        return resourceEquityIconList;
    }

    /**
     * An entry holds only an image url; unlike the resource-equity entry, it has no name.
     */
    public static class MemberEquityIconListBean {
        private String iconImgUrl;

        public String getIconImgUrl() {
            return iconImgUrl;
        }
    }

    /**
     * Adds iconName next to the image url; both are read-only.
     */
    public static class ResourceEquityIconListBean {
        private String iconImgUrl;
        private String iconName;

        public String getIconImgUrl() {
            return iconImgUrl;
        }

        public String getIconName() {
            return iconName;
        }
    }
}
