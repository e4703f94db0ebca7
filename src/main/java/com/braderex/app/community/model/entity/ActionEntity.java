/*
 * Pairs an int type and a url with a ParamsEntity that holds a category id and a product id; both
 * classes are Serializable so the whole object can go through Java serialization.
 */
package com.braderex.app.community.model.entity;

import java.io.Serializable;

public class ActionEntity implements Serializable {

    private ParamsEntity params;
    private int          type;
    private String       url;

    public ParamsEntity getParams() {
        return params;
    }

    public void setParams(ParamsEntity params) {
        this.params = params;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Must stay Serializable, or serializing an ActionEntity whose params is non-null throws
     * NotSerializableException.
     */
    public static class ParamsEntity implements Serializable {

        private String cateoryId;
        private String productId;

        /**
         * The only constructor, so every ParamsEntity is built with both ids; id goes to cateoryId
         * and value to productId.
         */
        public ParamsEntity(String id, String value) {
            this.cateoryId = id;
            this.productId = value;
        }

        public String getCateoryId() {
            return cateoryId;
        }

        public void setCateoryId(String cateoryId) {
            this.cateoryId = cateoryId;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }
    }
}
