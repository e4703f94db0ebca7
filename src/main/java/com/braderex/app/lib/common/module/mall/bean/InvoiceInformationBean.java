/*
 * Holds an order's invoice settings in two parts: recipient details in MemLinkMainDtoVoBean and
 * invoice data in RpcInvoiceInfoDTOBean. It also holds the invoice kind to show and the submitType
 * flag set on the device. Every field has a setter, so the object can be built or edited on the
 * device and passed on. The outer class and both nested classes implement Serializable, so the
 * whole object can go through Java serialization as one graph. Fields start as null, false or 0
 * until set.
 */
package com.braderex.app.lib.common.module.mall.bean;

import java.io.Serializable;

/**
 * 开票信息（发票信息及收件信息）
 * defaultShow is the invoice kind shown: "1" 纸质, "2" 电子, "3" 增值税专用.
 * submitType is set on the device (the invoice is sent to the phone/e-mail).
 */
public class InvoiceInformationBean implements Serializable {

    /**
     * Text codes, so compare them with equals against "1", "2" or "3"; an unset value is null and
     * matches none of them.
     */
    private String defaultShow;
    /**
     * false until it is set.
     */
    private boolean submitType;
    //收件信息
    private MemLinkMainDtoVoBean memLinkMainDtoVo;
    //发票信息
    private RpcInvoiceInfoDTOBean rpcInvoiceInfoDTO;

    public String getDefaultShow() {
        return defaultShow;
    }

    public void setDefaultShow(String defaultShow) {
        this.defaultShow = defaultShow;
    }

    public boolean isSubmitType() {
        return submitType;
    }

    public void setSubmitType(boolean submitType) {
        this.submitType = submitType;
    }

    public MemLinkMainDtoVoBean getMemLinkMainDtoVo() {
        return memLinkMainDtoVo;
    }

    public void setMemLinkMainDtoVo(MemLinkMainDtoVoBean memLinkMainDtoVo) {
        this.memLinkMainDtoVo = memLinkMainDtoVo;
    }

    public RpcInvoiceInfoDTOBean getRpcInvoiceInfoDTO() {
        return rpcInvoiceInfoDTO;
    }

    public void setRpcInvoiceInfoDTO(RpcInvoiceInfoDTOBean rpcInvoiceInfoDTO) {
        this.rpcInvoiceInfoDTO = rpcInvoiceInfoDTO;
    }

    /**
     * Recipient record: who receives the invoice, with phone, e-mail and postal address, each
     * region level held as a name and an id.
     */
    public static class MemLinkMainDtoVoBean implements Serializable {
        //地址id
        private Integer id;
        //收件人
        private String name;
        //收件人电话
        private String phone;
        //收件邮箱
        private String email;
        /**
         * Each region level is stored twice, as a display name and as an id string. Each setter
         * changes one field only, so nothing here keeps a name and its id matching.
         */
        private String province;
        private String provinceid;
        private String city;
        private String cityid;
        //区县
        private String street;
        private String streetid;
        //详细地址
        private String detailedAddress;

        /**
         * A boxed Integer, so null, meaning no id yet, is distinct from 0. Unboxing a null, as in
         * int x = getId(), throws NullPointerException.
         */
        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getProvinceid() {
            return provinceid;
        }

        public void setProvinceid(String provinceid) {
            this.provinceid = provinceid;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCityid() {
            return cityid;
        }

        public void setCityid(String cityid) {
            this.cityid = cityid;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public String getStreetid() {
            return streetid;
        }

        public void setStreetid(String streetid) {
            this.streetid = streetid;
        }

        public String getDetailedAddress() {
            return detailedAddress;
        }

        public void setDetailedAddress(String detailedAddress) {
            this.detailedAddress = detailedAddress;
        }
    }

    /**
     * Invoice record: type and title-type codes, the title, taxpayer data and bank details. Only
     * the two codes are ints; everything else is text.
     */
    public static class RpcInvoiceInfoDTOBean implements Serializable {
        /**
         * Held as text; null until set.
         */
        private String invoiceInfoId;
        //发票类型：0电子，1纸质，2增值税专用
        private int type;
        //抬头类型
        private int titleType;
        //发票抬头
        private String title;
        //纳税人识别号
        private String taxpayerNo;
        //一般纳税人证明图片
        private String taxpayerUrl;
        //注册地址
        private String registerAddr;
        //注册电话
        private String linkTel;
        //开户银行
        private String bank;
        //银行账号
        private String bankNo;

        public String getInvoiceInfoId() {
            return invoiceInfoId;
        }

        public void setInvoiceInfoId(String invoiceInfoId) {
            this.invoiceInfoId = invoiceInfoId;
        }

        /**
         * Takes one of the codes listed on the field (0, 1 or 2). An int field starts at 0, so a
         * record whose type was never set carries the electronic code.
         */
        public void setType(int type) {
            this.type = type;
        }

        public int getTitleType() {
            return titleType;
        }

        public void setTitleType(int titleType) {
            this.titleType = titleType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTaxpayerNo() {
            return taxpayerNo;
        }

        public void setTaxpayerNo(String taxpayerNo) {
            this.taxpayerNo = taxpayerNo;
        }

        public String getTaxpayerUrl() {
            return taxpayerUrl;
        }

        public void setTaxpayerUrl(String taxpayerUrl) {
            this.taxpayerUrl = taxpayerUrl;
        }

        public String getRegisterAddr() {
            return registerAddr;
        }

        public void setRegisterAddr(String registerAddr) {
            this.registerAddr = registerAddr;
        }

        public String getLinkTel() {
            return linkTel;
        }

        public void setLinkTel(String linkTel) {
            this.linkTel = linkTel;
        }

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public String getBankNo() {
            return bankNo;
        }

        /**
         * Kept as text, so long account numbers and leading zeros stay intact.
         */
        public void setBankNo(String bankNo) {
            this.bankNo = bankNo;
        }
    }
}
