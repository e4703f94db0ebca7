/*
 * Holds one SKU entry with its goods, shop and category identifiers and names, several price and
 * discount amounts, and flags for cart, selection, sale and stock state. The class only stores
 * what its setters receive. No method derives one price from another or checks that status,
 * quantity or prices fall in any range. Values go in through the setters and come back unchanged
 * through the getters, with no required order of calls.
 */
package com.braderex.app.lib.common.module.mall.bean;

/**
 * Boolean properties use is-prefixed getters, so bean introspection names them includePublicFee,
 * hasExist, cart, selected, uniqueStock and salable. The other fields use get-prefixed getters.
 */
public class SkuListBean {

    /**实际支付价格*/
    private double realPrice;
    /**服务id*/
    private int goodsId;
    /**服务规格ID*/
    private int skuId;
    /**上下架状态*/
    private int status;
    /**数量*/
    private int quantity;
    /**价格种类*/
    private int priceType;
     /**是否共用库存*/
    private boolean uniqueStock;
    /**服务名称*/
    private String goodsName;
     /**服务名称*/
    private String skuName;
    /**审核状态*/
    private int checkStatus;
    /**市场价格*/
    private double price;
    /**会员价格*/
    private double memberDiscount;
    /**主图*/
    private String icon;
    /**SKU官方价*/
    private double officialPrice;
    /**店铺类型*/
    private int shopType;
    /**服务分类ID*/
    private int categoryId;
    /**结算价格*/
    private double settlePrice;
    /**店铺编号*/
    private int shopId;
    /**服务所属商户*/
    private int vendorId;
    /**服务所属店铺*/
    private String shopName;
    /**业务流程类型*/
    private int processType;
    /**服务分类名称*/
    private String categoryName;
    /**购买*/
    private int buyNow;
    /**是否满足优惠条件*/
    private int favouredCategory;
     /**优惠折扣*/
    private double discountPrice;
    /**销售状态*/
    private int saleStatus;
    /**优惠券优惠*/
    private double couponDiscount;
    /**店铺的分类ID路径*/
    private String categoryIds;
    /**是否可售*/
    private boolean salable;
    /**是否购物车*/
    private boolean cart;
    /**服务分组*/
    private int  groupType;
    /**是否包含公共费用*/
    private boolean includePublicFee;
    /**是否被选中*/
    private boolean selected;
    /**批量导入验证，多个sku是否已经在订单里面存在*/
    private boolean hasExist;
    /**活动优惠*/
    private double activityDiscount;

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

    /**
     * Starts false and changes only through setHasExist. Nothing in this class compares the SKU
     * with an order, so the flag reflects whatever the caller last set.
     */
    public boolean isHasExist() {
        return hasExist;
    }

    public void setHasExist(boolean hasExist) {
        this.hasExist = hasExist;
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

    /**
     * discountPrice, couponDiscount, memberDiscount and activityDiscount are kept side by side,
     * and none of them is subtracted from price here. Any total such as price minus discounts must
     * be worked out by the caller.
     */
    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }



    public int getVendorId() {
        return vendorId;
    }

    public void setVendorId(int vendorId) {
        this.vendorId = vendorId;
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


    public boolean isCart() {
        return cart;
    }

    public void setCart(boolean cart) {
        this.cart = cart;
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

    /**
     * buyNow and favouredCategory are ints rather than booleans, so callers compare them with a
     * number. The class does not limit them to 0 and 1.
     */
    public int getBuyNow() {
        return buyNow;
    }

    public void setBuyNow(int buyNow) {
        this.buyNow = buyNow;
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

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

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
     * The flag lives on this instance. If the same SkuListBean object is held in two lists,
     * selecting it in one shows it as selected in the other.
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

    /**
     * Quantity is stored as given. Zero and negative values are accepted without complaint.
     */
    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getFavouredCategory() {
        return favouredCategory;
    }

    public void setFavouredCategory(int favouredCategory) {
        this.favouredCategory = favouredCategory;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    /**
     * Stored apart from price and realPrice, so setting any one of the three leaves the other two
     * unchanged.
     */
    public double getSettlePrice() {
        return settlePrice;
    }

    public void setSettlePrice(double settlePrice) {
        this.settlePrice = settlePrice;
    }

    public boolean isSalable() {
        return salable;
    }

    public void setSalable(boolean salable) {
        this.salable = salable;
    }

    public int getSaleStatus() {
        return saleStatus;
    }

    public void setSaleStatus(int saleStatus) {
        this.saleStatus = saleStatus;
    }

    public double getCouponDiscount() {
        return couponDiscount;
    }

    public void setCouponDiscount(double couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    /**
     * categoryIds is a single String, not a list, while categoryId is an int. Nothing here splits
     * the String or checks that categoryId appears in it.
     */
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }



    /**
     * realPrice is not computed from price and the discount fields. With a price of 100 and a
     * couponDiscount of 10, this still returns whatever setRealPrice stored, or 0.0 if it was
     * never called.
     */
    public double getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(double realPrice) {
        this.realPrice = realPrice;
    }
}
