/*
 * Groups a member's coupons into three lists, endTimeList, noUseList and useList, each holding its
 * own nested entry type. The three entry types share the same core coupon fields: codes, type
 * codes, value, status, overMoney text, scope type, send, start and end times, and category and
 * shop lists. UseListBean adds a used time and holds activityId as int, NoUseListBean holds
 * activityId as String, and EndTimeListBean has neither activity field nor a used time.
 * UseListBean builds its category and shop lists from NoUseListBean's element types, so those two
 * small classes are shared. Every class here only stores values; nothing computes, validates or
 * converts.
 */
package com.braderex.app.lib.common.module.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without a serialVersionUID, as do all nested classes, so Java derives
 * one from each class's structure. Adding or removing a field changes that id and stops earlier
 * serialized copies from deserializing. Serializing also needs the List implementations held in
 * the fields to be serializable.
 */
public class QueryMyAllCardBean implements Serializable {

    /**
     * Each list is null until its setter runs, not empty, so callers iterating any of them should
     * expect null. The getters return the stored list itself, so changes made through a returned
     * list alter this bean.
     */
    private List<EndTimeListBean> endTimeList;
    private List<NoUseListBean> noUseList;
    private List<UseListBean> useList;

    public List<EndTimeListBean> getEndTimeList() {
        return endTimeList;
    }

    /**
     * Stores the caller's list by reference with no copy taken, so later edits to that list show
     * up here too.
     */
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
     * One used coupon. Its categoryIds and shopLimit lists are typed with NoUseListBean's nested
     * classes rather than the CategoryIdsBean and ShopLimitBean declared inside this class, so
     * edits to those NoUseListBean classes change what this class holds.
     */
    public static class UseListBean implements Serializable {
        private String taskCode;
        private String cpCode;
        private String cpName;
        /**
         * Like the other int and long fields here, reads as 0 until set, so a 0 cannot be told
         * apart from a value that was never supplied.
         */
        private int cpType;
        private int cpSkuType;
        /**
         * Whole-number value; the sample in NoUseListBean shows 180. Being an int, it cannot store
         * a fractional value, unlike overMoney, which keeps text such as 3.0.
         */
        private int cpValue;
        private int cpReceiveType;
        private String memNo;
        private int status;
        /**
         * Kept as a String, so a value such as 3.0 must be parsed by the caller before any
         * arithmetic, and it is null if never set.
         */
        private String overMoney;
        private int useScopeType;
        /**
         * Only UseListBean carries this field; the other two entry types have no counterpart, so
         * code shared across the three types cannot read it.
         */
        private long usedCouponDate;//已使用时间

        public long getSendCouponDate() {
            return sendCouponDate;
        }

        public void setSendCouponDate(long sendCouponDate) {
            this.sendCouponDate = sendCouponDate;
        }

        /**
         * The NoUseListBean sample shows this as 0, so a 0 can arrive as supplied data and not
         * only as the unset default; display code has to handle it.
         */
        private long sendCouponDate;//	发出时间

        public long getCpStartTime() {
            return cpStartTime;
        }

        public void setCpStartTime(long cpStartTime) {
            this.cpStartTime = cpStartTime;
        }

        public long getCpEndTime() {
            return cpEndTime;
        }

        public void setCpEndTime(long cpEndTime) {
            this.cpEndTime = cpEndTime;
        }

        /**
         * Times are long because the sample cpStartTime 1523411402000 is far above int's maximum
         * of 2,147,483,647, so narrowing it to int would overflow.
         */
        private long cpStartTime;
        private long cpEndTime;//	该优惠券失效日期
        /**
         * Elements are NoUseListBean.CategoryIdsBean, not this class's own CategoryIdsBean. The
         * two types are unrelated, so a List of the inner type here cannot be passed to
         * setCategoryIds.
         */
        private List<NoUseListBean.CategoryIdsBean> categoryIds;
        /**
         * Same arrangement as categoryIds: elements are NoUseListBean.ShopLimitBean, a different
         * type from the ShopLimitBean nested below.
         */
        private List<NoUseListBean.ShopLimitBean> shopLimit;

        public List<NoUseListBean.CategoryIdsBean> getCategoryIds() {
            return categoryIds;
        }

        public void setCategoryIds(List<NoUseListBean.CategoryIdsBean> categoryIds) {
            this.categoryIds = categoryIds;
        }

        public List<NoUseListBean.ShopLimitBean> getShopLimit() {
            return shopLimit;
        }

        public void setShopLimit(List<NoUseListBean.ShopLimitBean> shopLimit) {
            this.shopLimit = shopLimit;
        }

        public String getTaskCode() {
            return taskCode;
        }

        public void setTaskCode(String taskCode) {
            this.taskCode = taskCode;
        }

        public String getCpCode() {
            return cpCode;
        }

        public void setCpCode(String cpCode) {
            this.cpCode = cpCode;
        }

        public String getCpName() {
            return cpName;
        }

        public void setCpName(String cpName) {
            this.cpName = cpName;
        }

        public int getCpType() {
            return cpType;
        }

        public void setCpType(int cpType) {
            this.cpType = cpType;
        }

        public int getCpSkuType() {
            return cpSkuType;
        }

        public void setCpSkuType(int cpSkuType) {
            this.cpSkuType = cpSkuType;
        }

        public int getCpValue() {
            return cpValue;
        }

        public void setCpValue(int cpValue) {
            this.cpValue = cpValue;
        }

        public int getCpReceiveType() {
            return cpReceiveType;
        }

        public void setCpReceiveType(int cpReceiveType) {
            this.cpReceiveType = cpReceiveType;
        }

        public String getMemNo() {
            return memNo;
        }

        public void setMemNo(String memNo) {
            this.memNo = memNo;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getOverMoney() {
            return overMoney;
        }

        public void setOverMoney(String overMoney) {
            this.overMoney = overMoney;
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

        /**
         * Held as int here but as String in NoUseListBean, so moving an activity id between the
         * two entry types needs an explicit conversion. For example, Integer.parseInt on the
         * String throws NumberFormatException for non-numeric text.
         */
        private int activityId;

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        /**
         * Null until set; EndTimeListBean has no activity name at all.
         */
        private String activityName;

        /**
         * Has the same two fields as NoUseListBean.CategoryIdsBean, yet is a separate type. The
         * lists in this class hold the NoUseListBean version, so instances of this one cannot be
         * added to them.
         */
        public static class CategoryIdsBean implements Serializable {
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

            /**
             * id : 1
             * name : 知产
             */

            private int id;
            private String name;
        }

        /**
         * Mirrors NoUseListBean.ShopLimitBean field for field, but is a distinct type and is not
         * the element type of shopLimit above.
         */
        public static class ShopLimitBean implements Serializable {
            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            /**
             * shopId : 1
             * shopName : 四川成都
             */

            private int shopId;
            private String shopName;
        }
    }

    /**
     * One coupon not yet used. Its CategoryIdsBean and ShopLimitBean also serve as the element
     * types of UseListBean's lists, so changing their fields changes what both entry types hold.
     */
    public static class NoUseListBean implements Serializable {
        /**
         * taskCode : 23js8j2c
         * cpCode : 20002
         * cpName : 美发优惠券
         * cpType : 2
         * cpSkuType : 2
         * cpValue : 180
         * cpReceiveType : 2
         * memNo : zd456567
         * status : 2
         * overMoney : 3.0
         * useScopeType : 1
         * sendCouponDate : 0
         * cpStartTime : 1523411402000
         * cpEndTime : 1531097758000
         * categoryIds : [{"id":1,"name":"知产"},{"id":2,"name":"写字楼"}]
         * shopLimit : [{"shopId":1,"shopName":"四川成都"}]
         */

        private String taskCode;
        private String cpCode;
        private String cpName;
        private int cpType;
        private int cpSkuType;
        private int cpValue;
        private int cpReceiveType;
        private String memNo;
        private int status;
        private String overMoney;
        /**
         * Nothing in the class ties this value to categoryIds or shopLimit; both lists are stored
         * whatever the scope, so a value of 1 with non-empty lists is accepted as is.
         */
        private int useScopeType;//适用范围 1 全局;2. 品类限制;3. 商铺限制

        public List<CategoryIdsBean> getCategoryIds() {
            return categoryIds;
        }

        public void setCategoryIds(List<CategoryIdsBean> categoryIds) {
            this.categoryIds = categoryIds;
        }

        public List<ShopLimitBean> getShopLimit() {
            return shopLimit;
        }

        public void setShopLimit(List<ShopLimitBean> shopLimit) {
            this.shopLimit = shopLimit;
        }

        /**
         * UseListBean.categoryIds is declared with this same CategoryIdsBean, so a list returned
         * by getCategoryIds here can be passed straight to UseListBean.setCategoryIds.
         */
        private List<CategoryIdsBean> categoryIds;
        private List<ShopLimitBean> shopLimit;

        public long getSendCouponDate() {
            return sendCouponDate;
        }

        public void setSendCouponDate(long sendCouponDate) {
            this.sendCouponDate = sendCouponDate;
        }

        private long sendCouponDate;// 发出时间

        /**
         * Returns the id as a String that is null when unset, unlike UseListBean.getActivityId,
         * which returns an int that is 0 when unset.
         */
        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        private String activityId;

        public long getCpStartTime() {
            return cpStartTime;
        }

        public void setCpStartTime(long cpStartTime) {
            this.cpStartTime = cpStartTime;
        }

        public long getCpEndTime() {
            return cpEndTime;
        }

        public void setCpEndTime(long cpEndTime) {
            this.cpEndTime = cpEndTime;
        }

        private String activityName;// 营销活动名称

        /**
         * Stored as long as in UseListBean; the sample cpEndTime 1531097758000 is also too large
         * for int.
         */
        private long cpStartTime;
        private long cpEndTime; //该优惠券失效日期


        /**
         * Element type for both this class's shopLimit and UseListBean.shopLimit, so a field added
         * here appears in both.
         */
        public static class ShopLimitBean implements Serializable {
            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            /**
             * shopId : 1
             * shopName : 四川成都
             */

            private int shopId;
            private String shopName;
        }

        public String getTaskCode() {
            return taskCode;
        }

        public void setTaskCode(String taskCode) {
            this.taskCode = taskCode;
        }

        public String getCpCode() {
            return cpCode;
        }

        public void setCpCode(String cpCode) {
            this.cpCode = cpCode;
        }

        public String getCpName() {
            return cpName;
        }

        public void setCpName(String cpName) {
            this.cpName = cpName;
        }

        public int getCpType() {
            return cpType;
        }

        public void setCpType(int cpType) {
            this.cpType = cpType;
        }

        public int getCpSkuType() {
            return cpSkuType;
        }

        public void setCpSkuType(int cpSkuType) {
            this.cpSkuType = cpSkuType;
        }

        public int getCpValue() {
            return cpValue;
        }

        public void setCpValue(int cpValue) {
            this.cpValue = cpValue;
        }

        public int getCpReceiveType() {
            return cpReceiveType;
        }

        public void setCpReceiveType(int cpReceiveType) {
            this.cpReceiveType = cpReceiveType;
        }

        public String getMemNo() {
            return memNo;
        }

        public void setMemNo(String memNo) {
            this.memNo = memNo;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getOverMoney() {
            return overMoney;
        }

        public void setOverMoney(String overMoney) {
            this.overMoney = overMoney;
        }


        public int getUseScopeType() {
            return useScopeType;
        }

        public void setUseScopeType(int useScopeType) {
            this.useScopeType = useScopeType;
        }

        /**
         * Element type for categoryIds in both NoUseListBean and UseListBean; the sample lists ids
         * 1 and 2, each with a name.
         */
        public static class CategoryIdsBean implements Serializable {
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

            /**
             * id : 1
             * name : 知产
             */

            private int id;
            private String name;
        }
    }

    /**
     * One coupon from the end-time list, with the same core fields as the other two types but
     * without usedCouponDate, activityId or activityName. Its nested CategoryIdsBean and
     * ShopLimitBean are its own, so its lists cannot be handed to NoUseListBean or UseListBean
     * setters without copying each element.
     */
    public static class EndTimeListBean implements Serializable {
        /**
         * taskCode : 23js8j2c
         * cpCode : 20002
         * cpName : 美发优惠券
         * cpType : 2
         * cpSkuType : 2
         * cpValue : 180
         * cpReceiveType : 2
         * memNo : zd456567
         * status : 2
         * overMoney : 3.0
         * useScopeType : 1
         * sendCouponDate : 0
         * cpStartTime : 1523411402000
         * cpEndTime : 1531097758000
         * categoryIds : [{"id":1,"name":"知产"},{"id":2,"name":"写字楼"}]
         * shopLimit : [{"shopId":1,"shopName":"四川成都"}]
         */

        private String taskCode;
        private String cpCode;
        private String cpName;
        private int cpType;
        private int cpSkuType;
        private int cpValue;
        private int cpReceiveType;
        private String memNo;
        private int status;
        private String overMoney;
        /**
         * As in NoUseListBean, the value is stored without any check against categoryIds or
         * shopLimit.
         */
        private int useScopeType;//适用范围 1 全局;2. 品类限制;3. 商铺限制


        /**
         * Typed with EndTimeListBean.CategoryIdsBean; although its fields match
         * NoUseListBean.CategoryIdsBean, Java treats the two as unrelated types.
         */
        private List<CategoryIdsBean> categoryIds;
        private List<ShopLimitBean> shopLimit;

        public List<CategoryIdsBean> getCategoryIds() {
            return categoryIds;
        }

        public void setCategoryIds(List<CategoryIdsBean> categoryIds) {
            this.categoryIds = categoryIds;
        }

        public List<ShopLimitBean> getShopLimit() {
            return shopLimit;
        }

        public void setShopLimit(List<ShopLimitBean> shopLimit) {
            this.shopLimit = shopLimit;
        }

        public long getSendCouponDate() {
            return sendCouponDate;
        }

        public void setSendCouponDate(long sendCouponDate) {
            this.sendCouponDate = sendCouponDate;
        }

        private long sendCouponDate;// 发出时间

        public long getCpStartTime() {
            return cpStartTime;
        }

        public void setCpStartTime(long cpStartTime) {
            this.cpStartTime = cpStartTime;
        }

        public long getCpEndTime() {
            return cpEndTime;
        }

        public void setCpEndTime(long cpEndTime) {
            this.cpEndTime = cpEndTime;
        }

        /**
         * A long like the matching fields in the other entry types, since the sample values exceed
         * the int range.
         */
        private long cpStartTime;
        private long cpEndTime; //该优惠券失效日期


        /**
         * Distinct from the other two ShopLimitBean classes despite identical fields; only this
         * class's shopLimit uses it.
         */
        public static class ShopLimitBean implements Serializable {
            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            /**
             * shopId : 1
             * shopName : 四川成都
             */

            private int shopId;
            private String shopName;
        }

        public String getTaskCode() {
            return taskCode;
        }

        public void setTaskCode(String taskCode) {
            this.taskCode = taskCode;
        }

        public String getCpCode() {
            return cpCode;
        }

        public void setCpCode(String cpCode) {
            this.cpCode = cpCode;
        }

        public String getCpName() {
            return cpName;
        }

        public void setCpName(String cpName) {
            this.cpName = cpName;
        }

        public int getCpType() {
            return cpType;
        }

        public void setCpType(int cpType) {
            this.cpType = cpType;
        }

        public int getCpSkuType() {
            return cpSkuType;
        }

        public void setCpSkuType(int cpSkuType) {
            this.cpSkuType = cpSkuType;
        }

        public int getCpValue() {
            return cpValue;
        }

        public void setCpValue(int cpValue) {
            this.cpValue = cpValue;
        }

        public int getCpReceiveType() {
            return cpReceiveType;
        }

        public void setCpReceiveType(int cpReceiveType) {
            this.cpReceiveType = cpReceiveType;
        }

        public String getMemNo() {
            return memNo;
        }

        public void setMemNo(String memNo) {
            this.memNo = memNo;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getOverMoney() {
            return overMoney;
        }

        public void setOverMoney(String overMoney) {
            this.overMoney = overMoney;
        }


        public int getUseScopeType() {
            return useScopeType;
        }

        public void setUseScopeType(int useScopeType) {
            this.useScopeType = useScopeType;
        }

        /**
         * Used only by this class's categoryIds. Copying entries from another entry type means
         * creating new instances and setting id and name one by one.
         */
        public static class CategoryIdsBean implements Serializable {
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

            /**
             * id : 1
             * name : 知产
             */

            private int id;
            private String name;
        }
    }
}
