/*
 * Models one page of a user's published demands: a total count, the isShengjibao and isTengfeibao
 * flag strings, and a list of GrapDemandListBean rows. Both classes only store what is set through
 * their setters, with no checks or conversions, so callers read back exactly what was put in.
 */
package com.braderex.app.lib.common.module.demand.bean;

import java.util.List;

public class MyReleaseListBean {

    /**
     * total is an int, so it reads 0 when never set, the same value as a genuinely empty result.
     */
    private int total;
    /**
     * Both flags are raw strings, not booleans, and stay null until set, so comparisons need to
     * allow for null.
     */
    private String isShengjibao;
    private String isTengfeibao;
    /**
     * Null until set; the getter returns this same list reference, so changes made through it show
     * up in the bean.
     */
    private List<GrapDemandListBean> grapDemandList;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getIsShengjibao() {
        return isShengjibao;
    }

    public void setIsShengjibao(String isShengjibao) {
        this.isShengjibao = isShengjibao;
    }

    public String getIsTengfeibao() {
        return isTengfeibao;
    }

    public void setIsTengfeibao(String isTengfeibao) {
        this.isTengfeibao = isTengfeibao;
    }

    public List<GrapDemandListBean> getGrapDemandList() {
        return grapDemandList;
    }

    public void setGrapDemandList(List<GrapDemandListBean> grapDemandList) {
        this.grapDemandList = grapDemandList;
    }

    /**
     * One row of the list; being a static nested class, it can be created without an outer
     * MyReleaseListBean instance.
     */
    public static class GrapDemandListBean {

        private String categoryName;
        /**
         * createTime, dockedTime and removeTime are primitive longs, so an unset time reads as 0,
         * never null.
         */
        private long createTime;
        private String demandId;
        /**
         * dockedState holds the raw state and dockedStateDesc separate text; nothing here keeps
         * the two in step.
         */
        private String dockedState;
        private String dockedStateDesc;
        /**
         * Boxed Double that may be null; unboxing it into a double without a check throws
         * NullPointerException.
         */
        private Double maxPrice;
        private String title;

        public long getDockedTime() {
            return dockedTime;
        }

        public void setDockedTime(long dockedTime) {
            this.dockedTime = dockedTime;
        }

        private long dockedTime;

        private long removeTime;

        public long getRemoveTime() {
            return removeTime;
        }

        public void setRemoveTime(long removeTime) {
            this.removeTime = removeTime;
        }

        private String removeReason;

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getDemandId() {
            return demandId;
        }

        public void setDemandId(String demandId) {
            this.demandId = demandId;
        }

        public String getDockedState() {
            return dockedState;
        }

        public void setDockedState(String dockedState) {
            this.dockedState = dockedState;
        }

        public String getDockedStateDesc() {
            return dockedStateDesc;
        }

        public void setDockedStateDesc(String dockedStateDesc) {
            this.dockedStateDesc = dockedStateDesc;
        }

        public Double getMaxPrice() {
            return maxPrice;
        }

        public void setMaxPrice(Double maxPrice) {
            this.maxPrice = maxPrice;
        }

        public String getRemoveReason() {
            return removeReason;
        }

        public void setRemoveReason(String removeReason) {
            this.removeReason = removeReason;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
