/*
 * Holds the state of one agreement view: the content text, file and payment ids, the currently
 * chosen template's id, name and number, an apply flag, order status, shop type, and the list of
 * templates to choose from. Each template item carries its own check flag. All fields are stored
 * and returned as given.
 */
package com.braderex.app.lib.common.module.mine.bean;

import java.io.Serializable;
import java.util.List;

public class HeTongBean implements Serializable{

    /**
     * compactContent :
     * compactFileId:
     * compactPaymentId
     * contraceType : [{"compactId":"6412120501160392","compactTpName":"示范文本--美国PPP专利申请服务","compactTpNo":"PPP_A","isselect":0}]
     * currentCompactId :
     * currentCompactName :
     * currentCompactTpNo :
     * isApply : 0
     * orderStatus : 0
     * shopType : 0
     */

    private String compactContent;
    /**
     * The three current fields mirror compactId, compactTpName and compactTpNo of
     * ContraceTypeBean. No code here links them to an entry in contraceType, so the caller must
     * keep them in step when the choice changes.
     */
    private String currentCompactId;
    private String currentCompactName;
    private String currentCompactTpNo;
    private String compactFileId;//合同Id
    private String compactPaymentId;//合同付款Id
    /**
     * isApply and orderStatus are ints, 0 in the sample, with no constants declared; an unset
     * value also reads 0, so it cannot be told apart from the sample's 0.
     */
    private int isApply;
    private int orderStatus;//订单状态
    private int shopType;
    /**
     * A null list means the value was never set; the sample's list has one template.
     */
    private List<ContraceTypeBean> contraceType;

    public String getCompactFileId() {
        return compactFileId;
    }

    public void setCompactFileId(String compactFileId) {
        this.compactFileId = compactFileId;
    }

    public String getCompactPaymentId() {
        return compactPaymentId;
    }

    public void setCompactPaymentId(String compactPaymentId) {
        this.compactPaymentId = compactPaymentId;
    }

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

    /**
     * One selectable template. The sample's isselect key has no field here; selection is kept in
     * the boolean ischeck, which starts false and changes only through setIscheck.
     */
    public static class ContraceTypeBean implements Serializable {
        /**
         * compactId : 6412120501160392
         * compactTpName : 示范文本--美国PPP专利申请服务
         * compactTpNo : PPP_A
         * isselect : 0
         */

        private String compactId;
        private String compactTpName;
        private String compactTpNo;
        private boolean ischeck;

        /**
         * Returns the flag as set. Nothing here clears other entries' flags, so several templates
         * can be checked at once unless the caller clears them.
         */
        public boolean ischeck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }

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
