/*
 * Order line item filled only through setters. Sku and count are primitive ints that default to
 * zero, while the optional fields are boxed so they stay null until their setter runs.
 */
package com.braderex.app.mall.event;

/**
 * 下单商品项，作为 creatOrder 的 goodsItems 列表项序列化提交，字段名即接口字段名；
 * 未设置的可选字段（活动、优惠券、政策、促销、权益、加急服务、券使用范围）为 null，不会提交。
 */
public class GoodsItems {

    private int skuId;
    private int count;
    /**
     * Boxed types let an unset option stay null; the int setters below autobox their argument, so
     * calling any of them makes its field non-null.
     */
    private Integer activityId;
    private Integer couponId;
    private Integer policyId;
    private Integer promotionId;
    private String rightId;
    private String rightTypeId;
    private Integer urgentServiceSkuId;
    private Integer useScopeType;

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public void setPolicyId(int policyId) {
        this.policyId = policyId;
    }

    public void setPromotionId(int promotionId) {
        this.promotionId = promotionId;
    }

    public void setRightId(String rightId) {
        this.rightId = rightId;
    }

    public void setRightTypeId(String rightTypeId) {
        this.rightTypeId = rightTypeId;
    }

    public void setUrgentServiceSkuId(int urgentServiceSkuId) {
        this.urgentServiceSkuId = urgentServiceSkuId;
    }

    /**
     * Unlike the other numeric setters this one takes an Integer, so a caller can pass null to
     * clear the field again.
     */
    public void setUseScopeType(Integer useScopeType) {
        this.useScopeType = useScopeType;
    }
}
