/*
 * Plain data holder for one user: strings for identity, contact, profile and location, int flags
 * and counters, an integrity score and two lists of equity icons. Only some fields have setters.
 * The rest, namely tokens, memberid, uId, recommend, address, every int and the nested objects,
 * can be filled only by reflection or deserialization. Java serialization of this object also
 * writes every nested object, which is why each nested type implements Serializable.
 */
package com.braderex.app.loginandregister.model;

import java.io.Serializable;
import java.util.List;

/**
 * 旧版登录、注册、第三方登录返回的用户数据 (LoginBean 的 data), 也用于在页面之间传递 (Serializable)
 */
public class UserBean implements Serializable {

    private String id;
    private String token;
    /**
     * Distinct from token. It has no setter, so it only changes through deserialization or
     * reflection.
     */
    private String tokens;
    private String avatar;
    private String nickName;
    private String gender;
    private String grade;
    private String phone;
    private String memberId;
    /**
     * memberid, with a lower-case i, is a separate field from memberId; a mapper that matches
     * names exactly fills them from different keys.
     */
    private String memberid;
    private String loginName;
    private String email;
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
    private String uId;
    private String type;
    private String recommend;
    private String address;
    /**
     * The int fields default to 0 when nothing fills them, so a stored 0 cannot be told apart from
     * a missing value.
     */
    private int registerStatus;
    private int isBound;
    private int qualificState;
    private int growScore;
    private int isMember;
    private int certificState;
    private int isResourceMember;
    /**
     * Null unless filled; callers of getIntegrityScore must check for null before reading
     * getTotal.
     */
    private IntegrityScoreBean integrityScore;
    /**
     * Both lists are returned as the stored reference, so callers share and can modify the same
     * List; null when absent.
     */
    private List<MemberEquityIconListBean> memberEquityIconList;
    private List<ResourceEquityIconListBean> resourceEquityIconList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTokens() {
        return tokens;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberid() {
        return memberid;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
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

    /**
     * The getter is named getuId after the field uId. With no setter, uId arrives only through
     * deserialization or reflection.
     */
    public String getuId() {
        return uId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRecommend() {
        return recommend;
    }

    public String getAddress() {
        return address;
    }

    public int getRegisterStatus() {
        return registerStatus;
    }

    public int getIsBound() {
        return isBound;
    }

    public int getQualificState() {
        return qualificState;
    }

    public int getGrowScore() {
        return growScore;
    }

    public int getIsMember() {
        return isMember;
    }

    public int getCertificState() {
        return certificState;
    }

    public int getIsResourceMember() {
        return isResourceMember;
    }

    public IntegrityScoreBean getIntegrityScore() {
        return integrityScore;
    }

    public List<MemberEquityIconListBean> getMemberEquityIconList() {
        return memberEquityIconList;
    }

    public List<ResourceEquityIconListBean> getResourceEquityIconList() {
        return resourceEquityIconList;
    }

    /**
     * A non-serializable type here would make writing a UserBean with a non-null score fail, so
     * this nested class implements Serializable.
     */
    public static class IntegrityScoreBean implements Serializable {

        /**
         * 0 when unfilled.
         */
        private int total;

        public int getTotal() {
            return total;
        }
    }

    /**
     * Same shape as ResourceEquityIconListBean but a separate type, so the two lists cannot be
     * mixed.
     */
    public static class MemberEquityIconListBean implements Serializable {

        private String iconName;
        private String iconImgUrl;

        public String getIconName() {
            return iconName;
        }

        public String getIconImgUrl() {
            return iconImgUrl;
        }
    }

    /**
     * Serializable for the same reason as the other nested types; its two strings stay null unless
     * filled.
     */
    public static class ResourceEquityIconListBean implements Serializable {

        private String iconName;
        private String iconImgUrl;

        public String getIconName() {
            return iconName;
        }

        public String getIconImgUrl() {
            return iconImgUrl;
        }
    }
}
