/*
 * Carries a user-detail response: one DataBean of scalar strings and numbers, a nested
 * IntegrityScoreBean of integer scores, and three typed lists of icon entries. The classes only
 * store values; nothing computes, validates or links fields, so each getter returns exactly what
 * was last set or left at its default. The two equity icon types expose getters only, while the
 * other classes have a setter for each field.
 */
package com.braderex.app.membercentre.bean;

import com.braderex.app.model.BaseBean;

import java.util.List;

public class UserDetailBean extends BaseBean {

    /**
     * This is null until setData runs or the field is filled by reflection, so getData() can
     * return null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Unset values stay at Java defaults: numbers at 0 or 0.0, and strings, the nested score bean
     * and the three lists at null. As a result, getIsMember() returning 0 cannot tell an explicit
     * 0 from a missing value.
     */
    public static class DataBean {

        /**
         * This is a double, so amounts are held in binary floating point; a value such as 0.1 is
         * stored only approximately.
         */
        private double account;
        private String adeptInfo;
        private String avatar;
        /**
         * birth is kept as a String, and nothing here parses or checks it as a date.
         */
        private String birth;
        private String briefInfo;
        private int certificState;
        private String city;
        private String county;
        /**
         * email and emailStr are separate fields with separate setters, and setting one leaves the
         * other unchanged. The same holds for phone and phoneStr.
         */
        private String email;
        private String emailStr;
        private int gender;
        private int growScore;
        /**
         * This is held as a single String, unlike the typed icon lists below, and nothing here
         * parses it.
         */
        private String iconList;
        /**
         * getIntegrityScore returns null until this is set, so a chained call such as
         * getIntegrityScore().getTotal() throws NullPointerException in that case.
         */
        private IntegrityScoreBean integrityScore;
        /**
         * isMember and isResourceMember are plain ints, not booleans, and this class does not
         * restrict them to any range.
         */
        private int isMember;
        private int isResourceMember;
        private String locationInfo;
        private String loginName;
        /**
         * This is an int here, while MallIconListBean keeps memberId as a String and
         * IntegrityScoreBean keeps both an int memberid and a String userid, so comparing them
         * needs an explicit conversion.
         */
        private int memberid;
        private String nickName;
        private String phone;
        private String phoneStr;
        private String province;
        private String qqNumberContact;
        private int qualificState;
        private String referee;
        private String weixinNumberContact;
        /**
         * The three lists are held by reference: the getters return the stored list itself, so
         * changes a caller makes to a returned list show up in this bean.
         */
        private List<ResourceEquityIconListBean> resourceEquityIconList;
        private List<MemberEquityIconListBean> memberEquityIconList;
        private List<MallIconListBean> mallIconList;

        public List<ResourceEquityIconListBean> getResourceEquityIconList() {
            return resourceEquityIconList;
        }

        /**
         * The return type written as DataBean.MemberEquityIconListBean is the same nested type as
         * the field's element type.
         */
        public List<DataBean.MemberEquityIconListBean> getMemberEquityIconList() {
            return memberEquityIconList;
        }

        public void setResourceEquityIconList(List<ResourceEquityIconListBean> resourceEquityIconList) {
            this.resourceEquityIconList = resourceEquityIconList;
        }

        /**
         * The setter stores the caller's list directly, so later edits through that same reference
         * change the bean.
         */
        public void setMemberEquityIconList(List<MemberEquityIconListBean> memberEquityIconList) {
            this.memberEquityIconList = memberEquityIconList;
        }

        public double getAccount() {
            return account;
        }

        public void setAccount(double account) {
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

        public IntegrityScoreBean getIntegrityScore() {
            return integrityScore;
        }

        public void setIntegrityScore(IntegrityScoreBean integrityScore) {
            this.integrityScore = integrityScore;
        }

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

        public int getMemberid() {
            return memberid;
        }

        public void setMemberid(int memberid) {
            this.memberid = memberid;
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

        public String getWeixinNumberContact() {
            return weixinNumberContact;
        }

        public void setWeixinNumberContact(String weixinNumberContact) {
            this.weixinNumberContact = weixinNumberContact;
        }

        public List<MallIconListBean> getMallIconList() {
            return mallIconList;
        }

        public void setMallIconList(List<MallIconListBean> mallIconList) {
            this.mallIconList = mallIconList;
        }

        /**
         * Each total field (certTotal, ipTotal, pubTotal, tradeTotal and total) is stored on its
         * own and nothing here sums the parts. For example, setIpPatent(5) leaves getIpTotal() at
         * whatever it held before.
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
            private int ipTotal;
            /**
             * This memberid is separate from DataBean's memberid, and nothing keeps the two equal.
             */
            private int memberid;
            private int pubBaike;
            private int pubInfo;
            private int pubTotal;
            private int state;
            private int total;
            private int tradeOrder;
            private int tradeRefund;
            private int tradeTotal;
            /**
             * userid is a String stored alongside the int memberid above; the two are independent
             * and not cross-checked.
             */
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
         * There are no setters and no constructor taking values, so fields can be filled only by
         * reflection, as a field-based JSON mapper does; otherwise they read 0 or null.
         */
        public static class MemberEquityIconListBean {

            private int iconId;
            private String iconImgUrl;
            private String iconLink;
            private String iconName;
            /**
             * iconType is an int code whose values this class does not interpret.
             */
            private int iconType;
            private int skuId;

            public int getIconType() {
                return iconType;
            }


            public int getIconId() {
                return iconId;
            }


            public String getIconImgUrl() {
                return iconImgUrl;
            }


            public String getIconLink() {
                return iconLink;
            }

            public String getIconName() {
                return iconName;
            }

            /**
             * skuId is an int, so a missing value reads as 0.
             */
            public int getSkuId() {
                return skuId;
            }
        }

        /**
         * This has the same fields and getters as MemberEquityIconListBean but is a separate type,
         * so a list of one cannot be assigned to a list of the other, and code handling both must
         * read each one separately.
         */
        public static class ResourceEquityIconListBean {

            private int iconId;
            private String iconImgUrl;
            private String iconLink;
            private String iconName;
            private int iconType;
            private int skuId;

            public int getIconType() {
                return iconType;
            }


            public int getIconId() {
                return iconId;
            }


            public String getIconImgUrl() {
                return iconImgUrl;
            }

            public String getIconLink() {
                return iconLink;
            }

            public String getIconName() {
                return iconName;
            }

            public int getSkuId() {
                return skuId;
            }
        }

        /**
         * This differs from the two equity icon types: it has setters and no iconId, skuId or
         * iconLink, and instead holds memberId as a String plus serviceName and iconLinkOther.
         */
        public static class MallIconListBean {

            private String iconImgUrl;
            private String iconName;
            private int iconType;
            private String memberId;
            private String serviceName;
            /**
             * iconLinkOther is its own field, and nothing here fills it from or maps it to the
             * iconLink of the equity types.
             */
            private String iconLinkOther;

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

            /**
             * This returns the String form, so compare it with DataBean.getMemberid() only after
             * converting one side, for example with String.valueOf(memberid).
             */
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

            public String getIconLinkOther() {
                return iconLinkOther;
            }

            public void setIconLinkOther(String iconLinkOther) {
                this.iconLinkOther = iconLinkOther;
            }
        }
    }
}
