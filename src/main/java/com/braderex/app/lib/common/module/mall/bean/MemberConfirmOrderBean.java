/*
 * Holds the confirm-order data for buying a membership service: a purchase count, one SKU summary
 * and the contracting subject. The SKU side is read-only. The count and most subject fields have
 * setters, so the quantity can be changed and the subject filled in or edited after loading. The
 * subject's flag fields are boxed Integers that stay null until filled, and callers have to allow
 * for that.
 */
package com.braderex.app.lib.common.module.mall.bean;

import java.util.List;

/**
 * 会员服务确认订单
 */
public class MemberConfirmOrderBean {

    //购买数量
    private int count;
    private SkusBean skus;
    //签约主体
    private SubjectBean subject;

    public int getCount() {
        return count;
    }

    /**
     * There is no range check, so a count of 0 or a negative count is stored as given.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public SkusBean getSkus() {
        return skus;
    }

    public SubjectBean getSubject() {
        return subject;
    }

    /**
     * SKU summary: the name, the icon and one object holding price and specs.
     */
    public static class SkusBean {
        private String name;
        private String icon;
        /**
         * Holds a single object despite the list-style name, so read it directly; there is nothing
         * to iterate.
         */
        private RpcSkuInfoDTOListBean rpcSkuInfoDTOList;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public RpcSkuInfoDTOListBean getRpcSkuInfoDTOList() {
            return rpcSkuInfoDTOList;
        }

        /**
         * Price and spec values of the SKU being bought; a separate, much smaller type than
         * GoodsDetailBean's SKU type.
         */
        public static class RpcSkuInfoDTOListBean {
            //单价
            private double price;
            //规格属性
            private List<ProsBean> pros;

            /**
             * A double, so products with the count carry binary rounding. For example, 0.1 * 3
             * gives 0.30000000000000004, so round the result before showing it.
             */
            public double getPrice() {
                return price;
            }

            public List<ProsBean> getPros() {
                return pros;
            }

            /**
             * A name and value spec pair with no pid and no equals or hashCode. Unlike
             * GoodsDetailBean's ProsBean, two instances are equal only when they are the same
             * object.
             */
            public static class ProsBean {
                private String name;
                private String value;

                public String getName() {
                    return name;
                }

                public String getValue() {
                    return value;
                }
            }
        }
    }

    /**
     * Contracting subject: id, type and status flags, identity numbers, contact data and a
     * three-level address with ids and names. Each boxed Integer flag can be null as well as hold
     * a code.
     */
    public static class SubjectBean {
        //主体id
        private String id;
        //0个人，1公司
        private Integer subjectType;
        //1合同主体，2其他
        private Integer subjectCategory;
        //是否认证
        private Integer isCert;
        //0审核中
        private Integer isVerifying;
        //1合同已变更
        private Integer isChange;
        private String subjectName;
        //身份证号
        private String identityNo;
        //营业执照号
        private String businessLicenseNo;
        private String contactPerson;
        private String mobile;
        private String telPhone;
        private String faxNo;
        private String email;
        /**
         * Each address level has an id and a name, set separately; nothing here keeps an id
         * matching its name.
         */
        private String provinceId;
        private String provinceName;
        private String cityId;
        private String cityName;
        private String areaId;
        private String areaName;
        private String detailAddress;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * May return null. getSubjectType() == 0 unboxes the value and throws NullPointerException
         * on null, while Integer.valueOf(0).equals(getSubjectType()) returns false instead.
         */
        public Integer getSubjectType() {
            return subjectType;
        }

        public Integer getSubjectCategory() {
            return subjectCategory;
        }

        /**
         * Returns an Integer code rather than a boolean, or null when unfilled.
         */
        public Integer getIsCert() {
            return isCert;
        }

        /**
         * The setters for type, category and certification accept null, which clears the value.
         */
        public void setSubjectType(Integer subjectType) {
            this.subjectType = subjectType;
        }

        public void setSubjectCategory(Integer subjectCategory) {
            this.subjectCategory = subjectCategory;
        }

        public void setIsCert(Integer isCert) {
            this.isCert = isCert;
        }

        /**
         * isVerifying and isChange have getters but no setters, so only filling from outside can
         * give them a value.
         */
        public Integer getIsVerifying() {
            return isVerifying;
        }

        public Integer getIsChange() {
            return isChange;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        /**
         * The identity number and the licence number are stored independently; nothing here ties
         * either one to subjectType.
         */
        public String getIdentityNo() {
            return identityNo;
        }

        public void setIdentityNo(String identityNo) {
            this.identityNo = identityNo;
        }

        public String getBusinessLicenseNo() {
            return businessLicenseNo;
        }

        public void setBusinessLicenseNo(String businessLicenseNo) {
            this.businessLicenseNo = businessLicenseNo;
        }

        public String getContactPerson() {
            return contactPerson;
        }

        public void setContactPerson(String contactPerson) {
            this.contactPerson = contactPerson;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getTelPhone() {
            return telPhone;
        }

        public void setTelPhone(String telPhone) {
            this.telPhone = telPhone;
        }

        public String getFaxNo() {
            return faxNo;
        }

        public void setFaxNo(String faxNo) {
            this.faxNo = faxNo;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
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

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }
    }
}
