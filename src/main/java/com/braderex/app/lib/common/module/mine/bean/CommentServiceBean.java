/*
 * Groups three parts shaped like the sample in the class comment: a subject with contact details
 * and two address sets, a status block naming goods, order and parties, and a list of
 * name/type/value detail entries. The outer class only holds these parts and hands them out
 * through getters and setters, and the three nested static classes are plain holders too. Every
 * class implements Serializable, so a record can be serialized as one graph when the detail list's
 * own class is serializable.
 */
package com.braderex.app.lib.common.module.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so subject, statusDTO and detail all start null and stay null until
 * set; readers must check each one before use.
 */
public class CommentServiceBean implements Serializable{


    /**
     * statusDTO : {"goodsId":7350,"goodsName":"组合1（阿卡么）","id":7,"memberId":1390,"sellerId":1390,"serverStatusCode":"server_info_update_req","shopType":1,"source":1,"status":"complete_apply","subOrderId":61,"tradeType":1}
     * detail : [{"goodsInstId":5473,"name":"qq","type":12,"value":"11232"},{"goodsInstId":5473,"name":"qq","type":12,"value":"115232"},{"goodsInstId":5473,"name":"qwq","type":10,"value":"2/43446"},{"goodsInstId":5473,"name":"qwq2","type":10,"value":"2/43446"}]
     */

    private SubjectBean subject;
    /**
     * statusDTO appears in the sample but subject does not; both are nested types declared below
     * and are serialized with the outer object.
     */
    private StatusDTOBean statusDTO;

    /**
     * The sample holds four entries, two sharing the name qq and all sharing one goodsInstId, so
     * the list keeps duplicates and order instead of keying entries by name.
     */
    private List<DetailBean> detail;


    /**
     * Returns the stored reference itself, not a copy, so changes made through it show in this
     * record.
     */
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
     * Hands back the same List instance that was set, possibly null; adding or removing entries
     * through it changes this record's details.
     */
    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * Carries a subject's identity and licence numbers, image references, contact details and two
     * parallel address sets prefixed lm and reg. All values are stored unchanged, and names, ids
     * and the subject type are never cross-checked against each other.
     */
    public static class SubjectBean implements Serializable {
        /**
         * identityImages : 2d4a~e31f~e84b~678a
         * images : 2d4a~e31f~e84b~678a
         * lmAddress : 11
         * lmAreaId :
         * lmAreaName :
         * lmCityId : 69521649753109751
         * lmCityName : 广州市
         * lmId : 0
         * lmProvinceId : 69521696800001762
         * lmProvinceName : 广东省
         * regAddress : 11
         * regAreaId :
         * regAreaName :
         * regCityId : 69521649757908748
         * regCityName : 广州市
         * regProvinceId : 69521696800002764
         * regProvinceName : 广东省
         * subjectType : 1
         */

        private String businessLicenseNo;
        /**
         * detailAddress, like businessLicenseNo and identityNo, does not appear in the sample and
         * stays null unless set.
         */
        private String detailAddress;
        private String identityImages;
        private String identityNo;
        private String images;
        /**
         * The lm group holds an address plus area, city and province, each of the last three as an
         * id String and a name String; the sample leaves both area values blank while city and
         * province are filled.
         */
        private String lmAddress;
        private String lmAreaId;
        private String lmAreaName;
        private String lmCityId;
        private String lmCityName;
        /**
         * lmId is the only int in this group; the location ids beside it are Strings, so it cannot
         * be compared with them directly.
         */
        private int lmId;
        private String lmName;
        private String lmPhone;
        private String lmProvinceId;
        private String lmProvinceName;
        /**
         * The reg group repeats the lm group's layout field for field; nothing copies one set into
         * the other, so each must be filled on its own.
         */
        private String regAddress;
        private String regAreaId;
        private String regAreaName;
        private String regCityId;
        private String regCityName;
        private String regProvinceId;
        private String regProvinceName;
        private String retMobile;
        private String subjectId;
        private String subjectName;
        /**
         * subjectType is an int, 1 in the sample, and no constants are declared for its values.
         */
        private int subjectType;

        /**
         * These four contact fields are declared apart from the rest and are absent from the
         * sample, so they are null unless a setter or a payload fills them.
         */
        private String subjectMobile;
        private String subjectContact;
        private String subjectEmail;
        private String subjectTelPhone;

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
     * Holds the status of one service order: ids for goods, record, member, seller and sub-order,
     * the goods name and picture, a pair of status codes and three int kinds. Values are stored as
     * given; the sample sets memberId and sellerId to the same number, so the two can coincide.
     */
    public static class StatusDTOBean implements Serializable {
        /**
         * goodsId : 7350
         * goodsName : 组合1（阿卡么）
         * id : 7
         * memberId : 1390
         * sellerId : 1390
         * serverStatusCode : server_info_update_req
         * shopType : 1
         * source : 1
         * status : complete_apply
         * subOrderId : 61
         * tradeType : 1
         */

        private int goodsId;
        private String goodsName;
        /**
         * goodsPic is not in the sample and stays null unless set.
         */
        private String goodsPic;
        /**
         * id is separate from goodsId and subOrderId; the sample holds 7, 7350 and 61, so none of
         * them can stand in for another.
         */
        private int id;
        private int memberId;
        private int sellerId;
        /**
         * serverStatusCode and status are both free String codes, such as server_info_update_req
         * and complete_apply in the sample. No enum limits them, so any comparison has to match
         * the full string.
         */
        private String serverStatusCode;
        /**
         * shopType, source and tradeType are ints, each 1 in the sample, with no constants
         * declared here for other values.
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
     * One entry attached to a goods instance: a name, an int type and a String value. The sample
     * uses types 12 and 10 with differently formatted values, so value is kept as text whatever
     * the type, and readers decide how to interpret it from the type.
     */
    public static class DetailBean implements Serializable {
        /**
         * goodsInstId : 5473
         * name : qq
         * type : 12
         * value : 11232
         */

        private int goodsInstId;
        private String name;
        private int type;
        private String value;

        /**
         * Several entries share one goodsInstId, so this is not a unique key for an entry.
         */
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
         * Returns the text exactly as stored; no parsing happens here for any type.
         */
        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
