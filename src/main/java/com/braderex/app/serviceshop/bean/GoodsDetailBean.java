/*
 * Holds a parsed product detail reply. The outer bean wraps a DataBean containing the product's
 * base fields, the image list, an AddMapBean with the fields for its kind, and the spec data.
 * specPrices maps a spec guid to a SpecBean, and specProperties lists the named option groups.
 * DataBean and every class nested in it implement Serializable, and so does SpecBean, so a
 * DataBean holding these maps and lists can be serialized whole.
 */
package com.braderex.app.serviceshop.bean;

import com.braderex.app.model.BaseBean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The product detail of /openapi/V1/productapi/productDetail {productId, type}: the goods, its
 * images, the fields of its kind under addMap and its priced specs.
 */
public class GoodsDetailBean extends BaseBean {

    /**
     * data stays null when the reply carries no data object, so callers must check it before
     * calling getData().getX.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String productName;
        private String description;
        private String introduce;
        /**
         * The base price is a float, while SpecBean prices are doubles. Keep this in mind when
         * comparing or summing the two.
         */
        private float price;
        private String sellerId;
        private String sumType;
        private String typeName;
        /**
         * Getters return the stored list or map itself and never a copy. Any field that was not
         * set stays null, not empty.
         */
        private List<String> imageUrls;
        private AddMapBean addMap;
        /** Spec guid to its price and stock. */
        private Map<String, SpecBean> specPrices;
        /**
         * Each entry groups options under a name. The options map goes from a key to the text
         * shown for it.
         */
        private List<SpecPropertiesBean> specProperties;

        public String getProductName() {
            return productName;
        }

        public String getDescription() {
            return description;
        }

        public String getIntroduce() {
            return introduce;
        }

        public float getPrice() {
            return price;
        }

        public String getSellerId() {
            return sellerId;
        }

        public String getSumType() {
            return sumType;
        }

        public String getTypeName() {
            return typeName;
        }

        public List<String> getImageUrls() {
            return imageUrls;
        }

        public AddMapBean getAddMap() {
            return addMap;
        }

        public Map<String, SpecBean> getSpecPrices() {
            return specPrices;
        }

        public List<SpecPropertiesBean> getSpecProperties() {
            return specProperties;
        }

        /** The fields of the product's kind (trademark, patent, technology, domain). */
        public static class AddMapBean implements Serializable {
            /**
             * All fields are Strings, including dates such as updateTime and overDueTime and the
             * count orderTotal, so callers must parse them. Fields that do not apply to the
             * product's kind stay null.
             */
            private String productUrl;
            private String domainRemark;
            private String domainWhois;
            private String areaName;
            private String maturityLevelName;
            private String updateTime;
            private String overDueTime;
            private String trade_type;
            private String serialNumber;
            private String patentcategory;
            private String validity;
            private String countryName;
            private String sumtypeName;
            private String orderTotal;

            public String getProductUrl() {
                return productUrl;
            }

            public String getDomainRemark() {
                return domainRemark;
            }

            public String getDomainWhois() {
                return domainWhois;
            }

            public String getAreaName() {
                return areaName;
            }

            public String getMaturityLevelName() {
                return maturityLevelName;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getOverDueTime() {
                return overDueTime;
            }

            public String getTrade_type() {
                return trade_type;
            }

            public String getSerialNumber() {
                return serialNumber;
            }

            public String getPatentcategory() {
                return patentcategory;
            }

            public String getValidity() {
                return validity;
            }

            public String getCountryName() {
                return countryName;
            }

            public String getSumtypeName() {
                return sumtypeName;
            }

            public String getOrderTotal() {
                return orderTotal;
            }
        }

        /** One spec property: its name and its options (option key to shown text). */
        public static class SpecPropertiesBean implements Serializable {
            private String name;
            /**
             * A null specOptions means the property has no options to show, and callers iterating
             * it must guard against that.
             */
            private Map<String, String> specOptions;

            public String getName() {
                return name;
            }

            public Map<String, String> getSpecOptions() {
                return specOptions;
            }
        }
    }
}
