/*
 * Data holder wrapping one cart activity. Its nested bean carries an id, a name, three amounts, a
 * selection flag and a promotion with its own name and id. Nothing initializes the nested objects,
 * so readers must null-check cartActivity and then promotion before reading through them. Only
 * accessors exist here, with no logic.
 */
package com.braderex.app.lib.common.module.mall.bean;

/**
 * 描述：购物车福利内容
 */

public class CartFavouredBean {

    /**
     * Null until set; the getter returns the stored reference itself, so changes made through it
     * show in this bean.
     */
    private CartActivityBean cartActivity;

    public CartActivityBean getCartActivity() {
        return cartActivity;
    }

    public void setCartActivity(CartActivityBean cartActivity) {
        this.cartActivity = cartActivity;
    }

    /**
     * Static, so it can be created on its own without an outer CartFavouredBean instance.
     */
    public static class CartActivityBean {

        private int activityId;
        /**
         * policyTotal, totalDiscount and promotionTotal are stored separately; none is computed
         * from the others here.
         */
        private double policyTotal;
        private String activityName;
        private double totalDiscount;
        private double promotionTotal;
        private boolean selected;
        /**
         * Null when no promotion was stored; check it before calling getName or getPromotionId.
         */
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
         * Static nested class, so it can be built without a CartActivityBean instance.
         */
        public static class PromotionBean {

            private String name;
            /**
             * An int that defaults to 0, which cannot be told apart from a real id of 0.
             */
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
