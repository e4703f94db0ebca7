/*
 * Beans the order-confirmation answer is parsed into: OrderConfirmModel holds one DataBean, which
 * holds the contract list, and each ComListBean is one contract with its id, type, subject name
 * and default flag. Every field has a setter as well as a getter, so the beans can also be filled
 * on the client.
 */
package com.braderex.app.shopcart.model;

import com.braderex.app.model.BaseBean;

import java.util.List;

/**
 * The answer of the older order confirmation (orderapi/createorder): the member's signing
 * contracts (contract subjects), the default one first.
 */
public class OrderConfirmModel extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Stays null if the answer carries no contract list, so callers check it before taking an
         * entry.
         */
        private List<ComListBean> comList;

        public List<ComListBean> getComList() {
            return comList;
        }

        public void setComList(List<ComListBean> comList) {
            this.comList = comList;
        }

        public static class ComListBean {
            private String compactId;
            private String compactType;
            private String subjectName;
            /** "1" for the default contract */
            private String isDefault;

            public String getCompactId() {
                return compactId;
            }

            public void setCompactId(String compactId) {
                this.compactId = compactId;
            }

            public String getCompactType() {
                return compactType;
            }

            public void setCompactType(String compactType) {
                this.compactType = compactType;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }

            /**
             * The flag is text, so it is compared with the string "1", not with a number or a
             * boolean.
             */
            public String getIsDefault() {
                return isDefault;
            }

            public void setIsDefault(String isDefault) {
                this.isDefault = isDefault;
            }
        }
    }
}
