/*
 * Describes one cart SKU as a flat set of private values with getters and setters: its shop,
 * goods, category, price, stock, status and discount fields. No method computes anything, because
 * prices, discounts and the public fee are stored side by side, and any net price has to be worked
 * out by the code that reads them. Status is spread across several independent fields
 * (checkStatus, saleStatus, processType, skuStatus, salable, status) that the class never checks
 * against each other. Unset fields keep Java defaults of 0, 0.0, false or null.
 */
package com.braderex.app.lib.common.module.mall.bean;

public class InvalidSkuListBean {

    /**
     * skuId : 67431646
     * source : 商品来源（手和商品：SHH_MALL 其它b2b：B2B_MALL）
     * shopId : shopId
     * shopName : 店铺名称
     * shopIcon : 店铺LOGO
     * shopUrl : 店铺链接
     * shopType : 店铺类型1：自营，2：第三方
     * goodsId : 商品ID
     * goodsName : 商品名称
     * icon : 商品图片-分辨率90*90
     * categoryName : 大类名称
     * categoryId : 大类ID
     * categoryIds : 大类IDS
     * skuName : 属性组合的名称
     * checkStatus : 审核状态
     * saleStatus : 上架状态
     * officialPrice : 市场价
     * price : 会员价
     * settlePrice : 采购价
     * processType : 处理类型
     * quantity : 商品数量
     * uniqueStock : 是否独占库存
     * memberDiscount : 会员折扣
     * skuStatus : SKU状态码(SKU非正常可售为false）
     * salable:  100在售，110商品下架，200暂上首页，300暂下首页
     * updateTime : 商品修改时间
     * selected : 选择状态（全场扩展用字段）
     *
     * discountPrice 第三方优惠的价格  需要根据 includePublicFee 计算  如果包含的话 price-discountPrice - 公摊费用
     * includePublicFee  第三方优惠是否包含公摊费用
     * groupType        为0时，代表普通商品
     * publicFee        公摊费用
     */
    /*
     * source 库存来源
     * 1 云仓库存
     */
    private String source;
    /**
     * shopId, goodsId, categoryId and skuId are ints; 0 is both the default and a storable value,
     * so an unset id cannot be told apart from an id of zero.
     */
    private int shopId;
    private String shopName;
    private String shopIcon;
    private String shopUrl;
    private int shopType;
    private int goodsId;
    private String goodsName;
    private String icon;
    private String categoryName;
    private int categoryId;
    /**
     * categoryIds is a single String, not a list, and the class never splits it, so any separator
     * format is left to the caller.
     */
    private String categoryIds;
    private String skuName;
    private int checkStatus;
    private int saleStatus;
    /**
     * realPrice and price are separate fields, so setting one never changes the other.
     */
    private double officialPrice;//市场价
    private double price;//会员价
    private double realPrice;//真实会员价（不做优惠）
    private double settlePrice;//采购价
    /**
     * processType has no range check here, so values outside the listed codes are stored
     * unchanged.
     */
    private int processType;//0有货 ,1无货,2下架,3已删除,4有货」/「无货」,5回收站
    private boolean selected;
    private int skuId;
    private boolean uniqueStock;
    private int quantity;
    private int favouredCategory;//优惠类型
    private int skuStatus;
    /**
     * salable is a boolean, so isSalable reports only true or false; numeric sale states are held
     * in the int fields saleStatus and skuStatus.
     */
    private boolean salable;
    /**
     * updateTime is a long, which holds values beyond int's 2147483647 limit.
     */
    private long updateTime;
    private double memberDiscount;
    /**
     * couponDiscount and activityDiscount are separate amounts; nothing here adds them to
     * memberDiscount or subtracts them from price.
     */
    private double couponDiscount;//优惠券优惠
    private double activityDiscount;//活动优惠
    private boolean includePublicFee; //是否包含公摊费用
    private int groupType;
    /**
     * Following the rule in the comment above, price 100.0, discountPrice 10.0 and publicFee 5.0
     * with includePublicFee true give 100.0 - 10.0 - 5.0 = 85.0; this class stores the three
     * inputs but performs no such calculation.
     */
    private double discountPrice;//第三方优惠

    /**
     * status and vendorId have no description above; the class only stores and returns them.
     */
    private int status;
    private int vendorId;
    private double publicFee;


    /**
     * Per the comment above, 0 marks a plain item; because 0 is also the int default, an item
     * whose groupType was never set reads as plain.
     */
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

    /**
     * Returns the stored value unchanged; the public-fee adjustment depends on isIncludePublicFee
     * and getPublicFee and has to be applied by the caller.
     */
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

    /**
     * quantity has no lower bound here, so zero or negative counts are stored as given.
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
     * Per the rule above, publicFee enters the net price only when includePublicFee is true; the
     * defaults 0.0 and false mean an unset item contributes no fee.
     */
    public double getPublicFee() {
        return publicFee;
    }

    public void setPublicFee(double publicFee) {
        this.publicFee = publicFee;
    }
}
