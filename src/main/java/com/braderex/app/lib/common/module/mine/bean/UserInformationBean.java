/*
 * Holds a user's profile as a mutable data object: top-level fields for contact, location,
 * enterprise and membership data, one nested score object, and three lists of icon entries. Each
 * nested type is a static class, so it can be created and filled without an outer instance and
 * then attached through the outer setters. No method does more than read or assign its field, so
 * nothing is validated, derived or copied. Unset object fields stay null, int fields read 0 and
 * the float reads 0.0f, so an unset value cannot be told apart from an explicit zero.
 */
package com.braderex.app.lib.common.module.mine.bean;

import java.util.List;

/**
 * 用户信息
 */
public class UserInformationBean {

    /**
     * A float keeps about seven significant digits, so a value such as 12345678.9 is stored and
     * read back as 12345679.0, and repeated additions can drift; there is no rounding or currency
     * handling here.
     */
    private float account;
    private String adeptInfo;
    private String avatar;
    private String birth;
    private String briefInfo;
    /**
     * Defaults to 0 when never set, so a caller that reads 0 cannot tell whether the state was
     * assigned or simply missing.
     */
    private int certificState;
    private String city;
    private String county;
    private String descritpion;
    private String email;
    private String emailStr;
    private String enterpriseName;
    private String fixedIndustry;
    /**
     * The int code is stored as given; no range is enforced, so any int, including negatives, is
     * accepted.
     */
    private int gender;
    private int growScore;
    /**
     * Unlike the three icon fields declared as lists below, this one is a single String; nothing
     * in this class splits or parses it.
     */
    private String iconList;
    /**
     * Stays null until setIntegrityScore is called, so chained reads such as
     * getIntegrityScore().getTotal() need a null check first.
     */
    private IntegrityScoreBean integrityScore;
    /**
     * Declared as a String while isMember and isResourceMember are ints, so callers must compare
     * it as text and not numerically.
     */
    private String isCompany;
    private int isMember;
    private int isResourceMember;
    private String locationInfo;
    private String loginName;
    /**
     * All three list fields start as null, not empty, so callers must handle both null and an
     * empty list.
     */
    private List<MallIconListBean> mallIconList;
    private List<MemberEquityIconListBean> memberEquityIconList;
    /**
     * An int here, while the icon entry classes below keep memberId as a String, so matching them
     * needs a conversion: String.valueOf(42) gives "42" for comparison.
     */
    private int memberid;
    private String nature;
    private String nickName;
    private String phone;
    private String phoneStr;
    private String province;
    private String qqNumberContact;
    private int qualificState;
    private String referee;
    private List<ResourceEquityIconListBean> resourceEquityIconList;
    private String scale;
    private String type;
    private String weixinNumberContact;

    public float getAccount() {
        return account;
    }

    /**
     * Assigns the value unchanged; negative numbers, NaN and infinity are all accepted.
     */
    public void setAccount(float account) {
        this.account = account;
    }

    public String getAdeptInfo() {
        return adeptInfo;
    }

    public void setAdeptInfo(String adeptInfo) {
        this.adeptInfo = adeptInfo;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getBriefInfo() {
        return briefInfo;
    }

    public void setBriefInfo(String briefInfo) {
        this.briefInfo = briefInfo;
    }

    public int getCertificState() {
        return certificState;
    }

    public void setCertificState(int certificState) {
        this.certificState = certificState;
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

    public String getDescritpion() {
        return descritpion;
    }

    public void setDescritpion(String descritpion) {
        this.descritpion = descritpion;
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

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getFixedIndustry() {
        return fixedIndustry;
    }

    public void setFixedIndustry(String fixedIndustry) {
        this.fixedIndustry = fixedIndustry;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getGrowScore() {
        return growScore;
    }

    public void setGrowScore(int growScore) {
        this.growScore = growScore;
    }

    public String getIconList() {
        return iconList;
    }

    public void setIconList(String iconList) {
        this.iconList = iconList;
    }

    /**
     * Returns the stored nested object itself, so setters called on the result change the score
     * data this bean holds.
     */
    public IntegrityScoreBean getIntegrityScore() {
        return integrityScore;
    }

    /**
     * Keeps the reference passed in; changes the caller later makes to that object are visible
     * through this bean, and passing null clears it.
     */
    public void setIntegrityScore(IntegrityScoreBean integrityScore) {
        this.integrityScore = integrityScore;
    }

    public String getIsCompany() {
        return isCompany;
    }

    public void setIsCompany(String isCompany) {
        this.isCompany = isCompany;
    }

    /**
     * Returns the raw int with no interpretation; a result of 0 also comes back when the value was
     * never set.
     */
    public int getIsMember() {
        return isMember;
    }

    public void setIsMember(int isMember) {
        this.isMember = isMember;
    }

    public int getIsResourceMember() {
        return isResourceMember;
    }

    public void setIsResourceMember(int isResourceMember) {
        this.isResourceMember = isResourceMember;
    }

    public String getLocationInfo() {
        return locationInfo;
    }

    public void setLocationInfo(String locationInfo) {
        this.locationInfo = locationInfo;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    /**
     * Returns the outer int id; the nested score object keeps its own memberid, and no code here
     * keeps the two in step.
     */
    public int getMemberid() {
        return memberid;
    }

    public void setMemberid(int memberid) {
        this.memberid = memberid;
    }

    public String getNature() {
        return nature;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoneStr() {
        return phoneStr;
    }

    public void setPhoneStr(String phoneStr) {
        this.phoneStr = phoneStr;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getQqNumberContact() {
        return qqNumberContact;
    }

    public void setQqNumberContact(String qqNumberContact) {
        this.qqNumberContact = qqNumberContact;
    }

    public int getQualificState() {
        return qualificState;
    }

    public void setQualificState(int qualificState) {
        this.qualificState = qualificState;
    }

    public String getReferee() {
        return referee;
    }

    public void setReferee(String referee) {
        this.referee = referee;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWeixinNumberContact() {
        return weixinNumberContact;
    }

    public void setWeixinNumberContact(String weixinNumberContact) {
        this.weixinNumberContact = weixinNumberContact;
    }

    /**
     * Returns the live list reference, not a copy, so adding or removing entries through it
     * changes this bean's contents.
     */
    public List<MallIconListBean> getMallIconList() {
        return mallIconList;
    }

    /**
     * Stores the list reference as passed; later edits to the caller's list show up here, and null
     * is accepted and stored.
     */
    public void setMallIconList(List<MallIconListBean> mallIconList) {
        this.mallIconList = mallIconList;
    }

    public List<MemberEquityIconListBean> getMemberEquityIconList() {
        return memberEquityIconList;
    }

    /**
     * Same reference semantics as the mall list: no copy, and null is stored as given.
     */
    public void setMemberEquityIconList(List<MemberEquityIconListBean> memberEquityIconList) {
        this.memberEquityIconList = memberEquityIconList;
    }

    public List<ResourceEquityIconListBean> getResourceEquityIconList() {
        return resourceEquityIconList;
    }

    /**
     * Same reference semantics: this bean and the caller then share one list object.
     */
    public void setResourceEquityIconList(List<ResourceEquityIconListBean> resourceEquityIconList) {
        this.resourceEquityIconList = resourceEquityIconList;
    }

    /**
     * Groups score counters under certification, intellectual property, publication and trade
     * prefixes, each with its own total field, plus an overall total. The totals are plain stored
     * ints, not sums computed from the parts.
     */
    public static class IntegrityScoreBean {

        private int certIbc;
        private int certIp;
        private int certTotal;
        private int ipBase;
        private int ipCopyright;
        private int ipDomain;
        private int ipLogo;
        private int ipOther;
        private int ipPatent;
        private int ipTechProject;
        /**
         * Not recomputed from ipBase, ipCopyright, ipDomain, ipLogo, ipOther, ipPatent or
         * ipTechProject; if setIpPatent(5) is called on a fresh object, getIpTotal still returns 0
         * until setIpTotal is called.
         */
        private int ipTotal;
        /**
         * An int id in this object, alongside userid below, which is kept as a String.
         */
        private int memberid;
        private int pubBaike;
        private int pubInfo;
        private int pubTotal;
        /**
         * Defaults to 0 when never set, like every int field in this class.
         */
        private int state;
        /**
         * Independent of certTotal, ipTotal, pubTotal and tradeTotal; changing any of them leaves
         * this value untouched.
         */
        private int total;
        private int tradeOrder;
        private int tradeRefund;
        /**
         * Stored separately from tradeOrder and tradeRefund, so it does not follow changes to
         * either.
         */
        private int tradeTotal;
        private String userid;

        public int getCertIbc() {
            return certIbc;
        }

        public void setCertIbc(int certIbc) {
            this.certIbc = certIbc;
        }

        public int getCertIp() {
            return certIp;
        }

        public void setCertIp(int certIp) {
            this.certIp = certIp;
        }

        public int getCertTotal() {
            return certTotal;
        }

        public void setCertTotal(int certTotal) {
            this.certTotal = certTotal;
        }

        public int getIpBase() {
            return ipBase;
        }

        public void setIpBase(int ipBase) {
            this.ipBase = ipBase;
        }

        public int getIpCopyright() {
            return ipCopyright;
        }

        public void setIpCopyright(int ipCopyright) {
            this.ipCopyright = ipCopyright;
        }

        public int getIpDomain() {
            return ipDomain;
        }

        public void setIpDomain(int ipDomain) {
            this.ipDomain = ipDomain;
        }

        public int getIpLogo() {
            return ipLogo;
        }

        public void setIpLogo(int ipLogo) {
            this.ipLogo = ipLogo;
        }

        public int getIpOther() {
            return ipOther;
        }

        public void setIpOther(int ipOther) {
            this.ipOther = ipOther;
        }

        public int getIpPatent() {
            return ipPatent;
        }

        /**
         * Assigns only this counter; the matching total must be set separately if it is to agree.
         */
        public void setIpPatent(int ipPatent) {
            this.ipPatent = ipPatent;
        }

        public int getIpTechProject() {
            return ipTechProject;
        }

        public void setIpTechProject(int ipTechProject) {
            this.ipTechProject = ipTechProject;
        }

        public int getIpTotal() {
            return ipTotal;
        }

        public void setIpTotal(int ipTotal) {
            this.ipTotal = ipTotal;
        }

        public int getMemberid() {
            return memberid;
        }

        public void setMemberid(int memberid) {
            this.memberid = memberid;
        }

        public int getPubBaike() {
            return pubBaike;
        }

        public void setPubBaike(int pubBaike) {
            this.pubBaike = pubBaike;
        }

        public int getPubInfo() {
            return pubInfo;
        }

        public void setPubInfo(int pubInfo) {
            this.pubInfo = pubInfo;
        }

        public int getPubTotal() {
            return pubTotal;
        }

        public void setPubTotal(int pubTotal) {
            this.pubTotal = pubTotal;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getTradeOrder() {
            return tradeOrder;
        }

        public void setTradeOrder(int tradeOrder) {
            this.tradeOrder = tradeOrder;
        }

        public int getTradeRefund() {
            return tradeRefund;
        }

        public void setTradeRefund(int tradeRefund) {
            this.tradeRefund = tradeRefund;
        }

        public int getTradeTotal() {
            return tradeTotal;
        }

        public void setTradeTotal(int tradeTotal) {
            this.tradeTotal = tradeTotal;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }
    }

    /**
     * Has the same six fields as the two equity icon classes below, but the three are distinct
     * types. An entry of one kind cannot be added to a list of another; it has to be copied field
     * by field.
     */
    public static class MallIconListBean {

        private String iconImgUrl;
        private String iconName;
        /**
         * An int type code with no fixed set of values checked here; unset reads 0.
         */
        private int iconType;
        /**
         * A String id, unlike the outer class's int memberid.
         */
        private String memberId;
        private String serviceName;
        private String smallIconImgUrl;

        public String getIconImgUrl() {
            return iconImgUrl;
        }

        /**
         * Stores any String, including null or text that is not a URL; no format check is made.
         */
        public void setIconImgUrl(String iconImgUrl) {
            this.iconImgUrl = iconImgUrl;
        }

        public String getIconName() {
            return iconName;
        }

        public void setIconName(String iconName) {
            this.iconName = iconName;
        }

        public int getIconType() {
            return iconType;
        }

        public void setIconType(int iconType) {
            this.iconType = iconType;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public String getSmallIconImgUrl() {
            return smallIconImgUrl;
        }

        /**
         * Independent of iconImgUrl; setting one does not fill in the other.
         */
        public void setSmallIconImgUrl(String smallIconImgUrl) {
            this.smallIconImgUrl = smallIconImgUrl;
        }
    }

    /**
     * Field-for-field the same as MallIconListBean but a separate type, used only for the
     * memberEquityIconList element type.
     */
    public static class MemberEquityIconListBean {

        private String iconImgUrl;
        private String iconName;
        private int iconType;
        private String memberId;
        private String serviceName;
        private String smallIconImgUrl;

        public String getIconImgUrl() {
            return iconImgUrl;
        }

        public void setIconImgUrl(String iconImgUrl) {
            this.iconImgUrl = iconImgUrl;
        }

        public String getIconName() {
            return iconName;
        }

        public void setIconName(String iconName) {
            this.iconName = iconName;
        }

        public int getIconType() {
            return iconType;
        }

        /**
         * Stores any int; no value is rejected.
         */
        public void setIconType(int iconType) {
            this.iconType = iconType;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public String getSmallIconImgUrl() {
            return smallIconImgUrl;
        }

        public void setSmallIconImgUrl(String smallIconImgUrl) {
            this.smallIconImgUrl = smallIconImgUrl;
        }
    }

    /**
     * A third type with the same six fields, used as the element type of resourceEquityIconList.
     */
    public static class ResourceEquityIconListBean {

        private String iconImgUrl;
        private String iconName;
        private int iconType;
        private String memberId;
        private String serviceName;
        private String smallIconImgUrl;

        /**
         * Returns null when no URL was ever set, so image loading code must handle that case.
         */
        public String getIconImgUrl() {
            return iconImgUrl;
        }

        public void setIconImgUrl(String iconImgUrl) {
            this.iconImgUrl = iconImgUrl;
        }

        public String getIconName() {
            return iconName;
        }

        public void setIconName(String iconName) {
            this.iconName = iconName;
        }

        public int getIconType() {
            return iconType;
        }

        public void setIconType(int iconType) {
            this.iconType = iconType;
        }

        public String getMemberId() {
            return memberId;
        }

        /**
         * Assigns the String as given; it is not compared or synced with any other id field.
         */
        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public String getSmallIconImgUrl() {
            return smallIconImgUrl;
        }

        /**
         * Stores the String unchanged; null, empty text or a non-URL value are all accepted.
         */
        public void setSmallIconImgUrl(String smallIconImgUrl) {
            this.smallIconImgUrl = smallIconImgUrl;
        }
    }
}
