/*
 * Groups three parts of one response: the default address, the default contract subject, and a
 * goods record with its own subject and sub-order. The two default parts have setters and can be
 * edited in place, while the goods part is read-only. None of these types is Serializable, so none
 * can go through Java serialization as is.
 */
package com.braderex.app.lib.common.module.mine.bean;

public class BodyBean {
    /**
     * Default address; null when the response has none, so check before reading its fields.
     */
    private DefAddrSubjectBean defAddrSubject;
    private DefSubjectBean defSubject;
    private GoodsBean goods;

    public DefAddrSubjectBean getDefAddrSubject() {
        return defAddrSubject;
    }

    public DefSubjectBean getDefSubject() {
        return defSubject;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    /**
     * Address with region names only, no region ids; it has the same fields as
     * ContractInfoBean.MemLinkMainDtoBean plus an id.
     */
    public static class DefAddrSubjectBean {
        private String city;
        private String detailedAddress;
        /**
         * Id is an int here, unlike the String id of DefSubjectBean.
         */
        private int id;
        private String name;
        private String phone;
        private String province;
        private String street;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDetailedAddress() {
            return detailedAddress;
        }

        public void setDetailedAddress(String detailedAddress) {
            this.detailedAddress = detailedAddress;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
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

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }
    }

    /**
     * Contract subject; here id and subjectType are Strings, while the subject inside GoodsBean
     * types subjectType as an int, so comparing the two needs a conversion.
     */
    public static class DefSubjectBean {
        /**
         * Certification flag as an int, left 0 when unset.
         */
        private int isCert;
        private String contactPerson;
        private String email;
        private String id;
        private String mobile;
        private String subjectName;
        private String subjectType;
        private String subjectCategory;

        public void setIsCert(int isCert) {
            this.isCert = isCert;
        }

        public String getContactPerson() {
            return contactPerson;
        }

        public void setContactPerson(String contactPerson) {
            this.contactPerson = contactPerson;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public String getSubjectType() {
            return subjectType;
        }

        public void setSubjectType(String subjectType) {
            this.subjectType = subjectType;
        }

        public void setSubjectCategory(String subjectCategory) {
            this.subjectCategory = subjectCategory;
        }
    }

    /**
     * Read-only goods record: name, picture, service number and status as Strings, plus the
     * subject and sub-order attached to it; either nested object is null when unset.
     */
    public static class GoodsBean {
        private BodyBean.GoodsBean.CompactSubjectDTOBean compactSubjectDTO;
        private String goodsName;
        private String goodsPic;
        private String serviceNo;
        /**
         * Status is free text; compare it as a String, not a number.
         */
        private String status;
        private BodyBean.GoodsBean.SubOrderDTOBean subOrderDTO;

        public BodyBean.GoodsBean.CompactSubjectDTOBean getCompactSubjectDTO() {
            return compactSubjectDTO;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPic() {
            return goodsPic;
        }

        public String getServiceNo() {
            return serviceNo;
        }

        public String getStatus() {
            return status;
        }

        public BodyBean.GoodsBean.SubOrderDTOBean getSubOrderDTO() {
            return subOrderDTO;
        }

        /**
         * Subject attached to the goods; subjectType is an int here and defaults to 0 when unset.
         */
        public static class CompactSubjectDTOBean {
            private String contactPerson;
            private String mobile;
            private String subjectName;
            private int subjectType;

            public String getContactPerson() {
                return contactPerson;
            }

            public String getMobile() {
                return mobile;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public int getSubjectType() {
                return subjectType;
            }
        }

        /**
         * Wraps only the sub-order number; reach it through
         * getGoods().getSubOrderDTO().getSubOrderNo(), checking each step for null.
         */
        public static class SubOrderDTOBean {
            private String subOrderNo;

            public String getSubOrderNo() {
                return subOrderNo;
            }
        }
    }
}
