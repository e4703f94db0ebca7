/*
 * Holds one demand's full detail under data: the poster, contact, location, price, share links,
 * states and flags about the viewer. hasCollection is the only field with a setter, so a caller
 * can change the collected state locally without fetching the detail again. All other fields are
 * read-only.
 */
package com.braderex.app.demandcentre.bean;

import com.braderex.app.model.BaseBean;

/**
 * 需求详情(openapi/V1/demandCenter/demandDetail)
 */
public class DemandDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** 5、6：已删除 */
        private String state;
        /**
         * categoryId is an int and reads as 0 when absent, while categoryName is text.
         */
        private int categoryId;
        private String categoryName;
        private String title;
        /** 需求描述 */
        private String content;
        private String userId;
        private String nickName;
        private String avatar;
        private String contratName;
        private String contactPerson;
        private String contactPhone;
        private String provinceName;
        private String cityName;
        /**
         * maxPrice is a boxed Double that is null when no price is given. Unboxing it then throws
         * NullPointerException, so check it before formatting.
         */
        private Double maxPrice;
        /**
         * createTime is kept as the string received; nothing here parses it.
         */
        private String createTime;
        private String shareUrl;
        private String shareAppUrl;
        /** noLogin、noResMember、noFreeResMember、freeResMember 或会员类型 */
        private String userType;
        /**
         * demandModule and checkState are free strings, and no values for them are defined in this
         * class.
         */
        private String demandModule;
        private String checkState;
        /**
         * Both boolean flags default to false when they are absent.
         */
        private boolean isMySelfDemand;
        private boolean hasCollection;

        public String getState() {
            return state;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContratName() {
            return contratName;
        }

        public String getContactPerson() {
            return contactPerson;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public Double getMaxPrice() {
            return maxPrice;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getShareAppUrl() {
            return shareAppUrl;
        }

        public String getUserType() {
            return userType;
        }

        public String getDemandModule() {
            return demandModule;
        }

        public String getCheckState() {
            return checkState;
        }

        public boolean getIsMySelfDemand() {
            return isMySelfDemand;
        }

        public boolean getHasCollection() {
            return hasCollection;
        }

        public void setHasCollection(boolean hasCollection) {
            this.hasCollection = hasCollection;
        }
    }
}
