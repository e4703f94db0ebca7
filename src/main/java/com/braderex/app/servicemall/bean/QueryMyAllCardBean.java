/*
 * Carries card entries split into three lists, endTimeList, noUseList and useList, each with its
 * own entry class. The three entry classes repeat the same thirteen fields, from cpCode to
 * useScopeType. NoUseListBean adds activityId, a CheckBox flag and a list of category id and name
 * pairs, and UseListBean adds usedCouponDate. Every class here implements Serializable, so a whole
 * DataBean, lists included, can go through Java serialization, provided the lists it holds at run
 * time are serializable too. Nothing computes or validates values; the classes only store and
 * return them.
 */
package com.braderex.app.servicemall.bean;

import com.braderex.app.model.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so the JVM derives one from each
 * class's shape. Adding, removing or retyping a field changes it, and instances serialized before
 * the change will no longer deserialize.
 */
public class QueryMyAllCardBean extends BaseBean implements Serializable {

    /**
     * Null until setData runs or the source data fills it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each list below is null when unset, and its setter keeps the caller's list reference, so
     * changes to that list show through the getter.
     */
    public static class DataBean implements Serializable{
        /**
         * Each list has its own entry type, and the three share no supertype besides Object and
         * Serializable. Code that handles all three kinds must therefore read each class's getters
         * separately.
         */
        private List<EndTimeListBean> endTimeList;
        private List<NoUseListBean> noUseList;
        private List<UseListBean> useList;

        /**
         * Getters return the stored list itself, not a copy, so a caller that modifies it changes
         * this bean.
         */
        public List<EndTimeListBean> getEndTimeList() {
            return endTimeList;
        }

        public void setEndTimeList(List<EndTimeListBean> endTimeList) {
            this.endTimeList = endTimeList;
        }

        public List<NoUseListBean> getNoUseList() {
            return noUseList;
        }

        public void setNoUseList(List<NoUseListBean> noUseList) {
            this.noUseList = noUseList;
        }

        public List<UseListBean> getUseList() {
            return useList;
        }

        public void setUseList(List<UseListBean> useList) {
            this.useList = useList;
        }

        /**
         * Entry in endTimeList. A field added or changed here must be mirrored by hand in
         * NoUseListBean and UseListBean if the three entry types are to stay alike.
         */
        public static class EndTimeListBean implements Serializable{

            private String cpCode;
            /**
             * The time fields are longs that read 0 when unset. No unit or time zone is applied
             * here, so callers convert them.
             */
            private long cpEndTime;
            private String cpName;
            private int cpReceiveType;
            private int cpSkuType;
            private long cpStartTime;
            private int cpType;
            private int cpValue;
            private String memNo;
            /**
             * Kept as a String, so a caller needing a number must parse it and handle text that is
             * not numeric.
             */
            private String overMoney;
            private long sendCouponDate;
            /**
             * status and the int type fields carry raw codes with no named values in this class,
             * and read 0 when unset.
             */
            private int status;
            private int useScopeType;

            public String getCpCode() {
                return cpCode;
            }

            public void setCpCode(String cpCode) {
                this.cpCode = cpCode;
            }

            public long getCpEndTime() {
                return cpEndTime;
            }

            public void setCpEndTime(long cpEndTime) {
                this.cpEndTime = cpEndTime;
            }

            public String getCpName() {
                return cpName;
            }

            public void setCpName(String cpName) {
                this.cpName = cpName;
            }

            public int getCpReceiveType() {
                return cpReceiveType;
            }

            public void setCpReceiveType(int cpReceiveType) {
                this.cpReceiveType = cpReceiveType;
            }

            public int getCpSkuType() {
                return cpSkuType;
            }

            public void setCpSkuType(int cpSkuType) {
                this.cpSkuType = cpSkuType;
            }

            public long getCpStartTime() {
                return cpStartTime;
            }

            public void setCpStartTime(long cpStartTime) {
                this.cpStartTime = cpStartTime;
            }

            public int getCpType() {
                return cpType;
            }

            public void setCpType(int cpType) {
                this.cpType = cpType;
            }

            public int getCpValue() {
                return cpValue;
            }

            public void setCpValue(int cpValue) {
                this.cpValue = cpValue;
            }

            public String getMemNo() {
                return memNo;
            }

            public void setMemNo(String memNo) {
                this.memNo = memNo;
            }

            public String getOverMoney() {
                return overMoney;
            }

            public void setOverMoney(String overMoney) {
                this.overMoney = overMoney;
            }

            public long getSendCouponDate() {
                return sendCouponDate;
            }

            public void setSendCouponDate(long sendCouponDate) {
                this.sendCouponDate = sendCouponDate;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getUseScopeType() {
                return useScopeType;
            }

            public void setUseScopeType(int useScopeType) {
                this.useScopeType = useScopeType;
            }
        }

        /**
         * Entry in noUseList, the only one of the three entry types with a selection flag and a
         * category list.
         */
        public static class NoUseListBean implements Serializable{


            /**
             * Any code or library that builds the object through this explicit no-argument
             * constructor also runs the field initializers below. activityId and CheckBox then
             * start at their given defaults rather than null.
             */
            public NoUseListBean() {

            }

            /**
             * Starts as the literal text activityId, not null, so a null check will not detect
             * that no real id was set.
             */
            private String activityId="activityId";
            private String cpCode;
            private long cpEndTime;
            private String cpName;
            private int cpReceiveType;
            private int cpSkuType;
            private long cpStartTime;
            private int cpType;
            private int cpValue;
            private String memNo;
            private String overMoney;
            private long sendCouponDate;
            private int status;
            private int useScopeType;
            /**
             * A boxed Boolean that starts false. setCheckBox accepts null, after which getCheckBox
             * returns null and unboxing it into a boolean throws NullPointerException.
             */
            private Boolean CheckBox = false;
            /**
             * Null when unset. Each CategoryIdsBean holds an int id, 0 when unset, and a name.
             */
            private List<CategoryIdsBean> categoryIds;

            public Boolean getCheckBox() {
                return CheckBox;
            }

            /**
             * The field name differs in case from the parameter, so the plain assignment needs no
             * this. qualifier.
             */
            public void setCheckBox(Boolean checkBox) {
                CheckBox = checkBox;
            }

            public String getActivityId() {
                return activityId;
            }

            public void setActivityId(String activityId) {
                this.activityId = activityId;
            }

            public String getCpCode() {
                return cpCode;
            }

            public void setCpCode(String cpCode) {
                this.cpCode = cpCode;
            }

            public long getCpEndTime() {
                return cpEndTime;
            }

            public void setCpEndTime(long cpEndTime) {
                this.cpEndTime = cpEndTime;
            }

            public String getCpName() {
                return cpName;
            }

            public void setCpName(String cpName) {
                this.cpName = cpName;
            }

            public int getCpReceiveType() {
                return cpReceiveType;
            }

            public void setCpReceiveType(int cpReceiveType) {
                this.cpReceiveType = cpReceiveType;
            }

            public int getCpSkuType() {
                return cpSkuType;
            }

            public void setCpSkuType(int cpSkuType) {
                this.cpSkuType = cpSkuType;
            }

            public long getCpStartTime() {
                return cpStartTime;
            }

            public void setCpStartTime(long cpStartTime) {
                this.cpStartTime = cpStartTime;
            }

            public int getCpType() {
                return cpType;
            }

            public void setCpType(int cpType) {
                this.cpType = cpType;
            }

            public int getCpValue() {
                return cpValue;
            }

            public void setCpValue(int cpValue) {
                this.cpValue = cpValue;
            }

            public String getMemNo() {
                return memNo;
            }

            public void setMemNo(String memNo) {
                this.memNo = memNo;
            }

            public String getOverMoney() {
                return overMoney;
            }

            public void setOverMoney(String overMoney) {
                this.overMoney = overMoney;
            }

            public long getSendCouponDate() {
                return sendCouponDate;
            }

            public void setSendCouponDate(long sendCouponDate) {
                this.sendCouponDate = sendCouponDate;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getUseScopeType() {
                return useScopeType;
            }

            public void setUseScopeType(int useScopeType) {
                this.useScopeType = useScopeType;
            }

            public List<CategoryIdsBean> getCategoryIds() {
                return categoryIds;
            }

            public void setCategoryIds(List<CategoryIdsBean> categoryIds) {
                this.categoryIds = categoryIds;
            }

            /**
             * Also Serializable, since a category list inside a serialized entry must hold
             * serializable elements.
             */
            public static class CategoryIdsBean implements Serializable {

                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }

        /**
         * Entry in useList. It has the same thirteen shared fields plus usedCouponDate, another
         * long that reads 0 when unset.
         */
        public static class UseListBean implements Serializable{

            private String cpCode;
            private long cpEndTime;
            private String cpName;
            private int cpReceiveType;
            private int cpSkuType;
            private long cpStartTime;
            private int cpType;
            private int cpValue;
            private String memNo;
            private String overMoney;
            private long sendCouponDate;
            private int status;
            private int useScopeType;
            private long usedCouponDate;

            public String getCpCode() {
                return cpCode;
            }

            public void setCpCode(String cpCode) {
                this.cpCode = cpCode;
            }

            public long getCpEndTime() {
                return cpEndTime;
            }

            public void setCpEndTime(long cpEndTime) {
                this.cpEndTime = cpEndTime;
            }

            public String getCpName() {
                return cpName;
            }

            public void setCpName(String cpName) {
                this.cpName = cpName;
            }

            public int getCpReceiveType() {
                return cpReceiveType;
            }

            public void setCpReceiveType(int cpReceiveType) {
                this.cpReceiveType = cpReceiveType;
            }

            public int getCpSkuType() {
                return cpSkuType;
            }

            public void setCpSkuType(int cpSkuType) {
                this.cpSkuType = cpSkuType;
            }

            public long getCpStartTime() {
                return cpStartTime;
            }

            public void setCpStartTime(long cpStartTime) {
                this.cpStartTime = cpStartTime;
            }

            public int getCpType() {
                return cpType;
            }

            public void setCpType(int cpType) {
                this.cpType = cpType;
            }

            public int getCpValue() {
                return cpValue;
            }

            public void setCpValue(int cpValue) {
                this.cpValue = cpValue;
            }

            public String getMemNo() {
                return memNo;
            }

            public void setMemNo(String memNo) {
                this.memNo = memNo;
            }

            public String getOverMoney() {
                return overMoney;
            }

            public void setOverMoney(String overMoney) {
                this.overMoney = overMoney;
            }

            public long getSendCouponDate() {
                return sendCouponDate;
            }

            public void setSendCouponDate(long sendCouponDate) {
                this.sendCouponDate = sendCouponDate;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getUseScopeType() {
                return useScopeType;
            }

            public void setUseScopeType(int useScopeType) {
                this.useScopeType = useScopeType;
            }

            public long getUsedCouponDate() {
                return usedCouponDate;
            }

            public void setUsedCouponDate(long usedCouponDate) {
                this.usedCouponDate = usedCouponDate;
            }
        }
    }
}
