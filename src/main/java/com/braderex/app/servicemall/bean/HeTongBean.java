/*
 * Data model for a compact selection: the outer bean wraps one DataBean holding the content, id,
 * name and TpNo of the current compact, apply and order status codes, and a list of
 * ContraceTypeBean choices. Each choice carries its own id, TpNo and name plus an ischeck flag. No
 * code here keeps the current fields and the list in step: marking an entry checked does not
 * change currentCompactId, so a caller has to update both.
 */
package com.braderex.app.servicemall.bean;

import com.braderex.app.model.BaseBean;

import java.util.List;

public class HeTongBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * compactContent is one String; this bean neither parses nor formats it.
         */
        private String compactContent;
        private String currentCompactId;
        private String currentCompactName;
        private String currentCompactTpNo;
        /**
         * isApply, orderStatus and shopType are int codes that read 0 when never set.
         */
        private int isApply;
        private int orderStatus;
        private int shopType;
        private List<ContraceTypeBean> contraceType;

        public String getCompactContent() {
            return compactContent;
        }

        public void setCompactContent(String compactContent) {
            this.compactContent = compactContent;
        }

        public String getCurrentCompactId() {
            return currentCompactId;
        }

        public void setCurrentCompactId(String currentCompactId) {
            this.currentCompactId = currentCompactId;
        }

        public String getCurrentCompactName() {
            return currentCompactName;
        }

        public void setCurrentCompactName(String currentCompactName) {
            this.currentCompactName = currentCompactName;
        }

        public String getCurrentCompactTpNo() {
            return currentCompactTpNo;
        }

        public void setCurrentCompactTpNo(String currentCompactTpNo) {
            this.currentCompactTpNo = currentCompactTpNo;
        }

        public int getIsApply() {
            return isApply;
        }

        public void setIsApply(int isApply) {
            this.isApply = isApply;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public int getShopType() {
            return shopType;
        }

        public void setShopType(int shopType) {
            this.shopType = shopType;
        }

        public List<ContraceTypeBean> getContraceType() {
            return contraceType;
        }

        public void setContraceType(List<ContraceTypeBean> contraceType) {
            this.contraceType = contraceType;
        }

        public static class ContraceTypeBean {

            private String compactId;
            private String compactTpName;
            private String compactTpNo;
            /**
             * ischeck is false on a new instance until setIscheck changes it; it sits beside the
             * id fields but is not part of any of them.
             */
            private boolean ischeck;

            /**
             * The getter is named ischeck() instead of the JavaBeans form isIscheck(), so tools
             * that pair boolean getters with setters by that naming pattern will not match it to
             * setIscheck.
             */
            public boolean ischeck() {
                return ischeck;
            }

            public void setIscheck(boolean ischeck) {
                this.ischeck = ischeck;
            }

            /**
             * compactId and compactTpNo are Strings, so match an entry to currentCompactId or
             * currentCompactTpNo with equals, not ==.
             */
            public String getCompactId() {
                return compactId;
            }

            public void setCompactId(String compactId) {
                this.compactId = compactId;
            }

            public String getCompactTpName() {
                return compactTpName;
            }

            public void setCompactTpName(String compactTpName) {
                this.compactTpName = compactTpName;
            }

            public String getCompactTpNo() {
                return compactTpNo;
            }

            public void setCompactTpNo(String compactTpNo) {
                this.compactTpNo = compactTpNo;
            }
        }
    }
}
