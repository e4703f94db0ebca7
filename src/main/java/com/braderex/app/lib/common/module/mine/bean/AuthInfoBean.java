/*
 * Serializable snapshot of a member's authentication record together with a category tree.
 * AuthInfo carries the submitted data as flat Strings, including review states and remarks, while
 * CategoryList is a recursive node type. Every nested type implements Serializable, which Java
 * serialization of the outer object requires; adding a non-transient field of a non-Serializable
 * type would make writing fail with NotSerializableException.
 */
package com.braderex.app.lib.common.module.mine.bean;

import java.io.Serializable;
import java.util.List;

public class AuthInfoBean implements Serializable {
    /**
     * Holds the submitted record; null when unset.
     */
    private AuthInfo authInfo;
    /**
     * A single root node, not a list, despite its name; children hang off subFrontCategorys.
     */
    private CategoryList categoryList;

    public AuthInfo getAuthInfo() {
        return authInfo;
    }

    public CategoryList getCategoryList() {
        return categoryList;
    }

    /**
     * Every field is a String and there are no setters, so numbers such as coordinates and ids
     * must be parsed by the caller.
     */
    public static class AuthInfo implements Serializable {
        private String address;
        private String areaName;
        private String certificRemark;
        /**
         * Two review tracks are kept apart: certificState with certificRemark, and qualificState
         * with qualificRemark.
         */
        private String certificState;
        private String cityName;
        private String contactPerson;
        private String countryId;
        /**
         * Industry is stored as three level fields plus industryIds; nothing here keeps them
         * consistent with one another.
         */
        private String firstIndustry;
        private String gzzImage;
        private String idNegativeImg;
        private String idNumber;
        private String idPositiveImg;
        private String industryIds;
        /**
         * Latitude and longitude are text; parse both before any distance or map use, and expect
         * null when unset.
         */
        private String latitude;
        private String licenseNumber;
        private String licenseNumberImage;
        private String longitude;
        private String mobile;
        private String name;
        private String provinceName;
        private String qualificRemark;
        private String qualificState;
        private String referrer;
        private String secondIndustry;
        private String swdjzImage;
        private String thirdlyIndustry;
        private String type;
        private String zgzsImage;
        private String zzjgdmzImage;

        public String getAddress() {
            return address;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getCertificRemark() {
            return certificRemark;
        }

        public String getCertificState() {
            return certificState;
        }

        public String getCityName() {
            return cityName;
        }

        public String getContactPerson() {
            return contactPerson;
        }

        public String getCountryId() {
            return countryId;
        }

        public String getFirstIndustry() {
            return firstIndustry;
        }

        public String getGzzImage() {
            return gzzImage;
        }

        public String getIdNegativeImg() {
            return idNegativeImg;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public String getIdPositiveImg() {
            return idPositiveImg;
        }

        public String getIndustryIds() {
            return industryIds;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLicenseNumber() {
            return licenseNumber;
        }

        public String getLicenseNumberImage() {
            return licenseNumberImage;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getQualificRemark() {
            return qualificRemark;
        }

        public String getQualificState() {
            return qualificState;
        }

        public String getReferrer() {
            return referrer;
        }

        public String getSecondIndustry() {
            return secondIndustry;
        }

        public String getSwdjzImage() {
            return swdjzImage;
        }

        public String getThirdlyIndustry() {
            return thirdlyIndustry;
        }

        public String getType() {
            return type;
        }

        public String getZgzsImage() {
            return zgzsImage;
        }

        public String getZzjgdmzImage() {
            return zzjgdmzImage;
        }
    }

    /**
     * Node of a category tree: each node has a code, a name and child nodes of the same type, and
     * all three can be replaced through setters.
     */
    public static class CategoryList implements Serializable {
        private String codeX;
        private String name;
        /**
         * Children list; a leaf may hold null or an empty list, so a walker must check both before
         * recursing. Nothing here limits the depth.
         */
        private List<AuthInfoBean.CategoryList> subFrontCategorys;

        public String getCodeX() {
            return codeX;
        }

        public void setCodeX(String codeX) {
            this.codeX = codeX;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<AuthInfoBean.CategoryList> getSubFrontCategorys() {
            return subFrontCategorys;
        }

        public void setSubFrontCategorys(List<AuthInfoBean.CategoryList> subFrontCategorys) {
            this.subFrontCategorys = subFrontCategorys;
        }
    }
}
