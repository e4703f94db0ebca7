/*
 * Holds one shop entry of a shop search result as plain fields with getters and setters. No
 * accessor transforms a value or links fields, so each image URL and flag is read exactly as
 * stored.
 */
package com.braderex.app.search.bean;

public class SearchShopTwoBean {

    /**
     * Every string except hasLoc and id starts empty, so it reads as non-null unless a setter
     * passes null. hasLoc and id start null.
     */
    private String businessScope="";//经营范围
    /**
     * Kept as text rather than a boolean.
     */
    private String hasLoc;//是否有来客
    private String id;//店铺id
    private String introduce="";//店铺描述
    private String jumpBaoImgUrl="";   //跳楼价图片
    private String ibcImgUrl="";//网徽
    private String mallIcon="";   //mall图片
    private String resourceImgUrl="";   //实力档口图片
    private String serviceImgUrl="";   //保证金内商家图片
    private String storeName="";//店铺名称
    private String storePic="";//店铺图标
    private String storeService="";//店铺服务类型
    private String storeUrl="";//店铺地址
    private String upgradeBaoImgUrl="";   //金牌封顶图片
    private String zhiImgUrl="";   //知产管家图片
    /**
     * The primitive fields default to false, 0 and false before any setter runs, so an unset value
     * reads like a real false or 0.
     */
    private boolean zhi;
    private int serviceId;
    private boolean resource;

    public String getBusinessScope() {
        return businessScope;
    }

    public void setBusinessScope(String businessScope) {
        this.businessScope = businessScope;
    }

    public String getMallIcon() {
        return mallIcon;
    }

    public void setMallIcon(String mallIcon) {
        this.mallIcon = mallIcon;
    }

    public String getServiceImgUrl() {
        return serviceImgUrl;
    }

    public void setServiceImgUrl(String serviceImgUrl) {
        this.serviceImgUrl = serviceImgUrl;
    }

    public String getJumpBaoImgUrl() {
        return jumpBaoImgUrl;
    }

    public void setJumpBaoImgUrl(String jumpBaoImgUrl) {
        this.jumpBaoImgUrl = jumpBaoImgUrl;
    }

    public String getUpgradeBaoImgUrl() {
        return upgradeBaoImgUrl;
    }

    public void setUpgradeBaoImgUrl(String upgradeBaoImgUrl) {
        this.upgradeBaoImgUrl = upgradeBaoImgUrl;
    }

    /**
     * Reads only the flag; zhiImgUrl is a separate field and is not checked against it.
     */
    public boolean isZhi() {
        return zhi;
    }

    public void setZhi(boolean zhi) {
        this.zhi = zhi;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public String getZhiImgUrl() {
        return zhiImgUrl;
    }

    public void setZhiImgUrl(String zhiImgUrl) {
        this.zhiImgUrl = zhiImgUrl;
    }

    /**
     * Like isZhi, independent of resourceImgUrl.
     */
    public boolean isResource() {
        return resource;
    }

    public void setResource(boolean resource) {
        this.resource = resource;
    }

    public String getResourceImgUrl() {
        return resourceImgUrl;
    }

    public void setResourceImgUrl(String resourceImgUrl) {
        this.resourceImgUrl = resourceImgUrl;
    }

    public String getIbcImgUrl() {
        return ibcImgUrl;
    }

    public void setIbcImgUrl(String ibcImgUrl) {
        this.ibcImgUrl = ibcImgUrl;
    }

    /**
     * Returns the raw text, null if never set.
     */
    public String getHasLoc() {
        return hasLoc;
    }

    public void setHasLoc(String hasLoc) {
        this.hasLoc = hasLoc;
    }

    /**
     * Null until set, unlike the empty-string defaults of the other text fields.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStorePic() {
        return storePic;
    }

    public void setStorePic(String storePic) {
        this.storePic = storePic;
    }

    public String getStoreUrl() {
        return storeUrl;
    }

    public void setStoreUrl(String storeUrl) {
        this.storeUrl = storeUrl;
    }

    public String getStoreService() {
        return storeService;
    }

    public void setStoreService(String storeService) {
        this.storeService = storeService;
    }

}
