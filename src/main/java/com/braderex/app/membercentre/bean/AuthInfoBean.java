/*
 * Wraps the answer of one request: data holds the user's certification record and the root of an
 * industry category tree. Every layer is null unless it was filled, so readers check getData(),
 * then getAuthInfo() or getCategoryList(), before going deeper. The nested types expose only
 * getters, apart from the tree nodes, which can also be edited.
 */
package com.braderex.app.membercentre.bean;

import com.braderex.app.model.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 认证信息(authInfo)和行业分类树(categoryList)
 */
public class AuthInfoBean extends BaseBean {

    /**
     * Has no setter; it stays null until the response object is filled from outside this class.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Serializing a DataBean works because both field types implement Serializable too; a new
     * field of a non-Serializable type would make serialization throw NotSerializableException
     * whenever that field is set.
     */
    public static class DataBean implements Serializable {
        private AuthInfo authInfo;
        private CategoryList categoryList;

        public AuthInfo getAuthInfo() {
            return authInfo;
        }

        public CategoryList getCategoryList() {
            return categoryList;
        }
    }

    /** state: -1 failed, 0 in review, 1 passed */
    public static class AuthInfo implements Serializable {
        private String address;
        private String areaName;
        private String certificRemark;
        /**
         * Held as int, so a state missing from the data reads as 0, the same as the in-review
         * value in the class note. certificState and qualificState are separate fields and can
         * differ.
         */
        private int certificState;
        private String cityName;
        private String contactPerson;
        private String countryId;
        private String firstIndustry;
        private String gzzImage;
        private String idNegativeImg;
        private String idNumber;
        private String idPositiveImg;
        private String industryIds;
        private String latitude;
        private String licenseNumber;
        private String licenseNumberImage;
        private String longitude;
        private String mobile;
        private String name;
        private String provinceName;
        private String qualificRemark;
        private int qualificState;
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

        public int getCertificState() {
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

        public int getQualificState() {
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
     * A node of the category tree whose children are nodes of the same type, so the depth comes
     * from the data, not from the class. Walk it recursively and treat a null child list as a
     * leaf.
     */
    public static class CategoryList implements Serializable {
        private String codeX;
        private String name;
        private List<CategoryList> subFrontCategorys;

        public String getCodeX() {
            return codeX;
        }

        /**
         * Unlike AuthInfo, tree nodes have setters, so code can rename, recode or prune them in
         * place. Such edits change the tree seen by every holder of the same DataBean.
         */
        public void setCodeX(String codeX) {
            this.codeX = codeX;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns the live list; adding to it changes the tree.
         */
        public List<CategoryList> getSubFrontCategorys() {
            return subFrontCategorys;
        }

        /**
         * Stores the given list itself, not a copy, so later changes to that list show through
         * this node.
         */
        public void setSubFrontCategorys(List<CategoryList> subFrontCategorys) {
            this.subFrontCategorys = subFrontCategorys;
        }
    }
}
