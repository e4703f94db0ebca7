/*
 * Holds one SKU line at checkout as a mutable data object. It has much the same identity, price,
 * discount and status fields as the cart SKU bean, plus a service price, a recharge type, a public
 * price, and coupon and policy IDs. Every field is private with a plain getter and setter, and no
 * method computes, validates or copies anything. Fields are declared in several blocks between the
 * methods, which Java permits, so a getter may read a field declared further down. Unset
 * primitives read as 0 or false, and the lists and skuRights read as null.
 */
package com.braderex.app.lib.common.module.mall.bean;

import java.util.List;

public class CheckoutSkuListBean {
    private int groupType;                         //商品分组类型（1赠送、2赠品、3正品）
    /**
     * Stored apart from price and settlePrice; nothing here adds the service price into either
     * one.
     */
    private double servicePrice;//增值服务产品价格
    private boolean includePublicFee;
    private double discountPrice;   //优惠总金额
    /**
     * An unset field reads 0, which the listed codes treat as regular goods, so a missing value
     * looks the same as a real 0.
     */
    private int rechargeType;             //充值 服务产品类型 0代表常规商品,1代表充值,2代表增值服务加价购产品,3代表增值服务单产品,4顾问点
    private String icon;         //商品图片
    /**
     * Unlike most fields, this has no label; the getter returns null until set.
     */
    private String shopName;
    private int favouredCategory;
    private String source;          //来源
    /**
     * Kept apart from policyId further down: a non-zero discount does not require a non-zero ID
     * here.
     */
    private double policyDiscount; // 政策优惠总额(打包归档、证书、信用分优惠)
    private double realPrice;       //参与定责后——优惠后sku价格'
    private int promotionId;
    private int status;             //赠品状态： -1 购物车中为该赠品移除，下单时，该赠品作为新商品下单
    /**
     * A long with no unit fixed by this class. The same-named cart field carries a different
     * label.
     */
    private long updateTime;           //上下架时间
    private int saleStatus;          //商品上下架状态 1:上架 2:下架
    /**
     * Money amounts are doubles, so adding them can leave tiny errors such as 0.30000000000000004
     * for 0.1 + 0.2.
     */
    private double price;        //商品价格
    private int shopId;               //店铺ID
    private double activityDiscount; // 活动总优惠金额
    private int goodsId;
    private String goodsName;       //商品名
    private int shopType; // 商家类型，“1”表示官方自营店，“2”表示普通店铺
    private double memberDiscount;  //会员优惠
    private boolean selected;                //是否被选中
    private int skuId;      //商品SKU ID
    private boolean uniqueStock;         //是否库存唯一
    /**
     * No range check: zero or negative values are stored as given.
     */
    private int quantity;               //购买数量
    private int skuStatus;           //商品sku状态 0:删除 1:上架 2:下架
    private boolean salable;           //是否可售
    /**
     * Set separately from couponId; nothing here ties a non-zero discount to a non-zero coupon ID.
     */
    private double couponDiscount; // 优惠券
    /**
     * Typed as SkuRightsBean, while the cart SKU bean uses CartActivityListBean for its skuRights.
     * Moving data between the two beans needs a field-by-field mapping.
     */
    private SkuRightsBean skuRights;//会员价
    private double officialPrice;//会员价格

    public SkuRightsBean getSkuRights() {
        return skuRights;
    }

    public void setSkuRights(SkuRightsBean skuRights) {
        this.skuRights = skuRights;
    }

    /**
     * Reads vendorId, which is declared further down in the class.
     */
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

    /**
     * Declared between methods. It still defaults to 0.0 and is not derived from price minus the
     * discounts.
     */
    private double settlePrice; //结算价格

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
     * Declared mid-class with its neighbours. It defaults to 0 until the setter runs.
     */
    private int vendorId;      //服务商ID
    private String skuName;         //商品sku名称
    private int checkStatus; //是否可购买：1-可购买；0-不可购买
    /**
     * Null until set. The getter returns the stored list itself, not a copy.
     */
    private List<PropertyListBean> propertyList; //属性列表

    public int getSkuStatus() {
        return skuStatus;
    }

    public void setSkuStatus(int skuStatus) {
        this.skuStatus = skuStatus;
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

    /**
     * Reads promotionDiscount from the declaration block near the end of the class.
     */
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

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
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

    /**
     * Returns 0 when no policy ID was set. It is the counterpart of policyDiscount but is set
     * independently.
     */
    public int getPolicyId() {
        return policyId;
    }

    public void setPolicyId(int policyId) {
        this.policyId = policyId;
    }

    public int getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(int promotionId) {
        this.promotionId = promotionId;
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
     * Returns 0 when no coupon ID was set.
     */
    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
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

    public List<ValueAddedGoodsListBean> getValueAddedGoodsList() {
        return valueAddedGoodsList;
    }

    public void setValueAddedGoodsList(List<ValueAddedGoodsListBean> valueAddedGoodsList) {
        this.valueAddedGoodsList = valueAddedGoodsList;
    }

    /**
     * Returns the stored chosen add-on SKU list, or null. It is not filtered against
     * valueAddedGoodsList.
     */
    public List<SkuListBean> getSelectedValueAddedSkuList() {
        return selectedValueAddedSkuList;
    }

    public void setSelectedValueAddedSkuList(List<SkuListBean> selectedValueAddedSkuList) {
        this.selectedValueAddedSkuList = selectedValueAddedSkuList;
    }

    /**
     * Defaults to 0; paired by name only with couponDiscount.
     */
    private int couponId;

    private  double promotionDiscount;// 促销优惠总额
    private String categoryName;    //商品所属类目名
    /**
     * One string holding several IDs, beside the single int categoryId. It is not parsed here.
     */
    private String categoryIds;     //商品所属类目ID集合
    private List<ValueAddedGoodsListBean> valueAddedGoodsList; // 加价购商品集合
    private List<SkuListBean> selectedValueAddedSkuList; // 已选中的加价购sku集合
    private int processType;                             //'拍卖类型 1:代理机构 2:当事人'
    private int activityId; // 活动id
    private double publicFee;    //公益费
    private int categoryId;     //商品所属类目ID
    /**
     * Defaults to 0; paired by name only with policyDiscount.
     */
    private int policyId;


    public List<PropertyListBean> getPropertyList() {
        return propertyList;
    }

    public void setPropertyList(List<PropertyListBean> propertyList) {
        this.propertyList = propertyList;
    }

    public double getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(double servicePrice) {
        this.servicePrice = servicePrice;
    }

    /**
     * Reads publicPrice, the last field declared in the class.
     */
    public double getPublicPrice() {
        return publicPrice;
    }

    public void setPublicPrice(double publicPrice) {
        this.publicPrice = publicPrice;
    }

    public int getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(int rechargeType) {
        this.rechargeType = rechargeType;
    }

    /**
     * Distinct from publicFee and includePublicFee; nothing here relates the three values.
     */
    private double publicPrice;                //公示金额
}
