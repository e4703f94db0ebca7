/*
 * Holds a nested JSON response made only of plain data beans. The beans carry order-level prices
 * and discounts, one CompactSubjectsBean, a list of coupon entries, and per-shop groups. Each
 * group lists line items and gift items, and each item can nest rights, property and value-added
 * entries. The class is shaped for Gson, whose SerializedName annotation it imports; Gson fills
 * each field by reflection from the JSON key of the same name, except for two renamed fields in
 * SkuRightsBean. No method computes anything: each getter returns its field and each setter
 * overwrites it, so readers walk the tree top-down from getData() and null-check each reference on
 * the way. Lists and nested beans are handed out and stored by reference, so an edit made through
 * any holder is seen by all of them.
 */
package com.braderex.app.servicemall.bean;

import com.google.gson.annotations.SerializedName;
import com.braderex.app.model.BaseBean;

import java.util.List;

/**
 * Top-level wrapper. Beyond whatever BaseBean contributes, its only state is the data object. That
 * object stays null when the JSON has no data key or sends it as null, so every read of a total
 * must start with a null check on getData().
 */
public class MallConfirmOrderBean extends BaseBean {

    private DataBean data;

    /**
     * Returns the very DataBean instance that parsing or setData stored, not a copy, so changes
     * made through the result are visible to every other holder of this wrapper.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole data subtree in one step. Null is accepted without complaint, and later
     * getData() calls then return null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Order-level totals plus the collections beneath them. Every numeric field is a primitive, so
     * a key that is missing from the JSON reads back as 0 or 0.0 rather than null. A reader
     * therefore cannot tell an absent value from a real zero.
     */
    public static class DataBean {

        /**
         * The order-level amounts here are binary doubles, so decimal cents are not exact. For
         * example, 0.1 + 0.2 evaluates to 0.30000000000000004, so sums of these fields need
         * rounding before they are displayed or compared for equality.
         */
        private double activityDiscount;
        /**
         * A bare int code. Nothing in this class limits or checks its range. A fractional or
         * non-numeric JSON value for an int field makes Gson's parse fail rather than truncate.
         */
        private int buyType;
        /**
         * A single object, not a list, so only one subject is held per response. It is null when
         * the key is absent.
         */
        private CompactSubjectsBean compactSubjects;
        private double couponDiscount;
        /**
         * Stored as an int, so a JSON value above 2147483647 cannot fit, and Gson rejects it
         * during parsing instead of wrapping it.
         */
        private int memberId;
        private double policyDiscount;
        private double promotionDiscount;
        /**
         * No setter in this class touches any other field. Changing one of the separate discount
         * fields therefore leaves totalDiscount, totalRealPrice and every group-level figure
         * exactly as they were parsed.
         */
        private double totalDiscount;
        private double totalPrice;
        /**
         * Held as text, unlike every other total in DataBean. Arithmetic needs a parse such as
         * Integer.parseInt, which throws NumberFormatException for null, empty or non-numeric
         * text. Gson also accepts a bare JSON number for a String field and keeps its digits as
         * text.
         */
        private String totalQuantity;
        private double totalRealPrice;
        /**
         * Null, not empty, when the key is missing, so loops over it need a null check first. Gson
         * builds the list as a mutable ArrayList, so entries can be added or removed in place.
         */
        private List<CheckoutCouponsBean> checkoutCoupons;
        /**
         * Element order is the JSON array order, which Gson preserves. That order is the only
         * ordering this class provides; nothing here sorts groups by shop or any other field.
         */
        private List<GroupListBean> groupList;
        /**
         * Raw text with no allowed values enumerated or checked here. It is a separate field from
         * the same-named source on each line item, and the two are parsed independently.
         */
        private String source;
        /**
         * Field order in the class has no effect on parsing, because Gson matches JSON keys by
         * name. This field can be moved without changing behaviour.
         */
        private double memberDiscount;

        public double getTotalPrice() {
            return totalPrice;
        }

        /**
         * Overwrites only this field. The totalPrice values inside groupList entries keep their
         * parsed values, so order-level and shop-level figures can diverge after this call.
         */
        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public double getPolicyDiscount() {
            return policyDiscount;
        }

        public void setPolicyDiscount(double policyDiscount) {
            this.policyDiscount = policyDiscount;
        }

        /**
         * Returns null when the response carried no source key, since a String field has no
         * primitive default.
         */
        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public double getCouponDiscount() {
            return couponDiscount;
        }

        public void setCouponDiscount(double couponDiscount) {
            this.couponDiscount = couponDiscount;
        }

        public double getPromotionDiscount() {
            return promotionDiscount;
        }

        public void setPromotionDiscount(double promotionDiscount) {
            this.promotionDiscount = promotionDiscount;
        }

        /**
         * Returns the text exactly as parsed, with any leading zeros or whitespace the JSON
         * contained. It is null when the key was missing.
         */
        public String getTotalQuantity() {
            return totalQuantity;
        }

        public void setTotalQuantity(String totalQuantity) {
            this.totalQuantity = totalQuantity;
        }

        public CompactSubjectsBean getCompactSubjects() {
            return compactSubjects;
        }

        /**
         * Stores the given reference without copying. Later edits to that subject object through
         * either holder are therefore visible through the other.
         */
        public void setCompactSubjects(CompactSubjectsBean compactSubjects) {
            this.compactSubjects = compactSubjects;
        }

        /**
         * Returns the parsed figure as-is. The class never recomputes it from activityDiscount,
         * couponDiscount, memberDiscount, policyDiscount or promotionDiscount.
         */
        public double getTotalDiscount() {
            return totalDiscount;
        }

        public void setTotalDiscount(double totalDiscount) {
            this.totalDiscount = totalDiscount;
        }

        public int getBuyType() {
            return buyType;
        }

        public void setBuyType(int buyType) {
            this.buyType = buyType;
        }

        public double getMemberDiscount() {
            return memberDiscount;
        }

        public void setMemberDiscount(double memberDiscount) {
            this.memberDiscount = memberDiscount;
        }

        public double getActivityDiscount() {
            return activityDiscount;
        }

        public void setActivityDiscount(double activityDiscount) {
            this.activityDiscount = activityDiscount;
        }

        public int getMemberId() {
            return memberId;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }

        /**
         * Like totalPrice and totalDiscount, this is read straight from its own JSON key. No
         * relation to the other totals is enforced or derived here.
         */
        public double getTotalRealPrice() {
            return totalRealPrice;
        }

        public void setTotalRealPrice(double totalRealPrice) {
            this.totalRealPrice = totalRealPrice;
        }

        /**
         * Returns the live list, so sorting or removing coupons through the result changes what
         * this DataBean holds.
         */
        public List<CheckoutCouponsBean> getCheckoutCoupons() {
            return checkoutCoupons;
        }

        /**
         * Keeps the caller's list instance rather than a copy, so later edits the caller makes to
         * that list also show up here.
         */
        public void setCheckoutCoupons(List<CheckoutCouponsBean> checkoutCoupons) {
            this.checkoutCoupons = checkoutCoupons;
        }

        /**
         * Returns the live group list, or null when the key was absent. Callers that only need to
         * read it should not assume it is non-null or non-empty.
         */
        public List<GroupListBean> getGroupList() {
            return groupList;
        }

        public void setGroupList(List<GroupListBean> groupList) {
            this.groupList = groupList;
        }

        /**
         * Contact and address details for one subject, held entirely as text and boolean flags.
         * The four boolean flags default to false when their keys are missing, so false also
         * stands for "not sent". subjectId is a String, so identifiers must be compared with
         * equals, not ==.
         */
        public static class CompactSubjectsBean {

            /**
             * The address is split across provinceName, cityName, areaName and detailAddress.
             * Nothing here joins them, so display code has to concatenate the parts itself and
             * cope with any of them being null.
             */
            private String areaName;
            private boolean certifyMark;
            private String cityName;
            private String contactPerson;
            private boolean defaultMark;
            private String detailAddress;
            private String email;
            private boolean enjoyMark;
            private String mobile;
            private String provinceName;
            /**
             * Mutable per instance. setSelected changes only this object, so any rule about how
             * many entries may be selected must be enforced by the caller.
             */
            private boolean selected;
            private String subjectId;
            private String subjectName;
            /**
             * Text, unlike the int code buyType, so comparisons need equals plus a null check.
             */
            private String subjectType;

            public String getSubjectType() {
                return subjectType;
            }

            public void setSubjectType(String subjectType) {
                this.subjectType = subjectType;
            }

            /**
             * Returns the number exactly as sent, as a String. No format or length check is
             * applied here.
             */
            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getContactPerson() {
                return contactPerson;
            }

            public void setContactPerson(String contactPerson) {
                this.contactPerson = contactPerson;
            }

            public String getSubjectId() {
                return subjectId;
            }

            public void setSubjectId(String subjectId) {
                this.subjectId = subjectId;
            }

            /**
             * Boolean accessors use the is prefix that JavaBean tools expect. Gson ignores
             * accessors and reads the field directly, so renaming a getter does not change
             * parsing, but renaming the field does.
             */
            public boolean isCertifyMark() {
                return certifyMark;
            }

            public void setCertifyMark(boolean certifyMark) {
                this.certifyMark = certifyMark;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public boolean isEnjoyMark() {
                return enjoyMark;
            }

            public void setEnjoyMark(boolean enjoyMark) {
                this.enjoyMark = enjoyMark;
            }

            public String getDetailAddress() {
                return detailAddress;
            }

            public void setDetailAddress(String detailAddress) {
                this.detailAddress = detailAddress;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            /**
             * Returned unvalidated; an empty or malformed address passes through unchanged.
             */
            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public boolean isDefaultMark() {
                return defaultMark;
            }

            public void setDefaultMark(boolean defaultMark) {
                this.defaultMark = defaultMark;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }
        }

        /**
         * One coupon entry. Its amounts are doubles and its validity bounds are longs. Nothing
         * here checks that the start time precedes the end time, that an amount is positive, or
         * that selected agrees with DataBean's couponDiscount.
         */
        public static class CheckoutCouponsBean {

            private String couponName;
            /**
             * Kept as a double with no rule attached; no comparison against any order total
             * happens in this class.
             */
            private double overMoney;
            /**
             * Two identifiers are carried, the numeric couponId and the text couponCode. They are
             * independent fields, and neither is derived from the other.
             */
            private int couponId;
            private double couponValue;
            /**
             * useScopeType, couponType and couponUseType are bare ints with no constants or range
             * checks here. An absent key gives 0, which cannot be told apart from a real code 0.
             */
            private int useScopeType;
            private int couponType;
            private int couponUseType;
            /**
             * Both bounds are longs, so values above the int limit of 2147483647 fit. This class
             * fixes no unit or time zone, and 0 is what a missing key leaves.
             */
            private long couponStartTime;
            private long couponEndTime;
            private String couponCode;
            /**
             * Separate from every other selected flag in the tree. Toggling it does not change
             * couponDiscount at any level.
             */
            private boolean selected;
            /**
             * List<Integer>, so each element is boxed. Comparing an element with another Integer
             * using == compares references, which only matches reliably for values in the cached
             * range -128 to 127, so equals or unboxing is needed.
             */
            private List<Integer> skuIds;

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public String getCouponName() {
                return couponName;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public double getOverMoney() {
                return overMoney;
            }

            public void setOverMoney(double overMoney) {
                this.overMoney = overMoney;
            }

            public int getCouponId() {
                return couponId;
            }

            public void setCouponId(int couponId) {
                this.couponId = couponId;
            }

            /**
             * The coupon's face amount as a double. It is not applied to any total by this class.
             */
            public double getCouponValue() {
                return couponValue;
            }

            public void setCouponValue(double couponValue) {
                this.couponValue = couponValue;
            }

            public long getCouponEndTime() {
                return couponEndTime;
            }

            public void setCouponEndTime(long couponEndTime) {
                this.couponEndTime = couponEndTime;
            }

            public int getUseScopeType() {
                return useScopeType;
            }

            public void setUseScopeType(int useScopeType) {
                this.useScopeType = useScopeType;
            }

            public int getCouponType() {
                return couponType;
            }

            public void setCouponType(int couponType) {
                this.couponType = couponType;
            }

            public int getCouponUseType() {
                return couponUseType;
            }

            public void setCouponUseType(int couponUseType) {
                this.couponUseType = couponUseType;
            }

            public long getCouponStartTime() {
                return couponStartTime;
            }

            public void setCouponStartTime(long couponStartTime) {
                this.couponStartTime = couponStartTime;
            }

            /**
             * Null when the JSON carried no code. Compare with equals, since it is an object
             * reference.
             */
            public String getCouponCode() {
                return couponCode;
            }

            public void setCouponCode(String couponCode) {
                this.couponCode = couponCode;
            }

            /**
             * Returns the live boxed list. Auto-unboxing a null element to int throws
             * NullPointerException.
             */
            public List<Integer> getSkuIds() {
                return skuIds;
            }

            public void setSkuIds(List<Integer> skuIds) {
                this.skuIds = skuIds;
            }
        }

        /**
         * Per-shop slice of the order. It repeats DataBean's price and discount breakdown at group
         * level and adds shop identity plus two item lists of the same element type. Group values
         * are parsed separately from the order-level ones, and nothing here checks that the group
         * figures add up to DataBean's totals; double rounding alone can make such sums differ in
         * the last digits.
         */
        public static class GroupListBean {

            private double activityDiscount;
            private double couponDiscount;
            private double memberDiscount;
            private double policyDiscount;
            private double promotionDiscount;
            private double totalDiscount;
            private double totalPrice;
            /**
             * Text returned exactly as received; no check is applied to its form.
             */
            private String shopIcon;
            /**
             * shopId and shopType are ints that default to 0 when absent, so 0 also means "not
             * sent".
             */
            private int shopId;
            private String shopName;
            private int shopType;
            private double totalRealPrice;
            private List<CheckoutSkuListBean> checkoutSkuList;
            /**
             * Uses the same CheckoutSkuListBean type as checkoutSkuList, so item-rendering code
             * can take either list, and any change to that class alters how both lists are parsed.
             */
            private List<CheckoutSkuListBean> giftSkuList;

            /**
             * Returns null, not an empty list, when the response has no gift key.
             */
            public List<CheckoutSkuListBean> getGiftSkuList() {
                return giftSkuList;
            }

            public void setGiftSkuList(List<CheckoutSkuListBean> giftSkuList) {
                this.giftSkuList = giftSkuList;
            }

            public String getShopIcon() {
                return shopIcon;
            }

            public void setShopIcon(String shopIcon) {
                this.shopIcon = shopIcon;
            }

            public double getTotalPrice() {
                return totalPrice;
            }

            /**
             * Changes only this group's figure. DataBean's totalPrice and the prices of the items
             * in this group are left untouched.
             */
            public void setTotalPrice(double totalPrice) {
                this.totalPrice = totalPrice;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public double getPolicyDiscount() {
                return policyDiscount;
            }

            public void setPolicyDiscount(double policyDiscount) {
                this.policyDiscount = policyDiscount;
            }

            public double getCouponDiscount() {
                return couponDiscount;
            }

            public void setCouponDiscount(double couponDiscount) {
                this.couponDiscount = couponDiscount;
            }

            public double getPromotionDiscount() {
                return promotionDiscount;
            }

            public void setPromotionDiscount(double promotionDiscount) {
                this.promotionDiscount = promotionDiscount;
            }

            public double getTotalDiscount() {
                return totalDiscount;
            }

            public void setTotalDiscount(double totalDiscount) {
                this.totalDiscount = totalDiscount;
            }

            /**
             * The group's own shop id. Each item in its lists also carries a shopId read from its
             * own key, and nothing here requires the two to match.
             */
            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public int getShopType() {
                return shopType;
            }

            public void setShopType(int shopType) {
                this.shopType = shopType;
            }

            public double getMemberDiscount() {
                return memberDiscount;
            }

            public void setMemberDiscount(double memberDiscount) {
                this.memberDiscount = memberDiscount;
            }

            public double getActivityDiscount() {
                return activityDiscount;
            }

            public void setActivityDiscount(double activityDiscount) {
                this.activityDiscount = activityDiscount;
            }

            public double getTotalRealPrice() {
                return totalRealPrice;
            }

            public void setTotalRealPrice(double totalRealPrice) {
                this.totalRealPrice = totalRealPrice;
            }

            /**
             * Returns the live item list; removing an item through it does not reduce any total
             * held by this group or by DataBean.
             */
            public List<CheckoutSkuListBean> getCheckoutSkuList() {
                return checkoutSkuList;
            }

            public void setCheckoutSkuList(List<CheckoutSkuListBean> checkoutSkuList) {
                this.checkoutSkuList = checkoutSkuList;
            }

            /**
             * One line item, carrying prices, per-item discounts, stock and sale flags, status
             * codes, shop identity repeated from its group, and nested value-added, rights and
             * property data. Some fields are declared after the accessors that use them. Java
             * resolves fields anywhere in the class body, and Gson reflects over all declared
             * fields, so declaration position has no effect.
             */
            public static class CheckoutSkuListBean {

                private String icon;
                private int skuId;
                private String skuName;
                private int categoryId;
                private int favouredCategory;
                private int goodsId;
                private String goodsName;
                /**
                 * An int count. It is 0 when absent and is never multiplied into any price by this
                 * class.
                 */
                private int quantity;
                /**
                 * price, discountPrice, officialPrice, settlePrice and realPrice are five
                 * independent doubles. No method derives one from another, so setQuantity or any
                 * discount setter leaves all five unchanged.
                 */
                private double price;
                private double discountPrice;
                private double memberDiscount;
                private double activityDiscount;
                private double couponDiscount;
                private double promotionDiscount;
                /**
                 * checkStatus, status, saleStatus and skuStatus are four separate int codes, each
                 * read from its own key. Setting one never alters another.
                 */
                private int checkStatus;
                private double officialPrice;
                /**
                 * A flag and an amount stored side by side. The class does not tie them together,
                 * so publicFee keeps its value even when includePublicFee is false.
                 */
                private boolean includePublicFee;
                private double publicFee;
                private String source;
                /**
                 * uniqueStock, salable and selected all default to false when their keys are
                 * missing, so false cannot be read as an explicit answer from the JSON.
                 */
                private boolean uniqueStock;
                private boolean salable;
                private boolean selected;
                private double settlePrice;
                private double realPrice;
                private int status;
                /**
                 * An int code that also appears on ValueAddedGoodsListBean and its SKU entries.
                 * Each copy is parsed from its own level of the JSON.
                 */
                private int processType;
                private double policyDiscount;
                private int vendorId;
                private int saleStatus;
                /**
                 * A long, so values beyond the int range fit. It is 0 when absent, and this class
                 * fixes no unit.
                 */
                private long updateTime;
                /**
                 * Typed with SelectedValueAddedSkuListBean, so Gson builds real beans for these
                 * elements. This differs from the same-named List<?> fields one level further
                 * down, whose elements stay untyped.
                 */
                private List<SelectedValueAddedSkuListBean> selectedValueAddedSkuList;
                /**
                 * Shop identity repeated on each item, alongside GroupListBean's own shopId and
                 * shopName. The two copies are parsed independently, and nothing here guarantees
                 * they agree.
                 */
                private String shopName;
                private int shopId;
                private int shopType;
                private String categoryName;
                private int groupType;

                /**
                 * This accessor comes before the couponId field it returns, which Java allows
                 * because a field belongs to the whole class body regardless of where it is
                 * declared.
                 */
                public int getCouponId() {
                    return couponId;
                }

                public void setCouponId(int couponId) {
                    this.couponId = couponId;
                }

                private int couponId;

                public int getActivityId() {
                    return activityId;
                }

                public void setActivityId(int activityId) {
                    this.activityId = activityId;
                }

                public int getPromotionId() {
                    return promotionId;
                }

                public void setPromotionId(int promotionId) {
                    this.promotionId = promotionId;
                }

                public int getPolicyId() {
                    return policyId;
                }

                public void setPolicyId(int policyId) {
                    this.policyId = policyId;

                }

                /**
                 * Three int ids that sit beside the matching activity, promotion and policy
                 * discount fields. Each defaults to 0 when absent, and no other sentinel is
                 * declared, so 0 also means "not sent".
                 */
                private int activityId;
                private int promotionId;
                private int policyId;

                public int getVendorId() {
                    return vendorId;
                }

                public void setVendorId(int vendorId) {
                    this.vendorId = vendorId;
                }

                public String getSource() {
                    return source;
                }

                public void setSource(String source) {
                    this.source = source;
                }

                /**
                 * Returns the stored double unchanged; it is not rounded to two decimals or
                 * adjusted by quantity.
                 */
                public double getPrice() {
                    return price;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public int getShopId() {
                    return shopId;
                }

                public void setShopId(int shopId) {
                    this.shopId = shopId;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public double getMemberDiscount() {
                    return memberDiscount;
                }

                public void setMemberDiscount(double memberDiscount) {
                    this.memberDiscount = memberDiscount;
                }

                /**
                 * Reflects only this item's flag. Changing it through setSelected does not touch
                 * any total in the group or in DataBean.
                 */
                public boolean isSelected() {
                    return selected;
                }

                public void setSelected(boolean selected) {
                    this.selected = selected;
                }

                public int getSkuId() {
                    return skuId;
                }

                public void setSkuId(int skuId) {
                    this.skuId = skuId;
                }

                public boolean isUniqueStock() {
                    return uniqueStock;
                }

                public void setUniqueStock(boolean uniqueStock) {
                    this.uniqueStock = uniqueStock;
                }

                public int getFavouredCategory() {
                    return favouredCategory;
                }

                public void setFavouredCategory(int favouredCategory) {
                    this.favouredCategory = favouredCategory;
                }

                /**
                 * Reads skuStatus, a separate field that is declared just below and has its own
                 * JSON key. It does not return status or saleStatus.
                 */
                public int getSkuStatus() {
                    return skuStatus;
                }

                public void setSkuStatus(int skuStatus) {
                    this.skuStatus = skuStatus;
                }

                private int skuStatus;

                public boolean isSalable() {
                    return salable;
                }

                public void setSalable(boolean salable) {
                    this.salable = salable;
                }

                public double getCouponDiscount() {
                    return couponDiscount;
                }

                public void setCouponDiscount(double couponDiscount) {
                    this.couponDiscount = couponDiscount;
                }

                public int getShopType() {
                    return shopType;
                }

                public void setShopType(int shopType) {
                    this.shopType = shopType;
                }

                public double getActivityDiscount() {
                    return activityDiscount;
                }

                public void setActivityDiscount(double activityDiscount) {
                    this.activityDiscount = activityDiscount;
                }

                /**
                 * Returned as parsed; no discount is subtracted here, whatever the other fields
                 * hold.
                 */
                public double getRealPrice() {
                    return realPrice;
                }

                public void setRealPrice(double realPrice) {
                    this.realPrice = realPrice;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public int getGroupType() {
                    return groupType;
                }

                public void setGroupType(int groupType) {
                    this.groupType = groupType;
                }

                public boolean isIncludePublicFee() {
                    return includePublicFee;
                }

                public void setIncludePublicFee(boolean includePublicFee) {
                    this.includePublicFee = includePublicFee;
                }

                public int getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(int goodsId) {
                    this.goodsId = goodsId;
                }

                public double getDiscountPrice() {
                    return discountPrice;
                }

                public void setDiscountPrice(double discountPrice) {
                    this.discountPrice = discountPrice;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public String getShopName() {
                    return shopName;
                }

                public void setShopName(String shopName) {
                    this.shopName = shopName;
                }

                public String getCategoryName() {
                    return categoryName;
                }

                public void setCategoryName(String categoryName) {
                    this.categoryName = categoryName;
                }

                public String getSkuName() {
                    return skuName;
                }

                public void setSkuName(String skuName) {
                    this.skuName = skuName;
                }

                public int getCheckStatus() {
                    return checkStatus;
                }

                public void setCheckStatus(int checkStatus) {
                    this.checkStatus = checkStatus;
                }

                public double getPromotionDiscount() {
                    return promotionDiscount;
                }

                public void setPromotionDiscount(double promotionDiscount) {
                    this.promotionDiscount = promotionDiscount;
                }

                public double getOfficialPrice() {
                    return officialPrice;
                }

                public void setOfficialPrice(double officialPrice) {
                    this.officialPrice = officialPrice;
                }

                public int getProcessType() {
                    return processType;
                }

                public void setProcessType(int processType) {
                    this.processType = processType;
                }

                public double getPublicFee() {
                    return publicFee;
                }

                public void setPublicFee(double publicFee) {
                    this.publicFee = publicFee;
                }

                public int getQuantity() {
                    return quantity;
                }

                /**
                 * Overwrites the count only. Every price and discount field on this item keeps its
                 * parsed value.
                 */
                public void setQuantity(int quantity) {
                    this.quantity = quantity;
                }

                public double getSettlePrice() {
                    return settlePrice;
                }

                public void setSettlePrice(double settlePrice) {
                    this.settlePrice = settlePrice;
                }

                public double getPolicyDiscount() {
                    return policyDiscount;
                }

                public void setPolicyDiscount(double policyDiscount) {
                    this.policyDiscount = policyDiscount;
                }

                public long getUpdateTime() {
                    return updateTime;
                }

                public void setUpdateTime(long updateTime) {
                    this.updateTime = updateTime;
                }

                public int getSaleStatus() {
                    return saleStatus;
                }

                public void setSaleStatus(int saleStatus) {
                    this.saleStatus = saleStatus;
                }

                /**
                 * categoryIds is text that sits beside the int categoryId. Any list format inside
                 * the string is not parsed here, so splitting it is the caller's job, and a null
                 * value must be handled.
                 */
                private String categoryIds;
                private List<ValueAddedGoodsListBean> valueAddedGoodsList;

                /**
                 * A single SkuRightsBean rather than a list. It is null when the item carries no
                 * such object.
                 */
                private SkuRightsBean skuRights;

                public String getCategoryIds() {
                    return categoryIds;
                }

                public void setCategoryIds(String categoryIds) {
                    this.categoryIds = categoryIds;
                }

                public int getCategoryId() {
                    return categoryId;
                }

                public void setCategoryId(int categoryId) {
                    this.categoryId = categoryId;
                }

                /**
                 * Returns the live list of value-added goods groups, or null when the key was
                 * absent.
                 */
                public List<ValueAddedGoodsListBean> getValueAddedGoodsList() {
                    return valueAddedGoodsList;
                }

                public void setValueAddedGoodsList(List<ValueAddedGoodsListBean> valueAddedGoodsList) {
                    this.valueAddedGoodsList = valueAddedGoodsList;
                }

                public List<SelectedValueAddedSkuListBean> getSelectedValueAddedSkuList() {
                    return selectedValueAddedSkuList;
                }

                public void setSelectedValueAddedSkuList(List<SelectedValueAddedSkuListBean> selectedValueAddedSkuList) {
                    this.selectedValueAddedSkuList = selectedValueAddedSkuList;
                }

                /**
                 * Returns propertyList, which is declared further down after the SkuRightsBean
                 * class. Placement inside the class body does not matter to the compiler or to
                 * Gson.
                 */
                public List<PropertyListBean> getPropertyList() {
                    return propertyList;
                }

                public void setPropertyList(List<PropertyListBean> propertyList) {
                    this.propertyList = propertyList;
                }

                public SkuRightsBean getSkuRights() {
                    return skuRights;
                }

                public void setSkuRights(SkuRightsBean skuRights) {
                    this.skuRights = skuRights;
                }

                /**
                 * Rights entry for an item. Two fields carry an X suffix that their JSON keys
                 * lack, and the SerializedName annotations map the keys rightTypeId and selected
                 * onto rightTypeIdX and selectedX. Renaming those fields is harmless to parsing as
                 * long as the annotations stay. Removing an annotation makes Gson look for a key
                 * spelled like the field, and the value then silently stays at its default.
                 */
                public static class SkuRightsBean{

                    /**
                     * The key named in the annotation, not the field name, is what the JSON must
                     * contain. The accessors follow the field name, so code calls
                     * getRightTypeIdX().
                     */
                    @SerializedName("rightTypeId")
                    private String rightTypeIdX;
                    private String rightName;
                    private String rightValueId;
                    /**
                     * attributeValue is an int, while attribute (declared a few lines down) is
                     * text. They come from separate keys and are never converted into each other
                     * here.
                     */
                    private int attributeValue;
                    private String rightValueName;
                    /**
                     * This rights-level totalDiscount is its own field and is not added into the
                     * item's discount fields or any group or order total.
                     */
                    private double totalDiscount;
                    private String attribute;
                    /**
                     * Maps the JSON key selected. Because the getter is isSelectedX(),
                     * JavaBean-based tools would expose the property as selectedX rather than
                     * selected.
                     */
                    @SerializedName("selected")
                    private boolean selectedX;
                    private String tips;


                    public String getRightTypeIdX() {
                        return rightTypeIdX;
                    }

                    public void setRightTypeIdX(String rightTypeIdX) {
                        this.rightTypeIdX = rightTypeIdX;
                    }

                    public String getRightName() {
                        return rightName;
                    }

                    public void setRightName(String rightName) {
                        this.rightName = rightName;
                    }

                    public String getRightValueId() {
                        return rightValueId;
                    }

                    public void setRightValueId(String rightValueId) {
                        this.rightValueId = rightValueId;
                    }

                    public int getAttributeValue() {
                        return attributeValue;
                    }

                    public void setAttributeValue(int attributeValue) {
                        this.attributeValue = attributeValue;
                    }

                    public String getRightValueName() {
                        return rightValueName;
                    }

                    public void setRightValueName(String rightValueName) {
                        this.rightValueName = rightValueName;
                    }

                    public double getTotalDiscount() {
                        return totalDiscount;
                    }

                    public void setTotalDiscount(double totalDiscount) {
                        this.totalDiscount = totalDiscount;
                    }

                    public String getAttribute() {
                        return attribute;
                    }

                    public void setAttribute(String attribute) {
                        this.attribute = attribute;
                    }

                    /**
                     * Returns the value parsed from the key selected, through the renamed field.
                     * It defaults to false when the key is absent.
                     */
                    public boolean isSelectedX() {
                        return selectedX;
                    }

                    public void setSelectedX(boolean selectedX) {
                        this.selectedX = selectedX;
                    }

                    public String getTips() {
                        return tips;
                    }

                    public void setTips(String tips) {
                        this.tips = tips;
                    }
                }

                /**
                 * One PropertyListBean per JSON array element, in array order. It is null when the
                 * item has no property key.
                 */
                private List<PropertyListBean> propertyList;

                /**
                 * A named group of value-added options with its own processType and a list of
                 * SkuListBean entries. It is the element type of
                 * CheckoutSkuListBean.valueAddedGoodsList, which gives the nesting item, then
                 * goods group, then SKU entries.
                 */
                public static class ValueAddedGoodsListBean {

                    private int processType;
                    private String goodsName;
                    private List<SkuListBean> skuList;

                    public int getProcessType() {
                        return processType;
                    }

                    public void setProcessType(int processType) {
                        this.processType = processType;
                    }

                    public String getGoodsName() {
                        return goodsName;
                    }

                    public void setGoodsName(String goodsName) {
                        this.goodsName = goodsName;
                    }

                    /**
                     * Returns the live SKU list for this group, or null when the key was absent.
                     */
                    public List<SkuListBean> getSkuList() {
                        return skuList;
                    }

                    public void setSkuList(List<SkuListBean> skuList) {
                        this.skuList = skuList;
                    }

                    /**
                     * Option entry that repeats most of the item fields and adds cart, buyNow,
                     * priceType, hasExist and a cartFavoured object. Its three list fields are
                     * List<?>, so with Gson's default settings their JSON objects become generic
                     * maps and their numbers become Double. Those elements must be read by key
                     * rather than through typed getters, because the typed nesting ends at this
                     * level.
                     */
                    public static class SkuListBean {

                        /**
                         * cart is a boolean while buyNow, declared next, is an int, so they cannot
                         * be tested the same way. buyNow is compared against numeric codes and is
                         * 0 when absent.
                         */
                        private boolean cart;
                        private int buyNow;
                        private double price;
                        private int shopId;
                        private String goodsName;
                        private double memberDiscount;
                        private int skuId;
                        private boolean selected;
                        private boolean uniqueStock;
                        private int favouredCategory;
                        private boolean salable;
                        private double couponDiscount;
                        private int shopType;
                        private double activityDiscount;
                        private int status;
                        private double realPrice;
                        private boolean includePublicFee;
                        private int groupType;
                        private int goodsId;
                        private String icon;
                        private String shopName;
                        private String categoryName;
                        private String skuName;
                        private int checkStatus;
                        private double officialPrice;
                        /**
                         * priceType appears only on this class, not on CheckoutSkuListBean or
                         * SelectedValueAddedSkuListBean, so code that handles all three item
                         * shapes cannot rely on it.
                         */
                        private int priceType;
                        private int processType;
                        private int quantity;
                        private double settlePrice;
                        private int saleStatus;
                        private String categoryIds;
                        private int categoryId;
                        /**
                         * A nested object holding one int, favouredCategory, which sits beside
                         * this entry's own favouredCategory field. The two are read from different
                         * places in the JSON and may hold different values.
                         */
                        private CartFavouredBeanX cartFavoured;
                        private double discountPrice;
                        /**
                         * Any JSON array is accepted here without error, because the element type
                         * is unchecked. Reading an element as a specific class needs a cast, which
                         * can fail at runtime with ClassCastException.
                         */
                        private List<?> invalidValueAddedSkuList;
                        private List<?> valueAddedGoodsList;
                        private List<?> selectedValueAddedSkuList;
                        private boolean hasExist;
                        private int vendorId;


                        /**
                         * Gson ignores this accessor. The field name hasExist is what must match
                         * the JSON key.
                         */
                        public boolean isHasExist() {
                            return hasExist;
                        }

                        public void setHasExist(boolean hasExist) {
                            this.hasExist = hasExist;
                        }

                        public int getVendorId() {
                            return vendorId;
                        }

                        public void setVendorId(int vendorId) {
                            this.vendorId = vendorId;
                        }

                        public boolean isCart() {
                            return cart;
                        }

                        public void setCart(boolean cart) {
                            this.cart = cart;
                        }

                        public int getBuyNow() {
                            return buyNow;
                        }

                        public void setBuyNow(int buyNow) {
                            this.buyNow = buyNow;
                        }

                        public double getPrice() {
                            return price;
                        }

                        public void setPrice(double price) {
                            this.price = price;
                        }

                        public int getShopId() {
                            return shopId;
                        }

                        public void setShopId(int shopId) {
                            this.shopId = shopId;
                        }

                        public String getGoodsName() {
                            return goodsName;
                        }

                        public void setGoodsName(String goodsName) {
                            this.goodsName = goodsName;
                        }

                        public double getMemberDiscount() {
                            return memberDiscount;
                        }

                        public void setMemberDiscount(double memberDiscount) {
                            this.memberDiscount = memberDiscount;
                        }

                        public int getSkuId() {
                            return skuId;
                        }

                        public void setSkuId(int skuId) {
                            this.skuId = skuId;
                        }

                        public boolean isSelected() {
                            return selected;
                        }

                        public void setSelected(boolean selected) {
                            this.selected = selected;
                        }

                        public boolean isUniqueStock() {
                            return uniqueStock;
                        }

                        public void setUniqueStock(boolean uniqueStock) {
                            this.uniqueStock = uniqueStock;
                        }

                        public int getFavouredCategory() {
                            return favouredCategory;
                        }

                        public void setFavouredCategory(int favouredCategory) {
                            this.favouredCategory = favouredCategory;
                        }

                        public boolean isSalable() {
                            return salable;
                        }

                        public void setSalable(boolean salable) {
                            this.salable = salable;
                        }

                        public double getCouponDiscount() {
                            return couponDiscount;
                        }

                        public void setCouponDiscount(double couponDiscount) {
                            this.couponDiscount = couponDiscount;
                        }

                        public int getShopType() {
                            return shopType;
                        }

                        public void setShopType(int shopType) {
                            this.shopType = shopType;
                        }

                        public double getActivityDiscount() {
                            return activityDiscount;
                        }

                        public void setActivityDiscount(double activityDiscount) {
                            this.activityDiscount = activityDiscount;
                        }

                        public int getStatus() {
                            return status;
                        }

                        public void setStatus(int status) {
                            this.status = status;
                        }

                        public double getRealPrice() {
                            return realPrice;
                        }

                        public void setRealPrice(double realPrice) {
                            this.realPrice = realPrice;
                        }

                        public boolean isIncludePublicFee() {
                            return includePublicFee;
                        }

                        public void setIncludePublicFee(boolean includePublicFee) {
                            this.includePublicFee = includePublicFee;
                        }

                        public int getGroupType() {
                            return groupType;
                        }

                        public void setGroupType(int groupType) {
                            this.groupType = groupType;
                        }

                        public int getGoodsId() {
                            return goodsId;
                        }

                        public void setGoodsId(int goodsId) {
                            this.goodsId = goodsId;
                        }

                        public String getIcon() {
                            return icon;
                        }

                        public void setIcon(String icon) {
                            this.icon = icon;
                        }

                        public double getDiscountPrice() {
                            return discountPrice;
                        }

                        public void setDiscountPrice(double discountPrice) {
                            this.discountPrice = discountPrice;
                        }

                        public String getShopName() {
                            return shopName;
                        }

                        public void setShopName(String shopName) {
                            this.shopName = shopName;
                        }

                        public String getCategoryName() {
                            return categoryName;
                        }

                        public void setCategoryName(String categoryName) {
                            this.categoryName = categoryName;
                        }

                        public String getSkuName() {
                            return skuName;
                        }

                        public void setSkuName(String skuName) {
                            this.skuName = skuName;
                        }

                        public int getCheckStatus() {
                            return checkStatus;
                        }

                        public void setCheckStatus(int checkStatus) {
                            this.checkStatus = checkStatus;
                        }

                        public double getOfficialPrice() {
                            return officialPrice;
                        }

                        public void setOfficialPrice(double officialPrice) {
                            this.officialPrice = officialPrice;
                        }

                        public int getProcessType() {
                            return processType;
                        }

                        public void setProcessType(int processType) {
                            this.processType = processType;
                        }

                        public int getQuantity() {
                            return quantity;
                        }

                        public void setQuantity(int quantity) {
                            this.quantity = quantity;
                        }

                        public int getPriceType() {
                            return priceType;
                        }

                        public void setPriceType(int priceType) {
                            this.priceType = priceType;
                        }

                        public double getSettlePrice() {
                            return settlePrice;
                        }

                        public void setSettlePrice(double settlePrice) {
                            this.settlePrice = settlePrice;
                        }

                        public int getSaleStatus() {
                            return saleStatus;
                        }

                        public void setSaleStatus(int saleStatus) {
                            this.saleStatus = saleStatus;
                        }

                        public String getCategoryIds() {
                            return categoryIds;
                        }

                        public void setCategoryIds(String categoryIds) {
                            this.categoryIds = categoryIds;
                        }

                        public int getCategoryId() {
                            return categoryId;
                        }

                        public void setCategoryId(int categoryId) {
                            this.categoryId = categoryId;
                        }

                        /**
                         * Returns null when the JSON had no cartFavoured object. When it did, only
                         * favouredCategory survives parsing.
                         */
                        public CartFavouredBeanX getCartFavoured() {
                            return cartFavoured;
                        }

                        public void setCartFavoured(CartFavouredBeanX cartFavoured) {
                            this.cartFavoured = cartFavoured;
                        }

                        /**
                         * Returns the untyped list as stored. Element types depend on the JSON and
                         * on Gson's settings, so instanceof checks are needed before casting.
                         */
                        public List<?> getInvalidValueAddedSkuList() {
                            return invalidValueAddedSkuList;
                        }

                        public void setInvalidValueAddedSkuList(List<?> invalidValueAddedSkuList) {
                            this.invalidValueAddedSkuList = invalidValueAddedSkuList;
                        }

                        public List<?> getValueAddedGoodsList() {
                            return valueAddedGoodsList;
                        }

                        public void setValueAddedGoodsList(List<?> valueAddedGoodsList) {
                            this.valueAddedGoodsList = valueAddedGoodsList;
                        }

                        public List<?> getSelectedValueAddedSkuList() {
                            return selectedValueAddedSkuList;
                        }

                        public void setSelectedValueAddedSkuList(List<?> selectedValueAddedSkuList) {
                            this.selectedValueAddedSkuList = selectedValueAddedSkuList;
                        }

                        /**
                         * Holds only favouredCategory. Any other keys inside the matching JSON
                         * object are skipped by Gson, and an absent object leaves the reference
                         * null.
                         */
                        public static class CartFavouredBeanX {

                            private int favouredCategory;

                            public int getFavouredCategory() {
                                return favouredCategory;
                            }

                            public void setFavouredCategory(int favouredCategory) {
                                this.favouredCategory = favouredCategory;
                            }
                        }
                    }
                }
                /**
                 * Element type of CheckoutSkuListBean.selectedValueAddedSkuList. It shares its
                 * field names with SkuListBean except that it lacks cart, buyNow, priceType and
                 * hasExist, and its cartFavoured has a different, empty type. Its own three lists
                 * are again List<?>, so typed nesting stops here too.
                 */
                public static class SelectedValueAddedSkuListBean {

                    private String icon;
                    private int skuId;
                    private String skuName;
                    private int categoryId;
                    private int favouredCategory;
                    private int goodsId;
                    private String goodsName;
                    private int quantity;
                    private double price;
                    private double memberDiscount;
                    private double activityDiscount;
                    private double couponDiscount;
                    private int checkStatus;
                    private double officialPrice;
                    private boolean includePublicFee;
                    private boolean uniqueStock;
                    private boolean salable;
                    private boolean selected;
                    private double settlePrice;
                    private double realPrice;
                    private int status;
                    private int processType;
                    private int vendorId;
                    private int saleStatus;
                    private int shopId;
                    private double discountPrice;
                    private String shopName;
                    private int shopType;
                    private String categoryName;
                    private String categoryIds;
                    private int groupType;
                    /**
                     * Typed as the empty CartFavouredBeanXX, so every value inside this JSON
                     * object is dropped during parsing. Only whether the object was present, seen
                     * as a non-null reference, survives.
                     */
                    private CartFavouredBeanXX cartFavoured;
                    private List<?> invalidValueAddedSkuList;
                    private List<?> valueAddedGoodsList;
                    private List<?> selectedValueAddedSkuList;

                    public double getPrice() {
                        return price;
                    }

                    public void setPrice(double price) {
                        this.price = price;
                    }

                    public int getShopId() {
                        return shopId;
                    }

                    public void setShopId(int shopId) {
                        this.shopId = shopId;
                    }

                    public String getGoodsName() {
                        return goodsName;
                    }

                    public void setGoodsName(String goodsName) {
                        this.goodsName = goodsName;
                    }

                    public double getMemberDiscount() {
                        return memberDiscount;
                    }

                    public void setMemberDiscount(double memberDiscount) {
                        this.memberDiscount = memberDiscount;
                    }

                    public int getSkuId() {
                        return skuId;
                    }

                    public void setSkuId(int skuId) {
                        this.skuId = skuId;
                    }

                    /**
                     * Independent of the selected flag on the parent line item; toggling one does
                     * not change the other.
                     */
                    public boolean isSelected() {
                        return selected;
                    }

                    public void setSelected(boolean selected) {
                        this.selected = selected;
                    }

                    public boolean isUniqueStock() {
                        return uniqueStock;
                    }

                    public void setUniqueStock(boolean uniqueStock) {
                        this.uniqueStock = uniqueStock;
                    }

                    public int getFavouredCategory() {
                        return favouredCategory;
                    }

                    public void setFavouredCategory(int favouredCategory) {
                        this.favouredCategory = favouredCategory;
                    }

                    public boolean isSalable() {
                        return salable;
                    }

                    public void setSalable(boolean salable) {
                        this.salable = salable;
                    }

                    public double getCouponDiscount() {
                        return couponDiscount;
                    }

                    public void setCouponDiscount(double couponDiscount) {
                        this.couponDiscount = couponDiscount;
                    }

                    public int getShopType() {
                        return shopType;
                    }

                    public void setShopType(int shopType) {
                        this.shopType = shopType;
                    }

                    public double getActivityDiscount() {
                        return activityDiscount;
                    }

                    public void setActivityDiscount(double activityDiscount) {
                        this.activityDiscount = activityDiscount;
                    }

                    public double getRealPrice() {
                        return realPrice;
                    }

                    public void setRealPrice(double realPrice) {
                        this.realPrice = realPrice;
                    }

                    public int getStatus() {
                        return status;
                    }

                    public void setStatus(int status) {
                        this.status = status;
                    }

                    public int getGroupType() {
                        return groupType;
                    }

                    public void setGroupType(int groupType) {
                        this.groupType = groupType;
                    }

                    public boolean isIncludePublicFee() {
                        return includePublicFee;
                    }

                    public void setIncludePublicFee(boolean includePublicFee) {
                        this.includePublicFee = includePublicFee;
                    }

                    public int getGoodsId() {
                        return goodsId;
                    }

                    public void setGoodsId(int goodsId) {
                        this.goodsId = goodsId;
                    }

                    public double getDiscountPrice() {
                        return discountPrice;
                    }

                    public void setDiscountPrice(double discountPrice) {
                        this.discountPrice = discountPrice;
                    }

                    public String getIcon() {
                        return icon;
                    }

                    public void setIcon(String icon) {
                        this.icon = icon;
                    }

                    public String getShopName() {
                        return shopName;
                    }

                    public void setShopName(String shopName) {
                        this.shopName = shopName;
                    }

                    public String getCategoryName() {
                        return categoryName;
                    }

                    public void setCategoryName(String categoryName) {
                        this.categoryName = categoryName;
                    }

                    public String getSkuName() {
                        return skuName;
                    }

                    public void setSkuName(String skuName) {
                        this.skuName = skuName;
                    }

                    public int getCheckStatus() {
                        return checkStatus;
                    }

                    public void setCheckStatus(int checkStatus) {
                        this.checkStatus = checkStatus;
                    }

                    public double getOfficialPrice() {
                        return officialPrice;
                    }

                    public void setOfficialPrice(double officialPrice) {
                        this.officialPrice = officialPrice;
                    }

                    public int getProcessType() {
                        return processType;
                    }

                    public void setProcessType(int processType) {
                        this.processType = processType;
                    }

                    public int getQuantity() {
                        return quantity;
                    }

                    public void setQuantity(int quantity) {
                        this.quantity = quantity;
                    }

                    public double getSettlePrice() {
                        return settlePrice;
                    }

                    public void setSettlePrice(double settlePrice) {
                        this.settlePrice = settlePrice;
                    }

                    public int getVendorId() {
                        return vendorId;
                    }

                    public void setVendorId(int vendorId) {
                        this.vendorId = vendorId;
                    }

                    public int getSaleStatus() {
                        return saleStatus;
                    }

                    public void setSaleStatus(int saleStatus) {
                        this.saleStatus = saleStatus;
                    }

                    public String getCategoryIds() {
                        return categoryIds;
                    }

                    public void setCategoryIds(String categoryIds) {
                        this.categoryIds = categoryIds;
                    }

                    public int getCategoryId() {
                        return categoryId;
                    }

                    public void setCategoryId(int categoryId) {
                        this.categoryId = categoryId;
                    }

                    /**
                     * A non-null result tells only that the object existed in the JSON. No data
                     * can be read from it, because its class declares no fields.
                     */
                    public CartFavouredBeanXX getCartFavoured() {
                        return cartFavoured;
                    }

                    public void setCartFavoured(CartFavouredBeanXX cartFavoured) {
                        this.cartFavoured = cartFavoured;
                    }

                    public List<?> getInvalidValueAddedSkuList() {
                        return invalidValueAddedSkuList;
                    }

                    public void setInvalidValueAddedSkuList(List<?> invalidValueAddedSkuList) {
                        this.invalidValueAddedSkuList = invalidValueAddedSkuList;
                    }

                    public List<?> getValueAddedGoodsList() {
                        return valueAddedGoodsList;
                    }

                    public void setValueAddedGoodsList(List<?> valueAddedGoodsList) {
                        this.valueAddedGoodsList = valueAddedGoodsList;
                    }

                    /**
                     * Untyped like the matching list on SkuListBean, so any nested entries arrive
                     * as generic Gson structures rather than beans.
                     */
                    public List<?> getSelectedValueAddedSkuList() {
                        return selectedValueAddedSkuList;
                    }

                    public void setSelectedValueAddedSkuList(List<?> selectedValueAddedSkuList) {
                        this.selectedValueAddedSkuList = selectedValueAddedSkuList;
                    }

                    /**
                     * Declares no fields, so Gson creates an instance and discards every key found
                     * inside the matching JSON object.
                     */
                    public static class CartFavouredBeanXX {
                    }
                }

                /**
                 * A name, an int type code and a text value. The value stays a String whatever
                 * type says, so any conversion based on type is up to the reader.
                 */
                public static class PropertyListBean {

                    private String propertyName;
                    /**
                     * A bare int with no declared constants. It is 0 when absent, and nothing in
                     * this class acts on it.
                     */
                    private int type;
                    private String value;

                    public String getPropertyName() {
                        return propertyName;
                    }

                    public void setPropertyName(String propertyName) {
                        this.propertyName = propertyName;
                    }

                    public int getType() {
                        return type;
                    }

                    public void setType(int type) {
                        this.type = type;
                    }

                    public String getValue() {
                        return value;
                    }

                    /**
                     * Stores the text unchanged. It is not checked against type, so a value that
                     * does not fit the code is kept as-is.
                     */
                    public void setValue(String value) {
                        this.value = value;
                    }
                }
            }
        }
    }
}
