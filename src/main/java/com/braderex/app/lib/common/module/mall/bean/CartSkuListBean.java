/*
 * Holds one SKU line of a shopping cart as a mutable data object. It carries the line's identity
 * (goods, SKU, shop, vendor, category), its price and discount amounts, its selection and sale
 * state, and nested activity, coupon, property and add-on purchase data. Every field is private
 * with a plain getter and setter, and no method computes, checks or copies anything, so a total
 * such as discountPrice is only what the caller stored. Primitive fields start at 0 or false and
 * reference fields at null until set. Getters hand back the stored list or object itself, so a
 * change made through one is seen by every holder of the bean.
 */
package com.braderex.app.lib.common.module.mall.bean;

import java.util.List;

public class CartSkuListBean {
    /**
     * Defaults to 0, which is none of the listed group codes, so an unset bean cannot be told
     * apart from one that arrived without a group.
     */
    private int groupType;                         //商品分组类型（1赠送、2赠品、3正品）
    /**
     * Kept apart from publicFee: nothing here adds publicFee into price or realPrice, so whether
     * the fee is included can only be read from this flag.
     */
    private boolean includePublicFee;
    /**
     * Null until set. The getter returns this very list, so a caller that adds or removes
     * activities changes the bean's own data.
     */
    private List<CartActivityListBean> cartActivityList; //参与的营销活动
    /**
     * Null until set; holds a single coupon object, not a list.
     */
    private CartFavouredBean cartFavoured;         //优惠券
    /**
     * Stored as given, not derived from the member, promotion, activity, policy and coupon
     * discount fields. Nothing keeps it equal to their sum: setting memberDiscount to 5.0 and
     * couponDiscount to 10.0 leaves this at whatever was last set, 0.0 by default.
     */
    private double discountPrice;   //优惠总金额
    private String categoryName;    //商品所属类目名
    /**
     * One string holding several category IDs, beside the single int categoryId. The string is not
     * parsed here, so splitting it is up to the reader.
     */
    private String categoryIds;     //商品所属类目ID集合
    private int vendorId;      //服务商ID
    private String icon;         //商品图片
    private int categoryId;     //商品所属类目ID
    private String source;          //来源
    /**
     * Money is held as binary double, so sums can drift: 0.1 + 0.2 gives 0.30000000000000004.
     * Round before showing or comparing amounts.
     */
    private double realPrice;       //参与定责后——优惠后sku价格
    /**
     * The default is 0, so only an explicit -1 marks the removed-gift case.
     */
    private int status;             //赠品状态： -1 购物车中为该赠品移除，下单时，该赠品作为新商品下单
    private double price;        //原价
    private int shopId;               //店铺ID
    private int goodsId;
    private String goodsName;       //商品名
    private double memberDiscount;  //会员优惠
    /**
     * Boolean accessors use the is prefix (isSelected, isSalable, isUniqueStock,
     * isIncludePublicFee), while every other field uses get.
     */
    private boolean selected;                //是否被选中
    private double promotionDiscount;// 促销优惠总额
    private int skuId;      //商品SKU ID
    private String skuName;
    private double publicFee;    //公益费
    private boolean uniqueStock;         //是否库存唯一
    /**
     * The setter takes any int, including zero or negative, with no range check.
     */
    private int quantity;               //购买数量
    private int activityId; // 活动id
    private String activityName;    //活动名称
    private List<PropertyListBean> propertyList; //属性列表
    private int shopType; // 商家类型，“1”表示官方自营店，“2”表示普通店铺
    /**
     * Independent of selectedValueAddedSkuList below: nothing here links the offered add-on goods
     * to the chosen add-on SKUs, so updating one leaves the other as it was.
     */
    private List<ValueAddedGoodsListBean> valueAddedGoodsList; // 加价购商品集合
    private List<SkuListBean> selectedValueAddedSkuList; // 已选中的加价购sku集合
    private int processType;                             //'拍卖类型 1:代理机构 2:当事人'
    private String shopName; // 店铺名
    private double activityDiscount; // 活动总优惠金额
    private double policyDiscount; // 政策优惠总额(打包归档、证书、信用分优惠)
    /**
     * An int code with no meaning given here; it reads 0 when unset.
     */
    private int favouredCategory;
    private double couponDiscount; // 优惠券
    private int skuStatus;           //商品sku状态 0:删除 1:上架 2:下架
    private boolean salable;           //是否可售
    private double settlePrice; //结算价格
    /**
     * Typed as CartActivityListBean, while the checkout SKU bean declares its skuRights as
     * SkuRightsBean. Copying between the two beans therefore needs a conversion, not a direct
     * assignment.
     */
    private CartActivityListBean skuRights;//会员价
    private int checkStatus; //是否可购买：1-可购买；0-不可购买
    /**
     * Separate from price and realPrice; no method here chooses which of the three a caller shows
     * or charges.
     */
    private double officialPrice;//会员价格
    /**
     * A long with no unit fixed by this class. It reads 0 until set.
     */
    private long updateTime;//最后更新时间
    private int saleStatus;  //商品上下架状态 1:上架 2:下架
    private String shopUrl;//店铺链接
    private String shopIcon; //店铺图标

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

    /**
     * Reads promotionId, which is declared at the end of the class. Java field order does not
     * affect access.
     */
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

    public CartFavouredBean getCartFavoured() {
        return cartFavoured;
    }

    public void setCartFavoured(CartFavouredBean cartFavoured) {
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
     * May return null when no list was set, so iterate only after a null check.
     */
    public List<CartActivityListBean> getCartActivityList() {
        return cartActivityList;
    }

    /**
     * Stores the caller's list reference itself. Later changes to that list show up here too.
     */
    public void setCartActivityList(List<CartActivityListBean> cartActivityList) {
        this.cartActivityList = cartActivityList;
    }

    public List<PropertyListBean> getPropertyList() {
        return propertyList;
    }

    public void setPropertyList(List<PropertyListBean> propertyList) {
        this.propertyList = propertyList;
    }

    public List<ValueAddedGoodsListBean> getValueAddedGoodsList() {
        return valueAddedGoodsList;
    }

    public void setValueAddedGoodsList(List<ValueAddedGoodsListBean> valueAddedGoodsList) {
        this.valueAddedGoodsList = valueAddedGoodsList;
    }

    /**
     * Returns the stored list of chosen add-on SKUs, or null if it was never set.
     */
    public List<SkuListBean> getSelectedValueAddedSkuList() {
        return selectedValueAddedSkuList;
    }

    public void setSelectedValueAddedSkuList(List<SkuListBean> selectedValueAddedSkuList) {
        this.selectedValueAddedSkuList = selectedValueAddedSkuList;
    }

    public CartActivityListBean getSkuRights() {
        return skuRights;
    }

    /**
     * Accepts null, and the getter then returns null for the member-price data.
     */
    public void setSkuRights(CartActivityListBean skuRights) {
        this.skuRights = skuRights;
    }

    /**
     * Declared after the methods that use it and defaults to 0. It is unrelated to activityId,
     * which is a separate field with its own accessors.
     */
    private int promotionId;

}
