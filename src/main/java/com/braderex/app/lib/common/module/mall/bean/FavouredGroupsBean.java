/*
 * Holds one group of cart items that share a promotion: an activity summary in the nested
 * CartActivityBean with an optional PromotionBean, the regular items and the gift items as two
 * separate lists of CartSkuListBean, a promotion-type code, a SkuRightsBean and a gift-selection
 * flag. It has no logic of its own, and each member is a plain field with a getter and setter.
 * Values stay at Java defaults (0, 0.0, false or null) until a setter fills them. Both nested
 * classes are static, so they can be built without an outer instance.
 */
package com.braderex.app.lib.common.module.mall.bean;

import java.util.List;

public class FavouredGroupsBean {

    /**
     * cartActivity 活动信息
     */
    private CartActivityBean cartActivity;

    /**
     * Returns null until setCartActivity runs, so readers of the activity fields must check for
     * null first.
     */
    public CartActivityBean getCartActivity() {
        return cartActivity;
    }

    public void setCartActivity(CartActivityBean cartActivity) {
        this.cartActivity = cartActivity;
    }

    /**
     * Its own selected flag is a separate field from the outer bean's selected, and setting one
     * never changes the other.
     */
    public static class CartActivityBean {
        /**
         *  activityId;  // 活动ID
         *  policyTotal; // 政策优惠合计
         *  activityName;// 活动名称
         *  promotion;   // 优惠活动
         *  totalDiscount; // 总优惠
         */
        private int activityId;
        /**
         * Amounts are doubles, so sums of several discounts can carry binary rounding error; for
         * example 0.1 + 0.2 gives 0.30000000000000004, so round before showing or comparing.
         */
        private double policyTotal;
        private String activityName;
        private double totalDiscount;
        /**
         * promotionTotal is kept apart from policyTotal and totalDiscount, and nothing in this
         * class adds them together.
         */
        private double promotionTotal;
        private boolean selected;
        private PromotionBean promotion;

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

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public PromotionBean getPromotion() {
            return promotion;
        }

        public void setPromotion(PromotionBean promotion) {
            this.promotion = promotion;
        }

        /**
         * promotionId is an int that defaults to 0, so an unset PromotionBean cannot be told apart
         * from one whose id is zero.
         */
        public static class PromotionBean {
            /**
             * promotionId： 优惠活动ID
             */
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
     * 是否选中默认赠品
     */
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * 买赠的套餐优惠活动详情中的赠品（skuList）
     */
    private List<CartSkuListBean> giftSkuList;

    /**
     * Returns the stored list itself rather than a copy, so adding or removing items through the
     * result changes this bean; it is null until setGiftSkuList runs.
     */
    public List<CartSkuListBean> getGiftSkuList() {
        return giftSkuList;
    }

    public void setGiftSkuList(List<CartSkuListBean> giftSkuList) {
        this.giftSkuList = giftSkuList;
    }

    /**
     * 有效的商品（skuId可用货源跨境货源、优选货源）
     */
    private List<CartSkuListBean> cartSkuList;

    /**
     * Returns the live list or null, as getGiftSkuList does; regular items and gift items are
     * never merged here.
     */
    public List<CartSkuListBean> getCartSkuList() {
        return cartSkuList;
    }

    public void setCartSkuList(List<CartSkuListBean> cartSkuList) {
        this.cartSkuList = cartSkuList;
    }

    /*
     *  优惠类型
     *  1满减
     *  2满赠
     *  3赠品
     *  4组合
     */
    private int favouredCategory;

    /**
     * Returns the raw code with no range check; 0 is the default before a setter runs and matches
     * none of the listed types.
     */
    public int getFavouredCategory() {
        return this.favouredCategory;
    }

    public void setFavouredCategory(int favouredCategory) {
        this.favouredCategory = favouredCategory;
    }

    /**
     * Stored and returned as is; no other member of this class reads it.
     */
    private SkuRightsBean skuRights;

    public SkuRightsBean getSkuRights() {
        return skuRights;
    }

    public void setSkuRights(SkuRightsBean skuRights) {
        this.skuRights = skuRights;
    }
}
