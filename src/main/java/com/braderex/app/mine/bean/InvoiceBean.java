package com.braderex.app.mine.bean;

import com.braderex.app.model.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * The answer of openapi/V1/memberapi/invoiceHeadList: the member's invoice titles, common
 * (普通发票: a title) and VAT (增值税专用发票: the company's tax details and two scans).
 */
public class InvoiceBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;
        /** the type name, as the strings common_invoice_tag / vat_invoice */
        private String headType;
        /** 发票抬头 of a common invoice */
        private String headName;
        private String enterpriseName;
        /** 1: the default title */
        private int isDefault;
        private String businessLicenseCode;
        private String ratepayerid;
        private String registeredAddress;
        private String contactPhone;
        private String bankName;
        private String bankCartid;
        /** the urls of the two scans, comma separated */
        private String imageUrl;

        public String getId() {
            return id;
        }

        public String getHeadType() {
            return headType;
        }

        public String getHeadName() {
            return headName;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public String getBusinessLicenseCode() {
            return businessLicenseCode;
        }

        public String getRatepayerid() {
            return ratepayerid;
        }

        public String getRegisteredAddress() {
            return registeredAddress;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankCartid() {
            return bankCartid;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
