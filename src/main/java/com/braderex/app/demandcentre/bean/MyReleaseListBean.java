/*
 * Maps the response for the user's own release list: a data block with a total, two String flags
 * and a list of demand entries. Each entry carries a title, id, docking state code and its
 * description, category, maximum price, and create, remove and docking times, plus a removal
 * reason. Holding state and only accessors, it is read by code that shows the list.
 */
package com.braderex.app.demandcentre.bean;

import com.braderex.app.model.BaseBean;

import java.util.List;

/**
 * 我的发布列表bean
 */
public class MyReleaseListBean extends BaseBean{

    /**
     * Null until set, so readers must check it before use.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String isShengjibao;
        /**
         * Primitive, so it reads 0 when never set.
         */
        private int total;
        private String isTengfeibao;
        /**
         * May be null when the response leaves it out; an empty list means no entries.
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
         * One demand entry in the list.
         */
        public static class GrapDemandListBean {

            private String title;
            private String demandId;
            private String dockedState;
            private String dockedStateDesc;
            /**
             * The three long time fields are primitives and default to 0 when absent.
             */
            private long createTime;
            private String categoryName;
            /**
             * Boxed, so it can be null and unboxing it into a double would throw.
             */
            private Double maxPrice;
            private long removeTime;
            private String removeReason;
            private long dockedTime;

            public long getDockedTime() {
                return dockedTime;
            }

            public void setDockedTime(long dockedTime) {
                this.dockedTime = dockedTime;
            }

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

            public long getRemoveTime() {
                return removeTime;
            }

            public void setRemoveTime(long removeTime) {
                this.removeTime = removeTime;
            }
        }
    }
}
