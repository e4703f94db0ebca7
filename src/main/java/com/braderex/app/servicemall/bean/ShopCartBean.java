/*
 * Holds a nested cart response as plain objects that Gson fills by reflection. The root carries
 * one DataBean, which holds cart-wide totals, a list of GroupsBean and a list of
 * InvalidSkuListBean. Each group holds FavouredGroupsBean entries, and those hold CartSkuListBean
 * rows along with their activity, rights, value-added and property children. Every method is a
 * plain getter or setter, so no total is computed or checked, and each figure is whatever the JSON
 * or a caller stored. Gson binds fields, not accessors. A JSON key is the field name unless
 * @SerializedName gives another, unknown keys are skipped, and missing keys leave 0, false or
 * null.
 */
package com.braderex.app.servicemall.bean;

import com.google.gson.annotations.SerializedName;
import com.braderex.app.model.BaseBean;

import java.util.List;

/**
 * Root of the tree handed to Gson. Gson walks the superclass chain, so fields declared in BaseBean
 * are bound from the same JSON object as data. A field also named data in BaseBean would make Gson
 * reject this class for declaring two fields with one JSON name.
 */
public class ShopCartBean extends BaseBean{

    /**
     * Left null when the response has no "data" key or holds JSON null there, so a chain like
     * getData().getGroups() needs a null check at each step. Gson builds a DataBean through its
     * no-argument constructor only when an object is present.
     */
    private DataBean data;

    /**
     * Returns the held instance itself, so edits made through it show up in this root and in
     * anything Gson later writes from it.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole subtree in one step. Null is accepted and makes getData return null
     * afterwards.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Read with Gson's int adapter. A fractional value such as 12.5, or a number above
         * 2147483647, fails the whole parse with a JsonSyntaxException instead of being rounded or
         * truncated.
         */
        private int memberId;
        /**
         * Gson's boolean adapter also takes a JSON string and runs Boolean.parseBoolean on it, so
         * "TRUE" gives true while "1" or "yes" give false. A missing key leaves false, the same as
         * an explicit false.
         */
        private boolean selected;
        /**
         * Held as a long so it can take values past the int range. For example, 3000000000 fits
         * here, whereas the int fields of this bean would reject it while parsing.
         */
        private long lastModify;
        /**
         * Gson's string adapter also accepts a JSON number or boolean and keeps its text, so 5.0
         * arrives as "5.0" and true as "true". A JSON object or array under this key fails the
         * parse.
         */
        private String source;
        /**
         * Stored apart from selectedTotalType and from the groups list. No code here keeps
         * selectedTotalType at or below totalType, or matches either count to the rows below.
         */
        private int totalType;
        /**
         * Changing a row's selected flag does not update this count; only new JSON or
         * setSelectedTotalType does.
         */
        private int selectedTotalType;
        /**
         * Money fields are doubles that default to 0.0 when the key is absent, so a 0.0 read back
         * cannot tell a real zero from a missing value.
         */
        private double totalPrice;
        /**
         * Not summed from the part discounts declared after it. With memberDiscount 5 and
         * couponDiscount 3, totalDiscount is 8 only if the JSON said 8, so code that edits one
         * part must update this total itself if it relies on it.
         */
        private double totalDiscount;
        /**
         * Also stored rather than derived. A totalPrice of 100 with a totalDiscount of 20 leaves
         * totalRealPrice at whatever was read, not 80, unless the JSON or a setter made it 80.
         */
        private double totalRealPrice;
        /**
         * Cart-level copy of a figure that is also declared on each group and each row. The levels
         * are read from separate keys, and this one is not the sum of the others.
         */
        private double memberDiscount;
        private double activityDiscount;
        /**
         * Each row also carries its own promotionDiscount. GroupsBean has no field of this name,
         * so a "promotionDiscount" key on a group object is skipped.
         */
        private double promotionDiscount;
        /**
         * Each row also has a couponDiscount, and the two levels are filled independently.
         */
        private double couponDiscount;
        /**
         * A policyDiscount key on a group object has no field there to land in. Only this level
         * and the rows keep the value.
         */
        private double policyDiscount;
        /**
         * Independent of how many rows have selected set. Toggling a row's flag leaves this count
         * unchanged until new data or a setter replaces it.
         */
        private int selectedQuantity;

        public int getSelectedQuantity() {
            return selectedQuantity;
        }

        public void setSelectedQuantity(int selectedQuantity) {
            this.selectedQuantity = selectedQuantity;
        }

        /**
         * Returns the stored long unchanged; nothing converts or validates it.
         */
        public long getLastModify() {
            return lastModify;
        }

        public void setLastModify(long lastModify) {
            this.lastModify = lastModify;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        /**
         * Overwrites only this figure. totalRealPrice, totalDiscount and the group figures keep
         * their old values, so a caller that edits one total must update the others to keep them
         * consistent.
         */
        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public int getSelectedTotalType() {
            return selectedTotalType;
        }

        public void setSelectedTotalType(int selectedTotalType) {
            this.selectedTotalType = selectedTotalType;
        }

        public int getTotalType() {
            return totalType;
        }

        public void setTotalType(int totalType) {
            this.totalType = totalType;
        }

        public double getPolicyDiscount() {
            return policyDiscount;
        }

        public void setPolicyDiscount(double policyDiscount) {
            this.policyDiscount = policyDiscount;
        }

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

        public double getTotalDiscount() {
            return totalDiscount;
        }

        public void setTotalDiscount(double totalDiscount) {
            this.totalDiscount = totalDiscount;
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

        /**
         * Boolean getters use the is prefix, but Gson ignores accessors. Renaming this method has
         * no effect on parsing, while renaming the selected field changes the JSON key it reads.
         */
        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public int getMemberId() {
            return memberId;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }

        public double getTotalRealPrice() {
            return totalRealPrice;
        }

        public void setTotalRealPrice(double totalRealPrice) {
            this.totalRealPrice = totalRealPrice;
        }

        /**
         * Declared after the accessors above, but Gson binds fields wherever they sit in the
         * class. Its elements are InvalidSkuListBean, a flat type with no activity, rights or
         * favoured children.
         */
        private List<InvalidSkuListBean> invalidSkuList;

        /**
         * An absent key leaves null, while JSON [] yields an empty ArrayList built by Gson, so
         * callers must handle null and empty as two separate cases.
         */
        private List<GroupsBean> groups;

        /**
         * Returns the stored list itself, not a copy. Adding, removing or reordering through it
         * changes this bean and any later toJson output.
         */
        public List<GroupsBean> getGroups() {
            return groups;
        }

        public void setGroups(List<GroupsBean> groups) {
            this.groups = groups;
        }

        /**
         * Live list as stored, null when the response has no "invalidSkuList" key.
         */
        public List<InvalidSkuListBean> getInvalidSkuList() {
            return invalidSkuList;
        }

        /**
         * Accepts null. The list is kept by reference, so later changes the caller makes to the
         * same list object are visible here too.
         */
        public void setInvalidSkuList(List<InvalidSkuListBean> invalidSkuList) {
            this.invalidSkuList = invalidSkuList;
        }

        /**
         * One group of rows, holding its shop details, a selected flag, an activityId and group
         * totals, plus favouredGroups beneath. Its totals are stored values, not sums of the rows
         * below.
         */
        public static class GroupsBean {
            /**
             * groupType, shopId and shopName also appear on each CartSkuListBean. The copies are
             * read from separate JSON keys at separate depths, and nothing here keeps them equal.
             */
            private int groupType;
            private int shopId;
            private String shopName;
            private String shopIcon;
            /**
             * Group-level flag kept apart from the flags on each FavouredGroupsBean and each row.
             * setSelected on a group does not cascade to them.
             */
            private boolean selected;
            /**
             * Gson's int reader also accepts a quoted number such as "7". Non-numeric text still
             * fails the parse.
             */
            private int activityId;
            private String groupName;
            /**
             * The group totals hold only what the group's JSON object carried. Editing a row's
             * discount leaves them as they were.
             */
            private double totalDiscount;
            private double memberDiscount;
            private double activityDiscount;
            /**
             * Group-level amount; DataBean.totalRealPrice is a separate stored figure and is not
             * the sum of these.
             */
            private double totalRealPrice;

            /**
             * Returns the icon string exactly as read, with no checks or transformation.
             */
            public String getShopIcon() {
                return shopIcon;
            }

            public void setShopIcon(String shopIcon) {
                this.shopIcon = shopIcon;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public int getActivityId() {
                return activityId;
            }

            public void setActivityId(int activityId) {
                this.activityId = activityId;
            }

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public int getGroupType() {
                return groupType;
            }

            public void setGroupType(int groupType) {
                this.groupType = groupType;
            }

            public double getTotalDiscount() {
                return totalDiscount;
            }

            public void setTotalDiscount(double totalDiscount) {
                this.totalDiscount = totalDiscount;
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

            /**
             * Reads only the group flag. A caller deciding whether all rows of a group are chosen
             * has to walk favouredGroups and the rows itself.
             */
            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public double getTotalRealPrice() {
                return totalRealPrice;
            }

            public void setTotalRealPrice(double totalRealPrice) {
                this.totalRealPrice = totalRealPrice;
            }

            /**
             * Null when the group has no "favouredGroups" key. Each element becomes a
             * FavouredGroupsBean built through its no-argument constructor.
             */
            private List<FavouredGroupsBean> favouredGroups;

            /**
             * Live list; null-check it before iterating, since an absent key leaves null.
             */
            public List<FavouredGroupsBean> getFavouredGroups() {
                return favouredGroups;
            }

            public void setFavouredGroups(List<FavouredGroupsBean> favouredGroups) {
                this.favouredGroups = favouredGroups;
            }

            /**
             * A subdivision of a group, holding one optional cartActivity, one optional skuRights
             * and two row lists. cartSkuList and giftSkuList share the CartSkuListBean type, so a
             * gift row has every field a normal row has and can be walked with the same code.
             */
            public static class FavouredGroupsBean {
                /**
                 * favouredCategory is also declared on CartSkuListBean, CartActivityListBean,
                 * InvalidSkuListBean and the value-added beans. Each copy is filled only from its
                 * own JSON object, and only the CartActivityListBean copy starts at 2 rather than
                 * 0.
                 */
                private int favouredCategory;
                private boolean selected;

                /**
                 * May return null, since the field is left unset when the JSON object has no
                 * "cartActivity" entry.
                 */
                public CartActivityBean getCartActivity() {
                    return cartActivity;
                }

                public void setCartActivity(CartActivityBean cartActivity) {
                    this.cartActivity = cartActivity;
                }

                /**
                 * The field sits below its accessors, and its position matters neither to Gson nor
                 * to the compiler. It stays null unless the JSON object has a "cartActivity"
                 * object.
                 */
                private CartActivityBean cartActivity;

                private List<CartSkuListBean> cartSkuList;
                /**
                 * Typed SkuRightsBean here, whereas the row-level skuRights on CartSkuListBean is
                 * typed CartActivityListBean. The same JSON key name therefore lands in different
                 * classes depending on depth, and the two values cannot be assigned to each other.
                 */
                private SkuRightsBean skuRights;
                /**
                 * Same element type as cartSkuList. A missing "giftSkuList" leaves null rather
                 * than an empty list.
                 */
                private List<CartSkuListBean> giftSkuList;

                /**
                 * Returns the gift rows by reference; changes made through the list alter this
                 * bean.
                 */
                public List<CartSkuListBean> getGiftSkuList() {
                    return giftSkuList;
                }

                public void setGiftSkuList(List<CartSkuListBean> giftSkuList) {
                    this.giftSkuList = giftSkuList;
                }

                /**
                 * Returns the normal rows by reference. Iterating needs a null check first, for
                 * groups whose JSON lacked the key.
                 */
                public List<CartSkuListBean> getCartSkuList() {
                    return cartSkuList;
                }

                /**
                 * Stores the given list as is, with no copy, so the caller and this bean share one
                 * list afterwards.
                 */
                public void setCartSkuList(List<CartSkuListBean> cartSkuList) {
                    this.cartSkuList = cartSkuList;
                }

                public int getFavouredCategory() {
                    return favouredCategory;
                }

                public void setFavouredCategory(int favouredCategory) {
                    this.favouredCategory = favouredCategory;
                }

                public boolean isSelected() {
                    return selected;
                }

                public void setSelected(boolean selected) {
                    this.selected = selected;
                }

                /**
                 * Returns the group-level rights object, distinct from any rights object held by
                 * the rows in cartSkuList.
                 */
                public SkuRightsBean getSkuRights() {
                    return skuRights;
                }

                public void setSkuRights(SkuRightsBean skuRights) {
                    this.skuRights = skuRights;
                }

                /**
                 * Rights entry attached to a favoured group. The id and name fields are strings,
                 * so a numeric id in the JSON is kept as its text: 12 becomes "12" and 12.0
                 * becomes "12.0". Comparing these with int ids needs a conversion.
                 */
                public static class SkuRightsBean {
                    private String rightTypeId;
                    private String rightName;
                    private String rightValueId;
                    /**
                     * attributeValue is an int and attribute a string. They come from two separate
                     * keys, and no code links one to the other.
                     */
                    private int attributeValue;
                    private String rightValueName;
                    private double totalDiscount;
                    private String attribute;
                    /**
                     * The field is named selectedX but reads and writes the JSON key "selected".
                     * Dropping the annotation would switch the key to "selectedX", and the flag
                     * would then stay false for every response that uses "selected". Renaming the
                     * field is harmless as long as the annotation stays.
                     */
                    @SerializedName("selected")
                    private boolean selectedX;
                    private String tips;

                    /**
                     * Returns the id as text, exactly as Gson read it, with no trimming or
                     * parsing.
                     */
                    public String getRightTypeId() {
                        return rightTypeId;
                    }

                    public void setRightTypeId(String rightTypeId) {
                        this.rightTypeId = rightTypeId;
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

                    /**
                     * Returns 0 both when the key was absent and when it was 0.
                     */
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

                    /**
                     * Figure for this rights entry alone. It is not added into the group or cart
                     * totals by anything here.
                     */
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
                     * Exposes the flag read from "selected"; the X suffix exists only in the Java
                     * names.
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
                 * Activity summary for a favoured group, with a nested promotion.
                 * CartActivityBeanX, under CartFavouredBeanX, declares the same seven field names,
                 * so one JSON shape fits both. They are still unrelated Java types, and an
                 * instance of one cannot be passed where the other is expected.
                 */
                public static class CartActivityBean {
                    private int activityId;
                    private boolean selected;
                    private String activityName;
                    private double totalDiscount;
                    /**
                     * policyTotal and promotionTotal are stored apart from totalDiscount, and
                     * nothing here adds them into it.
                     */
                    private double policyTotal;
                    private double promotionTotal;

                    /**
                     * Null when the activity object has no "promotion" key or holds JSON null
                     * there.
                     */
                    private PromotionBean promotion;

                    /**
                     * Reads the activity id; a row's cartActivityList entries carry their own
                     * activityId values, filled independently.
                     */
                    public int getActivityId() {
                        return activityId;
                    }

                    public void setActivityId(int activityId) {
                        this.activityId = activityId;
                    }

                    public double getPolicyTotal() {
                        return policyTotal;
                    }

                    public void setPolicyTotal(double policyTotal) {
                        this.policyTotal = policyTotal;
                    }

                    public String getActivityName() {
                        return activityName;
                    }

                    public void setActivityName(String activityName) {
                        this.activityName = activityName;
                    }

                    public double getTotalDiscount() {
                        return totalDiscount;
                    }

                    public void setTotalDiscount(double totalDiscount) {
                        this.totalDiscount = totalDiscount;
                    }

                    public double getPromotionTotal() {
                        return promotionTotal;
                    }

                    public void setPromotionTotal(double promotionTotal) {
                        this.promotionTotal = promotionTotal;
                    }

                    /**
                     * Activity-level flag with no link to the selected flags on the rows listed
                     * beside it.
                     */
                    public boolean isSelected() {
                        return selected;
                    }

                    public void setSelected(boolean selected) {
                        this.selected = selected;
                    }

                    /**
                     * Callers reading the promotion name need a null check here before calling
                     * getName.
                     */
                    public PromotionBean getPromotion() {
                        return promotion;
                    }

                    public void setPromotion(PromotionBean promotion) {
                        this.promotion = promotion;
                    }

                    /**
                     * Promotion reference holding a name and an int promotionId. PromotionBeanX
                     * has the same two fields but is a separate type.
                     */
                    public static class PromotionBean {
                        private String name;
                        private int promotionId;

                        public String getName() {
                            return name;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public int getPromotionId() {
                            return promotionId;
                        }

                        public void setPromotionId(int promotionId) {
                            this.promotionId = promotionId;
                        }
                    }
                }

                /**
                 * One cart row, and the widest bean in the tree. It holds ids, shop details, five
                 * price figures, discount parts, several status codes, and the nested
                 * cartActivityList, skuRights, cartFavoured, selectedValueAddedSkuList,
                 * valueAddedGoodsList and propertyList. It is the element type for both row lists
                 * of a favoured group, and also the type SkuListBean uses for its cartFavoured
                 * object. All values are stored as read.
                 */
                public static class CartSkuListBean {
                    private int groupType;
                    private int shopId;
                    /**
                     * icon, shopUrl and shopIcon are plain strings read as is. Gson does not check
                     * them for any format.
                     */
                    private String icon;
                    private String shopName;
                    /**
                     * vendorId and shopId are separate ints from separate keys; neither is derived
                     * from the other.
                     */
                    private int vendorId;
                    /**
                     * Also declared on DataBean; the row copy is read only from the row's own
                     * "source" key.
                     */
                    private String source;
                    private boolean selected;
                    private String categoryName;
                    /**
                     * skuId and goodsId are ints, so an id above 2147483647 or written with a
                     * fraction fails the whole parse rather than being truncated.
                     */
                    private int skuId;
                    private int goodsId;
                    private String goodsName;
                    /**
                     * checkStatus, skuStatus, saleStatus and status are four separate int codes
                     * read from four keys, alongside the salable boolean. This class reads none of
                     * them, so changing how one is set affects nothing else in the bean.
                     */
                    private int checkStatus;
                    /**
                     * price, officialPrice, realPrice, discountPrice and settlePrice are
                     * independent doubles. Setting quantity from 1 to 3, for example, leaves every
                     * one of them unchanged, so any per-line total has to be computed by the
                     * caller.
                     */
                    private double price;
                    private double officialPrice;
                    /**
                     * Row-level part discount. The group and cart carry their own memberDiscount
                     * values, and none of them is summed from this one.
                     */
                    private double memberDiscount;
                    /**
                     * An int code stored as read; the value-added beans keep a copy of it under
                     * processTypeX.
                     */
                    private int processType;
                    private String skuName;
                    private String activityName;
                    private double activityDiscount;
                    private double realPrice;
                    private int skuStatus;
                    /**
                     * publicFee is an amount and includePublicFee a separate flag. No code here
                     * adds the fee into any price, whichever way the flag is set.
                     */
                    private double publicFee;
                    private boolean includePublicFee;
                    private double discountPrice;
                    /**
                     * categoryIds is a String while categoryId is an int. A JSON number under
                     * categoryIds is kept as its text, but a JSON array under it fails the parse,
                     * because Gson's string adapter reads only scalar values.
                     */
                    private String categoryIds;
                    private int categoryId;
                    private double couponDiscount;
                    /**
                     * An int that defaults to 0 when absent. A value like 2.5 fails the parse, and
                     * nothing here rejects zero or negative counts.
                     */
                    private int quantity;
                    private int favouredCategory;
                    /**
                     * Elements are CartActivityListBean, so each one starts with favouredCategory
                     * 2 when its JSON object lacks that key.
                     */
                    private List<CartActivityListBean> cartActivityList;
                    /**
                     * Boolean kept beside saleStatus. The two are read from separate keys and are
                     * not cross-checked.
                     */
                    private boolean salable;
                    private int saleStatus;
                    private boolean uniqueStock;
                    /**
                     * Same JSON key name as the favoured group's skuRights, but typed
                     * CartActivityListBean. That type has a field for every key SkuRightsBean
                     * reads, plus activity fields, and it reads "selected" without an annotation.
                     */
                    private CartActivityListBean skuRights;
                    /**
                     * promotionId is an int here, while the promotion objects under cartFavoured
                     * hold their own promotionId values.
                     */
                    private int promotionId;
                    /**
                     * Held as a long, unlike the int fields, so large values parse. A fractional
                     * number here still fails.
                     */
                    private long updateTime;
                    private int status;
                    /**
                     * A wrapper whose only field is a CartActivityBeanX. It is null when the row
                     * has no "cartFavoured" object.
                     */
                    private CartFavouredBeanX cartFavoured;
                    /**
                     * Typed list whose elements use X-suffixed Java names mapped back to the plain
                     * JSON keys; see SelectedValueAddedSkuListBean.
                     */
                    private List<SelectedValueAddedSkuListBean> selectedValueAddedSkuList;
                    /**
                     * Each element is a ValueAddedGoodsListBean holding its own skuList of
                     * SkuListBean.
                     */
                    private List<ValueAddedGoodsListBean> valueAddedGoodsList;
                    /**
                     * Typed list of name, type and value triples; a missing key leaves null.
                     */
                    private List<PropertyListBean> propertyList;
                    /**
                     * promotionDiscount and policyDiscount exist on rows and on DataBean, but not
                     * on GroupsBean, so those keys in a group object are skipped.
                     */
                    private double promotionDiscount;
                    private String shopUrl;
                    private double settlePrice;
                    private String shopIcon;
                    private double policyDiscount;
                    private int shopType;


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

                    public String getCategoryName() {
                        return categoryName;
                    }

                    public void setCategoryName(String categoryName) {
                        this.categoryName = categoryName;
                    }

                    public int getPromotionId() {
                        return promotionId;
                    }

                    public void setPromotionId(int promotionId) {
                        this.promotionId = promotionId;
                    }

                    public String getSkuName() {
                        return skuName;
                    }

                    public void setSkuName(String skuName) {
                        this.skuName = skuName;
                    }

                    public int getActivityId() {
                        return activityId;
                    }

                    public void setActivityId(int activityId) {
                        this.activityId = activityId;
                    }

                    /**
                     * Declared among the accessors, but Gson still binds it from "activityId". It
                     * defaults to 0 when absent.
                     */
                    private int activityId;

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

                    public double getPrice() {
                        return price;
                    }

                    public void setPrice(double price) {
                        this.price = price;
                    }

                    public int getProcessType() {
                        return processType;
                    }

                    public void setProcessType(int processType) {
                        this.processType = processType;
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

                    public double getPublicFee() {
                        return publicFee;
                    }

                    public void setPublicFee(double publicFee) {
                        this.publicFee = publicFee;
                    }

                    public boolean isUniqueStock() {
                        return uniqueStock;
                    }

                    public void setUniqueStock(boolean uniqueStock) {
                        this.uniqueStock = uniqueStock;
                    }

                    public int getQuantity() {
                        return quantity;
                    }

                    /**
                     * Changes only the count. The prices, the discounts and the DataBean totals
                     * such as selectedQuantity all keep their old values.
                     */
                    public void setQuantity(int quantity) {
                        this.quantity = quantity;
                    }

                    public String getActivityName() {
                        return activityName;
                    }

                    public void setActivityName(String activityName) {
                        this.activityName = activityName;
                    }

                    public int getFavouredCategory() {
                        return favouredCategory;
                    }

                    public void setFavouredCategory(int favouredCategory) {
                        this.favouredCategory = favouredCategory;
                    }

                    public int getSkuStatus() {
                        return skuStatus;
                    }

                    public void setSkuStatus(int skuStatus) {
                        this.skuStatus = skuStatus;
                    }

                    public double getSettlePrice() {
                        return settlePrice;
                    }

                    public void setSettlePrice(double settlePrice) {
                        this.settlePrice = settlePrice;
                    }

                    public String getShopIcon() {
                        return shopIcon;
                    }

                    public void setShopIcon(String shopIcon) {
                        this.shopIcon = shopIcon;
                    }

                    public double getPolicyDiscount() {
                        return policyDiscount;
                    }

                    public void setPolicyDiscount(double policyDiscount) {
                        this.policyDiscount = policyDiscount;
                    }

                    public boolean isSalable() {
                        return salable;
                    }

                    public void setSalable(boolean salable) {
                        this.salable = salable;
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

                    public String getShopUrl() {
                        return shopUrl;
                    }

                    public void setShopUrl(String shopUrl) {
                        this.shopUrl = shopUrl;
                    }

                    public double getCouponDiscount() {
                        return couponDiscount;
                    }

                    public void setCouponDiscount(double couponDiscount) {
                        this.couponDiscount = couponDiscount;
                    }

                    public String getCategoryIds() {
                        return categoryIds;
                    }

                    public void setCategoryIds(String categoryIds) {
                        this.categoryIds = categoryIds;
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

                    public int getCategoryId() {
                        return categoryId;
                    }

                    public void setCategoryId(int categoryId) {
                        this.categoryId = categoryId;
                    }

                    /**
                     * Returns the wrapper, not the activity. Reaching the activity name takes
                     * getCartFavoured().getCartActivity().getActivityName(), and either of the
                     * first two steps may return null.
                     */
                    public CartFavouredBeanX getCartFavoured() {
                        return cartFavoured;
                    }

                    public void setCartFavoured(CartFavouredBeanX cartFavoured) {
                        this.cartFavoured = cartFavoured;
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

                    /**
                     * Live list of activity entries, or null when the row had no
                     * "cartActivityList" key.
                     */
                    public List<CartActivityListBean> getCartActivityList() {
                        return cartActivityList;
                    }

                    public void setCartActivityList(List<CartActivityListBean> cartActivityList) {
                        this.cartActivityList = cartActivityList;
                    }

                    /**
                     * Returns typed PropertyListBean elements, unlike the untyped propertyList on
                     * InvalidSkuListBean.
                     */
                    public List<PropertyListBean> getPropertyList() {
                        return propertyList;
                    }

                    public void setPropertyList(List<PropertyListBean> propertyList) {
                        this.propertyList = propertyList;
                    }

                    /**
                     * Returns a CartActivityListBean, so rights fields and activity fields are
                     * read from one object.
                     */
                    public CartActivityListBean getSkuRights() {
                        return skuRights;
                    }

                    public void setSkuRights(CartActivityListBean skuRights) {
                        this.skuRights = skuRights;
                    }

                    /**
                     * Typed elements, unlike the untyped valueAddedGoodsListX held inside each
                     * selected value-added entry.
                     */
                    public List<ValueAddedGoodsListBean> getValueAddedGoodsList() {
                        return valueAddedGoodsList;
                    }

                    public void setValueAddedGoodsList(List<ValueAddedGoodsListBean> valueAddedGoodsList) {
                        this.valueAddedGoodsList = valueAddedGoodsList;
                    }

                    /**
                     * Shared by reference. Edits through the returned list change this row.
                     */
                    public List<SelectedValueAddedSkuListBean> getSelectedValueAddedSkuList() {
                        return selectedValueAddedSkuList;
                    }

                    public void setSelectedValueAddedSkuList(List<SelectedValueAddedSkuListBean> selectedValueAddedSkuList) {
                        this.selectedValueAddedSkuList = selectedValueAddedSkuList;
                    }

                    public static class SelectedValueAddedSkuListBean{
                        /**
                         * Gson reads "checkStatus" into checkStatusX. Keep the annotation string
                         * and the field type together when editing; the getter name plays no part
                         * in binding.
                         */
                        @SerializedName("checkStatus")
                        private int checkStatusX;
                        @SerializedName("skuName")
                        private String skuNameX;
                        @SerializedName("price")
                        private double priceX;
                        @SerializedName("officialPrice")
                        private double officialPriceX;
                        @SerializedName("memberDiscount")
                        private double memberDiscountX;
                        @SerializedName("processType")
                        private int processTypeX;
                        @SerializedName("vendorId")
                        private int vendorIdX;
                        @SerializedName("skuId")
                        private int skuIdX;
                        @SerializedName("goodsId")
                        private int goodsIdX;
                        /**
                         * A missing "selected" leaves false, so an entry without that key reads as
                         * unselected.
                         */
                        @SerializedName("selected")
                        private boolean selectedX;
                        @SerializedName("shopName")
                        private String shopNameX;
                        @SerializedName("favouredCategory")
                        private int favouredCategoryX;
                        @SerializedName("status")
                        private int statusX;
                        @SerializedName("realPrice")
                        private double realPriceX;
                        @SerializedName("uniqueStock")
                        private boolean uniqueStockX;
                        @SerializedName("shopType")
                        private int shopTypeX;
                        @SerializedName("shopId")
                        private int shopIdX;
                        @SerializedName("activityDiscount")
                        private double activityDiscountX;
                        @SerializedName("categoryIds")
                        private String categoryIdsX;
                        @SerializedName("couponDiscount")
                        private double couponDiscountX;
                        @SerializedName("goodsName")
                        private String goodsNameX;
                        /**
                         * Typed CartFavouredBean, which declares no fields. Gson builds an empty
                         * instance for a "cartFavoured" object and skips all of its keys, so
                         * nothing inside it can be read from here. An absent or null value leaves
                         * the field null.
                         */
                        @SerializedName("cartFavoured")
                        private CartFavouredBean cartFavouredX;
                        @SerializedName("salable")
                        private boolean salableX;
                        @SerializedName("icon")
                        private String iconX;
                        @SerializedName("includePublicFee")
                        private boolean includePublicFeeX;
                        @SerializedName("discountPrice")
                        private double discountPriceX;
                        @SerializedName("categoryId")
                        private int categoryIdX;
                        @SerializedName("groupType")
                        private int groupTypeX;
                        @SerializedName("categoryName")
                        private String categoryNameX;
                        /**
                         * The int adapter applies as on the row itself, so 2.5 fails the parse and
                         * a missing key gives 0.
                         */
                        @SerializedName("quantity")
                        private int quantityX;
                        @SerializedName("saleStatus")
                        private int saleStatusX;
                        @SerializedName("settlePrice")
                        private double settlePriceX;
                        /**
                         * These two lists have no annotation, so their keys are the field names.
                         * Being List<?>, their elements come back as Gson's generic values:
                         * objects as maps keyed by String, arrays as lists, numbers as Double
                         * under Gson's default number handling, plus String and Boolean. Callers
                         * must cast or convert them.
                         */
                        private List<?> selectedValueAddedSkuList;
                        private List<?> invalidValueAddedSkuList;
                        /**
                         * Mapped from "valueAddedGoodsList". Unlike the same key on
                         * CartSkuListBean, its elements are untyped, so an element here is a map,
                         * not a ValueAddedGoodsListBean.
                         */
                        @SerializedName("valueAddedGoodsList")
                        private List<?> valueAddedGoodsListX;

                        public int getGroupTypeX() {
                            return groupTypeX;
                        }

                        public void setGroupTypeX(int groupTypeX) {
                            this.groupTypeX = groupTypeX;
                        }

                        public boolean isIncludePublicFeeX() {
                            return includePublicFeeX;
                        }

                        public void setIncludePublicFeeX(boolean includePublicFeeX) {
                            this.includePublicFeeX = includePublicFeeX;
                        }

                        public int getGoodsIdX() {
                            return goodsIdX;
                        }

                        public void setGoodsIdX(int goodsIdX) {
                            this.goodsIdX = goodsIdX;
                        }

                        public double getDiscountPriceX() {
                            return discountPriceX;
                        }

                        public void setDiscountPriceX(double discountPriceX) {
                            this.discountPriceX = discountPriceX;
                        }

                        public String getIconX() {
                            return iconX;
                        }

                        public void setIconX(String iconX) {
                            this.iconX = iconX;
                        }

                        public String getShopNameX() {
                            return shopNameX;
                        }

                        public void setShopNameX(String shopNameX) {
                            this.shopNameX = shopNameX;
                        }

                        public int getVendorIdX() {
                            return vendorIdX;
                        }

                        public void setVendorIdX(int vendorIdX) {
                            this.vendorIdX = vendorIdX;
                        }

                        public String getCategoryNameX() {
                            return categoryNameX;
                        }

                        public void setCategoryNameX(String categoryNameX) {
                            this.categoryNameX = categoryNameX;
                        }

                        public String getSkuNameX() {
                            return skuNameX;
                        }

                        public void setSkuNameX(String skuNameX) {
                            this.skuNameX = skuNameX;
                        }

                        public int getCheckStatusX() {
                            return checkStatusX;
                        }

                        public void setCheckStatusX(int checkStatusX) {
                            this.checkStatusX = checkStatusX;
                        }

                        public double getOfficialPriceX() {
                            return officialPriceX;
                        }

                        public void setOfficialPriceX(double officialPriceX) {
                            this.officialPriceX = officialPriceX;
                        }

                        public double getPriceX() {
                            return priceX;
                        }

                        public void setPriceX(double priceX) {
                            this.priceX = priceX;
                        }

                        public int getProcessTypeX() {
                            return processTypeX;
                        }

                        public void setProcessTypeX(int processTypeX) {
                            this.processTypeX = processTypeX;
                        }

                        public int getShopIdX() {
                            return shopIdX;
                        }

                        public void setShopIdX(int shopIdX) {
                            this.shopIdX = shopIdX;
                        }

                        public String getGoodsNameX() {
                            return goodsNameX;
                        }

                        public void setGoodsNameX(String goodsNameX) {
                            this.goodsNameX = goodsNameX;
                        }

                        public double getMemberDiscountX() {
                            return memberDiscountX;
                        }

                        public void setMemberDiscountX(double memberDiscountX) {
                            this.memberDiscountX = memberDiscountX;
                        }

                        public boolean isSelectedX() {
                            return selectedX;
                        }

                        public void setSelectedX(boolean selectedX) {
                            this.selectedX = selectedX;
                        }

                        public int getSkuIdX() {
                            return skuIdX;
                        }

                        public void setSkuIdX(int skuIdX) {
                            this.skuIdX = skuIdX;
                        }

                        public boolean isUniqueStockX() {
                            return uniqueStockX;
                        }

                        public void setUniqueStockX(boolean uniqueStockX) {
                            this.uniqueStockX = uniqueStockX;
                        }

                        public int getQuantityX() {
                            return quantityX;
                        }

                        public void setQuantityX(int quantityX) {
                            this.quantityX = quantityX;
                        }

                        public int getFavouredCategoryX() {
                            return favouredCategoryX;
                        }

                        public void setFavouredCategoryX(int favouredCategoryX) {
                            this.favouredCategoryX = favouredCategoryX;
                        }

                        public double getSettlePriceX() {
                            return settlePriceX;
                        }

                        public void setSettlePriceX(double settlePriceX) {
                            this.settlePriceX = settlePriceX;
                        }

                        public boolean isSalableX() {
                            return salableX;
                        }

                        public void setSalableX(boolean salableX) {
                            this.salableX = salableX;
                        }

                        public int getSaleStatusX() {
                            return saleStatusX;
                        }

                        public void setSaleStatusX(int saleStatusX) {
                            this.saleStatusX = saleStatusX;
                        }

                        public double getCouponDiscountX() {
                            return couponDiscountX;
                        }

                        public void setCouponDiscountX(double couponDiscountX) {
                            this.couponDiscountX = couponDiscountX;
                        }

                        public String getCategoryIdsX() {
                            return categoryIdsX;
                        }

                        public void setCategoryIdsX(String categoryIdsX) {
                            this.categoryIdsX = categoryIdsX;
                        }

                        public int getShopTypeX() {
                            return shopTypeX;
                        }

                        public void setShopTypeX(int shopTypeX) {
                            this.shopTypeX = shopTypeX;
                        }

                        public double getActivityDiscountX() {
                            return activityDiscountX;
                        }

                        public void setActivityDiscountX(double activityDiscountX) {
                            this.activityDiscountX = activityDiscountX;
                        }

                        public int getCategoryIdX() {
                            return categoryIdX;
                        }

                        public void setCategoryIdX(int categoryIdX) {
                            this.categoryIdX = categoryIdX;
                        }

                        /**
                         * Returns an instance with no readable content. A non-null result shows
                         * only that the JSON had an object under "cartFavoured".
                         */
                        public CartFavouredBean getCartFavouredX() {
                            return cartFavouredX;
                        }

                        public void setCartFavouredX(CartFavouredBean cartFavouredX) {
                            this.cartFavouredX = cartFavouredX;
                        }

                        public double getRealPriceX() {
                            return realPriceX;
                        }

                        public void setRealPriceX(double realPriceX) {
                            this.realPriceX = realPriceX;
                        }

                        public int getStatusX() {
                            return statusX;
                        }

                        public void setStatusX(int statusX) {
                            this.statusX = statusX;
                        }

                        /**
                         * Elements need casting, for example to Map for an object element, before
                         * any key can be read.
                         */
                        public List<?> getValueAddedGoodsListX() {
                            return valueAddedGoodsListX;
                        }

                        public void setValueAddedGoodsListX(List<?> valueAddedGoodsListX) {
                            this.valueAddedGoodsListX = valueAddedGoodsListX;
                        }

                        /**
                         * Untyped list, or null when the key was absent.
                         */
                        public List<?> getInvalidValueAddedSkuList() {
                            return invalidValueAddedSkuList;
                        }

                        public void setInvalidValueAddedSkuList(List<?> invalidValueAddedSkuList) {
                            this.invalidValueAddedSkuList = invalidValueAddedSkuList;
                        }

                        public List<?> getSelectedValueAddedSkuList() {
                            return selectedValueAddedSkuList;
                        }

                        public void setSelectedValueAddedSkuList(List<?> selectedValueAddedSkuList) {
                            this.selectedValueAddedSkuList = selectedValueAddedSkuList;
                        }

                        /**
                         * Declares no fields, so Gson writes it as {} and ignores every key when
                         * reading.
                         */
                        public static class CartFavouredBean {
                        }

                    }

                    /**
                     * Groups value-added options for a row. It holds a name and a processType read
                     * from "goodsName" and "processType", plus a typed skuList. Adding a field
                     * named goodsName or processType here would clash with those annotations.
                     */
                    public static class ValueAddedGoodsListBean{
                        @SerializedName("goodsName")
                        private String goodsNameX;
                        @SerializedName("processType")
                        private int processTypeX;
                        /**
                         * No annotation, so it is read from "skuList"; its elements are
                         * SkuListBean.
                         */
                        private List<SkuListBean> skuList;

                        public int getProcessTypeX() {
                            return processTypeX;
                        }

                        public void setProcessTypeX(int processTypeX) {
                            this.processTypeX = processTypeX;
                        }

                        public String getGoodsNameX() {
                            return goodsNameX;
                        }

                        public void setGoodsNameX(String goodsNameX) {
                            this.goodsNameX = goodsNameX;
                        }

                        /**
                         * Returns the options list by reference, or null when the key was absent.
                         */
                        public List<SkuListBean> getSkuList() {
                            return skuList;
                        }

                        public void setSkuList(List<SkuListBean> skuList) {
                            this.skuList = skuList;
                        }

                        /**
                         * One value-added option. It carries the same annotated fields as
                         * SelectedValueAddedSkuListBean, except that cartFavoured has a different
                         * type, plus four plain fields, buyNow, cart, hasExist and priceType, read
                         * under their own names.
                         */
                        public static class SkuListBean{
                            @SerializedName("checkStatus")
                            private int checkStatusX;
                            @SerializedName("skuName")
                            private String skuNameX;
                            @SerializedName("price")
                            private double priceX;
                            @SerializedName("officialPrice")
                            private double officialPriceX;
                            @SerializedName("memberDiscount")
                            private double memberDiscountX;
                            @SerializedName("processType")
                            private int processTypeX;
                            @SerializedName("vendorId")
                            private int vendorIdX;
                            @SerializedName("skuId")
                            private int skuIdX;
                            @SerializedName("goodsId")
                            private int goodsIdX;
                            @SerializedName("selected")
                            private boolean selectedX;
                            @SerializedName("shopName")
                            private String shopNameX;
                            @SerializedName("favouredCategory")
                            private int favouredCategoryX;
                            @SerializedName("status")
                            private int statusX;
                            @SerializedName("realPrice")
                            private double realPriceX;
                            @SerializedName("uniqueStock")
                            private boolean uniqueStockX;
                            @SerializedName("shopType")
                            private int shopTypeX;
                            @SerializedName("shopId")
                            private int shopIdX;
                            @SerializedName("activityDiscount")
                            private double activityDiscountX;
                            @SerializedName("categoryIds")
                            private String categoryIdsX;
                            @SerializedName("couponDiscount")
                            private double couponDiscountX;
                            @SerializedName("goodsName")
                            private String goodsNameX;
                            /**
                             * Typed CartSkuListBean, so a "cartFavoured" object here is parsed as
                             * a full row. Only keys that match row fields are kept, and a nested
                             * "cartActivity" object is dropped because CartSkuListBean has no
                             * field of that name.
                             */
                            @SerializedName("cartFavoured")
                            private CartSkuListBean cartFavouredX;
                            @SerializedName("salable")
                            private boolean salableX;
                            @SerializedName("icon")
                            private String iconX;
                            @SerializedName("includePublicFee")
                            private boolean includePublicFeeX;
                            @SerializedName("discountPrice")
                            private double discountPriceX;
                            @SerializedName("categoryId")
                            private int categoryIdX;
                            @SerializedName("groupType")
                            private int groupTypeX;
                            @SerializedName("categoryName")
                            private String categoryNameX;
                            @SerializedName("quantity")
                            private int quantityX;
                            @SerializedName("saleStatus")
                            private int saleStatusX;
                            @SerializedName("settlePrice")
                            private double settlePriceX;
                            /**
                             * The three untyped lists keep plain names here, including
                             * valueAddedGoodsList, which SelectedValueAddedSkuListBean holds as
                             * valueAddedGoodsListX; both read the same JSON key.
                             */
                            private List<?> selectedValueAddedSkuList;
                            private List<?> invalidValueAddedSkuList;
                            private List<?> valueAddedGoodsList;
                            /**
                             * buyNow is an int and cart a boolean, and Gson applies different
                             * adapters to them. A JSON true under "buyNow", or 1 under "cart",
                             * fails the parse.
                             */
                            private int buyNow;
                            private boolean cart;
                            /**
                             * Defaults to false when absent, as do cart and the other booleans of
                             * this class.
                             */
                            private boolean hasExist;
                            private int priceType;

                            public int getGroupTypeX() {
                                return groupTypeX;
                            }

                            public void setGroupTypeX(int groupTypeX) {
                                this.groupTypeX = groupTypeX;
                            }

                            public boolean isIncludePublicFeeX() {
                                return includePublicFeeX;
                            }

                            public void setIncludePublicFeeX(boolean includePublicFeeX) {
                                this.includePublicFeeX = includePublicFeeX;
                            }

                            public int getGoodsIdX() {
                                return goodsIdX;
                            }

                            public void setGoodsIdX(int goodsIdX) {
                                this.goodsIdX = goodsIdX;
                            }

                            public double getDiscountPriceX() {
                                return discountPriceX;
                            }

                            public void setDiscountPriceX(double discountPriceX) {
                                this.discountPriceX = discountPriceX;
                            }

                            public String getIconX() {
                                return iconX;
                            }

                            public void setIconX(String iconX) {
                                this.iconX = iconX;
                            }

                            public String getShopNameX() {
                                return shopNameX;
                            }

                            public void setShopNameX(String shopNameX) {
                                this.shopNameX = shopNameX;
                            }

                            public int getVendorIdX() {
                                return vendorIdX;
                            }

                            public void setVendorIdX(int vendorIdX) {
                                this.vendorIdX = vendorIdX;
                            }

                            public String getCategoryNameX() {
                                return categoryNameX;
                            }

                            public void setCategoryNameX(String categoryNameX) {
                                this.categoryNameX = categoryNameX;
                            }

                            public String getSkuNameX() {
                                return skuNameX;
                            }

                            public void setSkuNameX(String skuNameX) {
                                this.skuNameX = skuNameX;
                            }

                            public int getCheckStatusX() {
                                return checkStatusX;
                            }

                            public void setCheckStatusX(int checkStatusX) {
                                this.checkStatusX = checkStatusX;
                            }

                            public double getOfficialPriceX() {
                                return officialPriceX;
                            }

                            public void setOfficialPriceX(double officialPriceX) {
                                this.officialPriceX = officialPriceX;
                            }

                            public double getPriceX() {
                                return priceX;
                            }

                            public void setPriceX(double priceX) {
                                this.priceX = priceX;
                            }

                            public int getProcessTypeX() {
                                return processTypeX;
                            }

                            public void setProcessTypeX(int processTypeX) {
                                this.processTypeX = processTypeX;
                            }

                            public int getShopIdX() {
                                return shopIdX;
                            }

                            public void setShopIdX(int shopIdX) {
                                this.shopIdX = shopIdX;
                            }

                            public String getGoodsNameX() {
                                return goodsNameX;
                            }

                            public void setGoodsNameX(String goodsNameX) {
                                this.goodsNameX = goodsNameX;
                            }

                            public double getMemberDiscountX() {
                                return memberDiscountX;
                            }

                            public void setMemberDiscountX(double memberDiscountX) {
                                this.memberDiscountX = memberDiscountX;
                            }

                            public boolean isSelectedX() {
                                return selectedX;
                            }

                            public void setSelectedX(boolean selectedX) {
                                this.selectedX = selectedX;
                            }

                            public int getSkuIdX() {
                                return skuIdX;
                            }

                            public void setSkuIdX(int skuIdX) {
                                this.skuIdX = skuIdX;
                            }

                            public boolean isUniqueStockX() {
                                return uniqueStockX;
                            }

                            public void setUniqueStockX(boolean uniqueStockX) {
                                this.uniqueStockX = uniqueStockX;
                            }

                            public int getQuantityX() {
                                return quantityX;
                            }

                            public void setQuantityX(int quantityX) {
                                this.quantityX = quantityX;
                            }

                            public int getFavouredCategoryX() {
                                return favouredCategoryX;
                            }

                            public void setFavouredCategoryX(int favouredCategoryX) {
                                this.favouredCategoryX = favouredCategoryX;
                            }

                            public double getSettlePriceX() {
                                return settlePriceX;
                            }

                            public void setSettlePriceX(double settlePriceX) {
                                this.settlePriceX = settlePriceX;
                            }

                            public boolean isSalableX() {
                                return salableX;
                            }

                            public void setSalableX(boolean salableX) {
                                this.salableX = salableX;
                            }

                            public int getSaleStatusX() {
                                return saleStatusX;
                            }

                            public void setSaleStatusX(int saleStatusX) {
                                this.saleStatusX = saleStatusX;
                            }

                            public double getCouponDiscountX() {
                                return couponDiscountX;
                            }

                            public void setCouponDiscountX(double couponDiscountX) {
                                this.couponDiscountX = couponDiscountX;
                            }

                            public String getCategoryIdsX() {
                                return categoryIdsX;
                            }

                            public void setCategoryIdsX(String categoryIdsX) {
                                this.categoryIdsX = categoryIdsX;
                            }

                            public int getShopTypeX() {
                                return shopTypeX;
                            }

                            public void setShopTypeX(int shopTypeX) {
                                this.shopTypeX = shopTypeX;
                            }

                            public double getActivityDiscountX() {
                                return activityDiscountX;
                            }

                            public void setActivityDiscountX(double activityDiscountX) {
                                this.activityDiscountX = activityDiscountX;
                            }

                            public int getCategoryIdX() {
                                return categoryIdX;
                            }

                            public void setCategoryIdX(int categoryIdX) {
                                this.categoryIdX = categoryIdX;
                            }

                            /**
                             * Returns a full row object, or null. Nested activity data under this
                             * key is not kept, as the field note explains.
                             */
                            public CartSkuListBean getCartFavouredX() {
                                return cartFavouredX;
                            }

                            public void setCartFavouredX(CartSkuListBean cartFavouredX) {
                                this.cartFavouredX = cartFavouredX;
                            }

                            public double getRealPriceX() {
                                return realPriceX;
                            }

                            public void setRealPriceX(double realPriceX) {
                                this.realPriceX = realPriceX;
                            }

                            public int getStatusX() {
                                return statusX;
                            }

                            public void setStatusX(int statusX) {
                                this.statusX = statusX;
                            }

                            /**
                             * Untyped list under the plain name; elements arrive as Gson's generic
                             * maps, lists and scalars.
                             */
                            public List<?> getValueAddedGoodsList() {
                                return valueAddedGoodsList;
                            }

                            public void setValueAddedGoodsList(List<?> valueAddedGoodsList) {
                                this.valueAddedGoodsList = valueAddedGoodsList;
                            }

                            public List<?> getInvalidValueAddedSkuList() {
                                return invalidValueAddedSkuList;
                            }

                            public void setInvalidValueAddedSkuList(List<?> invalidValueAddedSkuList) {
                                this.invalidValueAddedSkuList = invalidValueAddedSkuList;
                            }

                            public List<?> getSelectedValueAddedSkuList() {
                                return selectedValueAddedSkuList;
                            }

                            public void setSelectedValueAddedSkuList(List<?> selectedValueAddedSkuList) {
                                this.selectedValueAddedSkuList = selectedValueAddedSkuList;
                            }

                            /**
                             * An int flag-like value, returned as read; nothing here restricts it
                             * to any range.
                             */
                            public int getBuyNow() {
                                return buyNow;
                            }

                            public void setBuyNow(int buyNow) {
                                this.buyNow = buyNow;
                            }

                            public boolean isCart() {
                                return cart;
                            }

                            public void setCart(boolean cart) {
                                this.cart = cart;
                            }

                            public boolean isHasExist() {
                                return hasExist;
                            }

                            public void setHasExist(boolean hasExist) {
                                this.hasExist = hasExist;
                            }

                            public int getPriceType() {
                                return priceType;
                            }

                            public void setPriceType(int priceType) {
                                this.priceType = priceType;
                            }
                        }
                    }

                    /**
                     * Name, type and value triple for a row's properties. value is a string, so a
                     * numeric JSON value arrives as its text, and type is a bare int that nothing
                     * in this class interprets.
                     */
                    public static class PropertyListBean{
                        private String propertyName;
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

                        public void setValue(String value) {
                            this.value = value;
                        }
                    }

                    /**
                     * Used both for a row's cartActivityList elements and for its skuRights
                     * object. It therefore carries the rights fields of SkuRightsBean together
                     * with the activity fields activityId, activityName, promotionTotal and
                     * policyTotal. Which of them a given instance has filled depends on where in
                     * the JSON it was read; the rest stay at their defaults.
                     */
                    public static class CartActivityListBean {
                        private int activityId;
                        private String attribute;
                        private String rightName;
                        private String rightTypeId;

                        private String rightValueId;
                        private int attributeValue;
                        private String rightValueName;
                        private double totalDiscount;
                        private String activityName;
                        private String tips;
                        /**
                         * Plain name, so it is read from "selected" with no annotation, unlike
                         * SkuRightsBean's selectedX for the same key.
                         */
                        private boolean selected;

                        /**
                         * Starts at 2 instead of 0. Gson builds this class through its implicit
                         * no-argument constructor, so the initializer runs and a JSON object
                         * without "favouredCategory" keeps 2. An explicit value, including 0,
                         * overwrites it, and instances made with new in code also start at 2.
                         */
                        private int favouredCategory=2;
                        private double promotionTotal;
                        private double policyTotal;
                        public int getActivityId() {
                            return activityId;
                        }

                        public void setActivityId(int activityId) {
                            this.activityId = activityId;
                        }

                        public boolean isSelected() {
                            return selected;
                        }

                        public void setSelected(boolean selected) {
                            this.selected = selected;
                        }

                        public String getActivityName() {
                            return activityName;
                        }

                        public void setActivityName(String activityName) {
                            this.activityName = activityName;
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

                        public int getAttributeValue() {
                            return attributeValue;
                        }

                        public void setAttributeValue(int attributeValue) {
                            this.attributeValue = attributeValue;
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

                        public String getRightValueName() {
                            return rightValueName;
                        }

                        public void setRightValueName(String rightValueName) {
                            this.rightValueName = rightValueName;
                        }

                        /**
                         * Returns 2 for an entry whose JSON lacked the key, so 2 cannot be told
                         * apart from an explicit 2.
                         */
                        public int getFavouredCategory() {
                            return favouredCategory;
                        }

                        public void setFavouredCategory(int favouredCategory) {
                            this.favouredCategory = favouredCategory;
                        }

                        public double getPromotionTotal() {
                            return promotionTotal;
                        }

                        public void setPromotionTotal(double promotionTotal) {
                            this.promotionTotal = promotionTotal;
                        }

                        public double getPolicyTotal() {
                            return policyTotal;
                        }

                        public void setPolicyTotal(double policyTotal) {
                            this.policyTotal = policyTotal;
                        }

                        public String getTips() {
                            return tips;
                        }

                        public void setTips(String tips) {
                            this.tips = tips;
                        }
                        public String getRightTypeId() {
                            return rightTypeId;
                        }

                        public void setRightTypeId(String rightTypeId) {
                            this.rightTypeId = rightTypeId;
                        }
                    }
                    /**
                     * A wrapper with a single cartActivity field; any other key in the
                     * "cartFavoured" object is skipped.
                     */
                    public static class CartFavouredBeanX {

                        private CartActivityBeanX cartActivity;

                        /**
                         * May return null when the "cartFavoured" object had no "cartActivity"
                         * entry.
                         */
                        public CartActivityBeanX getCartActivity() {
                            return cartActivity;
                        }

                        public void setCartActivity(CartActivityBeanX cartActivity) {
                            this.cartActivity = cartActivity;
                        }

                        /**
                         * The same seven fields as CartActivityBean, declared in another order.
                         * The order makes no difference to which keys are read.
                         */
                        public static class CartActivityBeanX {
                            private int activityId;
                            private String activityName;
                            private double totalDiscount;
                            private PromotionBeanX promotion;
                            private double policyTotal;
                            private double promotionTotal;
                            private boolean selected;

                            public boolean isSelected() {
                                return selected;
                            }

                            public void setSelected(boolean selected) {
                                this.selected = selected;
                            }

                            public int getActivityId() {
                                return activityId;
                            }

                            public void setActivityId(int activityId) {
                                this.activityId = activityId;
                            }

                            public double getPolicyTotal() {
                                return policyTotal;
                            }

                            public void setPolicyTotal(double policyTotal) {
                                this.policyTotal = policyTotal;
                            }

                            public String getActivityName() {
                                return activityName;
                            }

                            public void setActivityName(String activityName) {
                                this.activityName = activityName;
                            }

                            public double getTotalDiscount() {
                                return totalDiscount;
                            }

                            public void setTotalDiscount(double totalDiscount) {
                                this.totalDiscount = totalDiscount;
                            }

                            public double getPromotionTotal() {
                                return promotionTotal;
                            }

                            public void setPromotionTotal(double promotionTotal) {
                                this.promotionTotal = promotionTotal;
                            }

                            /**
                             * Null unless the activity object held a "promotion" object.
                             */
                            public PromotionBeanX getPromotion() {
                                return promotion;
                            }

                            public void setPromotion(PromotionBeanX promotion) {
                                this.promotion = promotion;
                            }

                            /**
                             * Carries the same two fields as PromotionBean, as a separate type.
                             */
                            public static class PromotionBeanX {

                                private String name;
                                private int promotionId;

                                public String getName() {
                                    return name;
                                }

                                public void setName(String name) {
                                    this.name = name;
                                }

                                public int getPromotionId() {
                                    return promotionId;
                                }

                                public void setPromotionId(int promotionId) {
                                    this.promotionId = promotionId;
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Flat row for invalidSkuList. It shares many row fields with CartSkuListBean but has no
         * cartActivityList, skuRights, cartFavoured, promotionDiscount or policyDiscount field, so
         * those keys in an invalid row are skipped. It adds packageSkuList, which no other bean
         * here declares.
         */
        public static class InvalidSkuListBean {
            private int groupType;
            private boolean includePublicFee;
            private int shopId;
            private int goodsId;
            private String goodsName;
            private double discountPrice;
            private String icon;
            private String shopName;
            private int vendorId;
            private String source;
            private String categoryName;
            private int processType;
            private String skuName;
            private double couponDiscount;
            private double publicFee;
            /**
             * status, skuStatus, checkStatus and saleStatus are separate int codes, stored as
             * read, exactly as on the row type.
             */
            private int status;
            private double realPrice;
            private int skuStatus;
            private String shopUrl;
            private double settlePrice;
            private int quantity;
            private boolean uniqueStock;
            private double price;
            private int skuId;
            private String categoryIds;
            private int categoryId;
            private int favouredCategory;
            private int shopType;
            private int checkStatus;
            private int saleStatus;
            private double officialPrice;
            private double memberDiscount;
            private boolean salable;
            private boolean selected;
            private String shopIcon;
            /**
             * The five List<?> fields hold Gson's generic values. propertyList here is untyped,
             * unlike the PropertyListBean list on CartSkuListBean, so its elements are maps, not
             * PropertyListBean.
             */
            private List<?> valueAddedGoodsList;
            private List<?> invalidValueAddedSkuList;
            private List<?> propertyList;
            private List<?> selectedValueAddedSkuList;
            private List<?> packageSkuList;
            private double activityDiscount;
            /**
             * A long, so values beyond the int range parse; a fractional value fails.
             */
            private long updateTime;

            public int getGroupType() {
                return groupType;
            }

            public void setGroupType(int groupType) {
                this.groupType = groupType;
            }

            /**
             * Flag returned as read. Nothing here adds publicFee into any price of this row.
             */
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

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public int getProcessType() {
                return processType;
            }

            public void setProcessType(int processType) {
                this.processType = processType;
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

            public boolean isSelected() {
                return selected;
            }

            /**
             * Sets the flag only. It does not move the row into the groups list or change any
             * DataBean total.
             */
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

            public int getQuantity() {
                return quantity;
            }

            /**
             * Overwrites the count; prices and totals keep their old values.
             */
            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public int getFavouredCategory() {
                return favouredCategory;
            }

            public void setFavouredCategory(int favouredCategory) {
                this.favouredCategory = favouredCategory;
            }

            public int getSkuStatus() {
                return skuStatus;
            }

            public void setSkuStatus(int skuStatus) {
                this.skuStatus = skuStatus;
            }

            public double getSettlePrice() {
                return settlePrice;
            }

            public void setSettlePrice(double settlePrice) {
                this.settlePrice = settlePrice;
            }

            public String getShopIcon() {
                return shopIcon;
            }

            public void setShopIcon(String shopIcon) {
                this.shopIcon = shopIcon;
            }


            public boolean isSalable() {
                return salable;
            }

            public void setSalable(boolean salable) {
                this.salable = salable;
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

            public String getShopUrl() {
                return shopUrl;
            }

            public void setShopUrl(String shopUrl) {
                this.shopUrl = shopUrl;
            }

            public double getCouponDiscount() {
                return couponDiscount;
            }

            public void setCouponDiscount(double couponDiscount) {
                this.couponDiscount = couponDiscount;
            }

            public String getCategoryIds() {
                return categoryIds;
            }

            public void setCategoryIds(String categoryIds) {
                this.categoryIds = categoryIds;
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

            public int getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(int categoryId) {
                this.categoryId = categoryId;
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

            /**
             * Returns the stored amount, or 0.0 when the key was absent.
             */
            public double getPublicFee() {
                return publicFee;
            }

            public void setPublicFee(double publicFee) {
                this.publicFee = publicFee;
            }

            /**
             * Returns the stored untyped list, or null when the key was absent; its elements need
             * casting before use.
             */
            public List<?> getPackageSkuList() {
                return packageSkuList;
            }

            public void setPackageSkuList(List<?> packageSkuList) {
                this.packageSkuList = packageSkuList;
            }

            public List<?> getValueAddedGoodsList() {
                return valueAddedGoodsList;
            }

            public void setValueAddedGoodsList(List<?> valueAddedGoodsList) {
                this.valueAddedGoodsList = valueAddedGoodsList;
            }

            public List<?> getInvalidValueAddedSkuList() {
                return invalidValueAddedSkuList;
            }

            public void setInvalidValueAddedSkuList(List<?> invalidValueAddedSkuList) {
                this.invalidValueAddedSkuList = invalidValueAddedSkuList;
            }

            public List<?> getPropertyList() {
                return propertyList;
            }

            public void setPropertyList(List<?> propertyList) {
                this.propertyList = propertyList;
            }

            public List<?> getSelectedValueAddedSkuList() {
                return selectedValueAddedSkuList;
            }

            public void setSelectedValueAddedSkuList(List<?> selectedValueAddedSkuList) {
                this.selectedValueAddedSkuList = selectedValueAddedSkuList;
            }
        }
    }
}
