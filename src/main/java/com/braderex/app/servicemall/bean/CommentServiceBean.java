/*
 * Data model made of plain beans: the outer bean carries one DataBean, which groups the party
 * described by SubjectBean, a status record in StatusDTOBean and a list of name/value DetailBean
 * entries. The classes are bare getters and setters with no checks, conversions or links between
 * fields, so any relationship between the parts exists only in the data supplied. DetailBean is
 * the type ShopServiceDetailAdapter renders, reading its name and value. A field that is never set
 * keeps Java's default, null for String and 0 for int, so a 0 cannot be told apart from a missing
 * number.
 */
package com.braderex.app.servicemall.bean;

import com.braderex.app.model.BaseBean;

import java.util.List;

/**
 * Extends BaseBean, so the fields declared there come along with data; only data is added here.
 */
public class CommentServiceBean extends BaseBean {


    /**
     * Stays null until setData runs, so callers must check getData() before reading its parts.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Because this is a static nested class, it can be created without an outer
     * CommentServiceBean; the three parts below are independent, and any of them may be null.
     */
    public static class DataBean {

        private SubjectBean subject;
        private StatusDTOBean statusDTO;
        /**
         * Each element becomes one row in ShopServiceDetailAdapter, which reads only name and
         * value.
         */
        private List<DetailBean> detail;

        public SubjectBean getSubject() {
            return subject;
        }

        public void setSubject(SubjectBean subject) {
            this.subject = subject;
        }

        public StatusDTOBean getStatusDTO() {
            return statusDTO;
        }

        public void setStatusDTO(StatusDTOBean statusDTO) {
            this.statusDTO = statusDTO;
        }

        /**
         * Returns the stored list itself, not a copy, so any change a caller makes to it is seen
         * by everything else that holds this bean.
         */
        public List<DetailBean> getDetail() {
            return detail;
        }

        /**
         * Keeps the caller's list by reference; later changes to that list show through getDetail.
         */
        public void setDetail(List<DetailBean> detail) {
            this.detail = detail;
        }

        /**
         * Describes one party with two parallel address groups, lm* and reg*. Each group holds
         * province, city and area as an id String plus a name String, and a free-text address
         * line. Besides these, the class has contact numbers, an email, licence and identity
         * fields, and image strings.
         */
        public static class SubjectBean {

            private String businessLicenseNo;
            private String detailAddress;
            private String identityImages;
            private String identityNo;
            /**
             * images and identityImages are single Strings; this bean does not split or parse
             * them.
             */
            private String images;
            private String lmAddress;
            private String lmAreaId;
            private String lmAreaName;
            private String lmCityId;
            private String lmCityName;
            /**
             * lmId is an int while every other id in this class is a String, so it reads 0 when
             * never set rather than null.
             */
            private int lmId;
            private String lmName;
            private String lmPhone;
            private String lmProvinceId;
            private String lmProvinceName;
            private String regAddress;
            private String regAreaId;
            private String regAreaName;
            private String regCityId;
            private String regCityName;
            private String regProvinceId;
            private String regProvinceName;
            private String retMobile;
            private String subjectContact;
            private String subjectId;
            private String subjectMobile;
            private String subjectName;
            /**
             * subjectType is an int code; the bean gives its values no meaning, and 0 is also the
             * unset default.
             */
            private int subjectType;
            private String subjectTelPhone;
            private String subjectEmail;

            /**
             * getSubjectTelPhone and getSubjectEmail return null unless set; no format check is
             * applied to any phone, mobile or email value in this class.
             */
            public String getSubjectTelPhone() {
                return subjectTelPhone;
            }

            public String getSubjectEmail() {
                return subjectEmail;
            }

            public void setSubjectTelPhone(String subjectTelPhone) {
                this.subjectTelPhone = subjectTelPhone;
            }

            public void setSubjectEmail(String subjectEmail) {
                this.subjectEmail = subjectEmail;
            }

            /**
             * subjectMobile, subjectTelPhone, retMobile and lmPhone are four separate strings;
             * none is derived from another, so each must be set on its own.
             */
            public String getSubjectMobile() {
                return subjectMobile;
            }

            public void setSubjectMobile(String subjectMobile) {
                this.subjectMobile = subjectMobile;
            }

            public String getSubjectContact() {
                return subjectContact;
            }

            public void setSubjectContact(String subjectContact) {
                this.subjectContact = subjectContact;
            }

            public String getBusinessLicenseNo() {
                return businessLicenseNo;
            }

            public void setBusinessLicenseNo(String businessLicenseNo) {
                this.businessLicenseNo = businessLicenseNo;
            }

            public String getDetailAddress() {
                return detailAddress;
            }

            public void setDetailAddress(String detailAddress) {
                this.detailAddress = detailAddress;
            }

            public String getIdentityImages() {
                return identityImages;
            }

            public void setIdentityImages(String identityImages) {
                this.identityImages = identityImages;
            }

            public String getIdentityNo() {
                return identityNo;
            }

            public void setIdentityNo(String identityNo) {
                this.identityNo = identityNo;
            }

            public String getImages() {
                return images;
            }

            public void setImages(String images) {
                this.images = images;
            }

            /**
             * The lm* accessors below read and write only their own field; setting lmCityId does
             * not update lmCityName, so an id and its name can disagree.
             */
            public String getLmAddress() {
                return lmAddress;
            }

            public void setLmAddress(String lmAddress) {
                this.lmAddress = lmAddress;
            }

            public String getLmAreaId() {
                return lmAreaId;
            }

            public void setLmAreaId(String lmAreaId) {
                this.lmAreaId = lmAreaId;
            }

            public String getLmAreaName() {
                return lmAreaName;
            }

            public void setLmAreaName(String lmAreaName) {
                this.lmAreaName = lmAreaName;
            }

            public String getLmCityId() {
                return lmCityId;
            }

            public void setLmCityId(String lmCityId) {
                this.lmCityId = lmCityId;
            }

            public String getLmCityName() {
                return lmCityName;
            }

            public void setLmCityName(String lmCityName) {
                this.lmCityName = lmCityName;
            }

            public int getLmId() {
                return lmId;
            }

            public void setLmId(int lmId) {
                this.lmId = lmId;
            }

            public String getLmName() {
                return lmName;
            }

            public void setLmName(String lmName) {
                this.lmName = lmName;
            }

            public String getLmPhone() {
                return lmPhone;
            }

            public void setLmPhone(String lmPhone) {
                this.lmPhone = lmPhone;
            }

            public String getLmProvinceId() {
                return lmProvinceId;
            }

            public void setLmProvinceId(String lmProvinceId) {
                this.lmProvinceId = lmProvinceId;
            }

            public String getLmProvinceName() {
                return lmProvinceName;
            }

            public void setLmProvinceName(String lmProvinceName) {
                this.lmProvinceName = lmProvinceName;
            }

            /**
             * The reg* group mirrors lm* field for field and is just as independent of it; copying
             * one address to the other means calling each setter.
             */
            public String getRegAddress() {
                return regAddress;
            }

            public void setRegAddress(String regAddress) {
                this.regAddress = regAddress;
            }

            public String getRegAreaId() {
                return regAreaId;
            }

            public void setRegAreaId(String regAreaId) {
                this.regAreaId = regAreaId;
            }

            public String getRegAreaName() {
                return regAreaName;
            }

            public void setRegAreaName(String regAreaName) {
                this.regAreaName = regAreaName;
            }

            public String getRegCityId() {
                return regCityId;
            }

            public void setRegCityId(String regCityId) {
                this.regCityId = regCityId;
            }

            public String getRegCityName() {
                return regCityName;
            }

            public void setRegCityName(String regCityName) {
                this.regCityName = regCityName;
            }

            public String getRegProvinceId() {
                return regProvinceId;
            }

            public void setRegProvinceId(String regProvinceId) {
                this.regProvinceId = regProvinceId;
            }

            public String getRegProvinceName() {
                return regProvinceName;
            }

            public void setRegProvinceName(String regProvinceName) {
                this.regProvinceName = regProvinceName;
            }

            public String getRetMobile() {
                return retMobile;
            }

            public void setRetMobile(String retMobile) {
                this.retMobile = retMobile;
            }

            /**
             * subjectId is a String, so compare it with equals, not ==.
             */
            public String getSubjectId() {
                return subjectId;
            }

            public void setSubjectId(String subjectId) {
                this.subjectId = subjectId;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }

            public int getSubjectType() {
                return subjectType;
            }

            public void setSubjectType(int subjectType) {
                this.subjectType = subjectType;
            }
        }

        /**
         * Holds one status record tied to goods and a sub-order. goodsId, id, memberId, sellerId
         * and subOrderId are ints, while status and serverStatusCode are both Strings kept apart
         * from each other.
         */
        public static class StatusDTOBean {

            private int goodsId;
            private String goodsName;
            private String goodsPic;
            private int id;
            private int memberId;
            private int sellerId;
            /**
             * serverStatusCode and status are separate fields; setting one never changes the
             * other.
             */
            private String serverStatusCode;
            /**
             * shopType, source and tradeType are int codes whose values this class does not
             * interpret; all read 0 when never set.
             */
            private int shopType;
            private int source;
            private String status;
            private int subOrderId;
            private int tradeType;

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsPic() {
                return goodsPic;
            }

            public void setGoodsPic(String goodsPic) {
                this.goodsPic = goodsPic;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getMemberId() {
                return memberId;
            }

            public void setMemberId(int memberId) {
                this.memberId = memberId;
            }

            public int getSellerId() {
                return sellerId;
            }

            public void setSellerId(int sellerId) {
                this.sellerId = sellerId;
            }

            public String getServerStatusCode() {
                return serverStatusCode;
            }

            public void setServerStatusCode(String serverStatusCode) {
                this.serverStatusCode = serverStatusCode;
            }

            public int getShopType() {
                return shopType;
            }

            public void setShopType(int shopType) {
                this.shopType = shopType;
            }

            public int getSource() {
                return source;
            }

            public void setSource(int source) {
                this.source = source;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            /**
             * Returns the int sub-order id; nothing here checks it against the other ids in this
             * record.
             */
            public int getSubOrderId() {
                return subOrderId;
            }

            public void setSubOrderId(int subOrderId) {
                this.subOrderId = subOrderId;
            }

            public int getTradeType() {
                return tradeType;
            }

            public void setTradeType(int tradeType) {
                this.tradeType = tradeType;
            }
        }

        /**
         * One name/value row: ShopServiceDetailAdapter shows getName() followed by a full-width
         * colon, with getValue() beside it. goodsInstId and type travel with the row, but that
         * adapter does not read them.
         */
        public static class DetailBean {

            private int goodsInstId;
            private String name;
            private int type;
            private String value;

            public int getGoodsInstId() {
                return goodsInstId;
            }

            public void setGoodsInstId(int goodsInstId) {
                this.goodsInstId = goodsInstId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * A null value passes straight to the adapter's setText call, unlike name, which the
             * adapter concatenates first.
             */
            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
