/*
 * Read-only pair of an address and a contract subject, neither settable nor Serializable.
 */
package com.braderex.app.lib.common.module.mine.bean;

public class ContractInfoBean {
    private MemLinkMainDtoBean memLinkMainDto;
    /**
     * Null when unset; check before calling its getters.
     */
    private RpcCompactSubjectDTOBean rpcCompactSubjectDTO;

    public MemLinkMainDtoBean getMemLinkMainDto() {
        return memLinkMainDto;
    }

    public RpcCompactSubjectDTOBean getRpcCompactSubjectDTO() {
        return rpcCompactSubjectDTO;
    }

    /**
     * Address by region names only, no ids; same fields as BodyBean.DefAddrSubjectBean minus its
     * id.
     */
    public static class MemLinkMainDtoBean {
        private String city;
        private String detailedAddress;
        private String name;
        private String phone;
        private String province;
        private String street;

        public String getCity() {
            return city;
        }

        public String getDetailedAddress() {
            return detailedAddress;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        public String getStreet() {
            return street;
        }
    }

    /**
     * Subject whose address is one String rather than region fields, and whose subjectType is an
     * int, unlike the String form in CheckRealNameBean and ContractBodyBean.
     */
    public static class RpcCompactSubjectDTOBean {
        private String address;
        private String contactPerson;
        private String email;
        private String mobile;
        private String subjectName;
        /**
         * Left 0 when unset, so a real 0 cannot be told apart from a missing value.
         */
        private int subjectType;

        public String getAddress() {
            return address;
        }

        public String getContactPerson() {
            return contactPerson;
        }

        public String getEmail() {
            return email;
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
}
