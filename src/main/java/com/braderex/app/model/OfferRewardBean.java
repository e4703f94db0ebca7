/*
 * Plain holder for one reward: twelve fields, each with a getter and setter, and two constructors.
 * The price appears twice, as the int bounds pricelow and pricetop and as the String price. The
 * class never derives one form from the other, so code that fills one form must also fill the
 * other if both are read.
 */
package com.braderex.app.model;

/**
 * One reward (悬赏) of the member reward board (memberapi/rewardList, rewardDetail): title,
 * content, the price range asked (pricelow..pricetop, shown as price), the poster (userid,
 * needUserName, avatar path, grade), the number of views (count) and the date it was published.
 */
public class OfferRewardBean {

    private String id;
    private String title;
    private String content;
    /**
     * Whole numbers only; a bound with a fraction cannot be held here.
     */
    private int pricelow;
    private int pricetop;
    /**
     * Set only through setPrice: after the seven-argument constructor with bounds 100 and 500,
     * getPrice() still returns null.
     */
    private String price;
    private String userid;
    private String needUserName;
    private String avatar;
    private String grade;
    /**
     * Starts at 0 and changes only through setCount.
     */
    private int count;
    /**
     * Kept as text; no date parsing is done here.
     */
    private String createDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPricelow() {
        return pricelow;
    }

    public void setPricelow(int pricelow) {
        this.pricelow = pricelow;
    }

    public int getPricetop() {
        return pricetop;
    }

    public void setPricetop(int pricetop) {
        this.pricetop = pricetop;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getNeedUserName() {
        return needUserName;
    }

    public void setNeedUserName(String needUserName) {
        this.needUserName = needUserName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public OfferRewardBean() {
    }

    /**
     * Fills seven fields; content, price, userid and avatar stay null and count stays 0 until
     * their setters are called.
     */
    public OfferRewardBean(String id, String title, int pricelow, int pricetop, String createDate, String needUserName, String grade) {
        this.id = id;
        this.title = title;
        this.pricelow = pricelow;
        this.pricetop = pricetop;
        this.createDate = createDate;
        this.needUserName = needUserName;
        this.grade = grade;
    }
}
