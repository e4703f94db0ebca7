/*
 * Carries the data of an order being confirmed at mall checkout: price and discount totals, the
 * buyer's contract subject in CompactSubjectsBean, the coupons offered in CheckoutCouponsBean and
 * a GroupListBean list. Each field has a getter and setter that only read or assign it, so no
 * total is computed or checked here. The nested classes implement Serializable as well, which Java
 * serialization of the outer object needs for any non-null subject or coupon it holds. No
 * serialVersionUID is declared, so Java derives one from the class shape, and adding or removing a
 * field changes it for data serialized before.
 */
package com.braderex.app.lib.common.module.mall.bean;

import java.io.Serializable;
import java.util.List;

public class MallConfirmOrderBean implements Serializable {

    /**
     * Discount amounts default to 0.0 when never set, and the bean does not add them up into
     * totalDiscount, so whoever fills it has to keep the parts and the total consistent.
     */
    private double couponDiscount;
    private double policyDiscount;//政策类优惠金额
    private double promotionDiscount;
    private double totalDiscount;//总共优惠金额
    private double memberDiscount;//使用集分宝抵扣的金额
    private double activityDiscount;//满减金额
    /**
     * Held as text rather than a number, so a caller that adds or compares quantities has to parse
     * it and handle null first.
     */
    private String totalQuantity;

    private CompactSubjectsBean compactSubjects;
    /**
     * Stored apart from totalRealPrice: with totalPrice 100 and totalDiscount 15 the documented
     * real price is 85, but a later setTotalPrice(120) leaves totalRealPrice at 85 until it is set
     * again.
     */
    private double totalPrice;

    private String source;
    private int buyType;
    /**
     * An int here, while MallHomeAndLinkBean keeps memberid as a String, so moving the id between
     * the two beans needs a conversion.
     */
    private int memberId;
    /**
     * 当前订单产品的总实付款金额（总价-总优惠金额）
     */
    private double totalRealPrice;
    /**
     * Null until set; the getter returns this same list rather than a copy, so edits made through
     * it change the bean's coupons.
     */
    private List<CheckoutCouponsBean> checkoutCoupons;
    /**
     *   使用优惠券的子项数组
     */
    private List<GroupListBean> groupList;
    /**
     * 总服务费金额
     */
    private double zstTotalServicePrice;
    /**
     * 总价
     */
    private double zstTotalPrice;

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getPolicyDiscount() {
        return policyDiscount;
    }

    public void setPolicyDiscount(double policyDiscount) {
        this.policyDiscount = policyDiscount;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public double getCouponDiscount() {
        return couponDiscount;
    }

    public void setCouponDiscount(double couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public double getPromotionDiscount() {
        return promotionDiscount;
    }

    public void setPromotionDiscount(double promotionDiscount) {
        this.promotionDiscount = promotionDiscount;
    }

    public String getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(String totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public CompactSubjectsBean getCompactSubjects() {
        return compactSubjects;
    }

    public void setCompactSubjects(CompactSubjectsBean compactSubjects) {
        this.compactSubjects = compactSubjects;
    }



    public double getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(double totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public int getBuyType() {
        return buyType;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public double getMemberDiscount() {
        return memberDiscount;
    }

    public void setMemberDiscount(double memberDiscount) {
        this.memberDiscount = memberDiscount;
    }

    public double getActivityDiscount() {
        return activityDiscount;
    }

    public void setActivityDiscount(double activityDiscount) {
        this.activityDiscount = activityDiscount;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public double getTotalRealPrice() {
        return totalRealPrice;
    }

    public void setTotalRealPrice(double totalRealPrice) {
        this.totalRealPrice = totalRealPrice;
    }

    public List<CheckoutCouponsBean> getCheckoutCoupons() {
        return checkoutCoupons;
    }

    /**
     * Keeps the caller's list itself, so later changes the caller makes to that list show up in
     * this bean too.
     */
    public void setCheckoutCoupons(List<CheckoutCouponsBean> checkoutCoupons) {
        this.checkoutCoupons = checkoutCoupons;
    }

    public List<GroupListBean> getGroupList() {
        return groupList;
    }

    /**
     * Like the coupon list, the group list is kept and returned by reference, not copied.
     */
    public void setGroupList(List<GroupListBean> groupList) {
        this.groupList = groupList;
    }

    public double getZstTotalServicePrice() {
        return zstTotalServicePrice;
    }

    public void setZstTotalServicePrice(double zstTotalServicePrice) {
        this.zstTotalServicePrice = zstTotalServicePrice;
    }

    public double getZstTotalPrice() {
        return zstTotalPrice;
    }

    public void setZstTotalPrice(double zstTotalPrice) {
        this.zstTotalPrice = zstTotalPrice;
    }

    /**
     * Holds the contract subject attached to the order: contact details, licence and identity
     * numbers, region ids with their names, and several flags. Each region id is a String stored
     * beside a name field and nothing ties the two, so setting cityId alone leaves cityName as it
     * was.
     */
    public static class CompactSubjectsBean implements Serializable{
        private String weixinNo;//微信号码
        private String nativeAddress ;//籍贯
        private String telPhone;
        private String businessLicenseNo;
        private String cityId;
        private String provinceId;
        private String areaId;
        /**
         * Unlike the primitive flags below, these Boolean wrappers are null until set, and
         * refreshContractState unboxes them: a bean built in the app sets both.
         */
        private Boolean isVerifying;
        private Boolean isCertChanging;
        private String faxNo;
        private String identifyNo;
        private String subjectType;
        private String contactPerson;
        private String subjectName;
        private String subjectId;
        /**
         * Primitive flags such as this one read false when never set, so an unset flag and an
         * explicit false look the same to a caller.
         */
        private boolean certifyMark;
        private String mobile;
        private String cityName;
        private String areaName;
        private boolean enjoyMark;
        private String detailAddress;
        private String provinceName;
        private String email;
        /**
         * Nothing in the class keeps selected or defaultMark unique across several subjects; each
         * bean only stores its own flags.
         */
        private boolean selected;
        private boolean defaultMark;

        public String getWeixinNo() {
            return weixinNo;
        }

        public void setWeixinNo(String weixinNo) {
            this.weixinNo = weixinNo;
        }

        public String getNativeAddress() {
            return nativeAddress;
        }

        public void setNativeAddress(String nativeAddress) {
            this.nativeAddress = nativeAddress;
        }

        public String getTelPhone() {
            return telPhone;
        }

        public void setTelPhone(String telPhone) {
            this.telPhone = telPhone;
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

        public String getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        /**
         * The accessor names drop the field's is prefix, so under JavaBeans naming the property is
         * verifying while the field is isVerifying, and tools that map by field and those that map
         * by accessor see different names.
         */
        public Boolean getVerifying() {
            return isVerifying;
        }

        public void setVerifying(Boolean verifying) {
            isVerifying = verifying;
        }

        public Boolean getCertChanging() {
            return isCertChanging;
        }

        public void setCertChanging(Boolean certChanging) {
            isCertChanging = certChanging;
        }

        public String getFaxNo() {
            return faxNo;
        }

        public void setFaxNo(String faxNo) {
            this.faxNo = faxNo;
        }

        public String getIdentifyNo() {
            return identifyNo;
        }

        public void setIdentifyNo(String identifyNo) {
            this.identifyNo = identifyNo;
        }

        public String getSubjectType() {
            return subjectType;
        }

        public void setSubjectType(String subjectType) {
            this.subjectType = subjectType;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getContactPerson() {
            return contactPerson;
        }

        public void setContactPerson(String contactPerson) {
            this.contactPerson = contactPerson;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }

        public boolean isCertifyMark() {
            return certifyMark;
        }

        public void setCertifyMark(boolean certifyMark) {
            this.certifyMark = certifyMark;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public boolean isEnjoyMark() {
            return enjoyMark;
        }

        public void setEnjoyMark(boolean enjoyMark) {
            this.enjoyMark = enjoyMark;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isDefaultMark() {
            return defaultMark;
        }

        public void setDefaultMark(boolean defaultMark) {
            this.defaultMark = defaultMark;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }
    }


    /**
     * Describes one coupon offered at checkout: its name, code and id, the overMoney and
     * couponValue amounts, start and end times as long values, scope and type codes, and the sku
     * ids it lists.
     */
    public static class CheckoutCouponsBean implements Serializable{
        /**
         * selected and checked are separate flags with their own setters; setting one never
         * changes the other.
         */
        private boolean selected;
        private String couponName;
        private double overMoney;
        /**
         * Reads 0 when never set, so a 0 id cannot be told apart from a missing one.
         */
        private int couponId;
        private double couponValue;
        /**
         * Start and end are stored as given; nothing here checks that couponStartTime is not after
         * couponEndTime or turns either into a date.
         */
        private long couponEndTime;
        /**
         * 适用范围
         */
        private int useScopeType;
        private int couponType;
        private int couponUseType;
        private long couponStartTime;
        private String couponCode;
        /**
         * A boxed Integer list that is null until set; its elements can also be null, and unboxing
         * a null element into an int throws NullPointerException.
         */
        private List<Integer> skuIds;
        private boolean checked;//是否是置灰的优惠券

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public double getOverMoney() {
            return overMoney;
        }

        public void setOverMoney(double overMoney) {
            this.overMoney = overMoney;
        }

        public int getCouponId() {
            return couponId;
        }

        public void setCouponId(int couponId) {
            this.couponId = couponId;
        }

        public double getCouponValue() {
            return couponValue;
        }

        public void setCouponValue(double couponValue) {
            this.couponValue = couponValue;
        }

        public long getCouponEndTime() {
            return couponEndTime;
        }

        public void setCouponEndTime(long couponEndTime) {
            this.couponEndTime = couponEndTime;
        }

        public int getUseScopeType() {
            return useScopeType;
        }

        public void setUseScopeType(int useScopeType) {
            this.useScopeType = useScopeType;
        }

        public int getCouponType() {
            return couponType;
        }

        public void setCouponType(int couponType) {
            this.couponType = couponType;
        }

        public int getCouponUseType() {
            return couponUseType;
        }

        public void setCouponUseType(int couponUseType) {
            this.couponUseType = couponUseType;
        }

        public long getCouponStartTime() {
            return couponStartTime;
        }

        public void setCouponStartTime(long couponStartTime) {
            this.couponStartTime = couponStartTime;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public List<Integer> getSkuIds() {
            return skuIds;
        }

        public void setSkuIds(List<Integer> skuIds) {
            this.skuIds = skuIds;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
