/*
 * Holds a user's profile as a Serializable bean: id, name, image, cost and user levels, company
 * name, plus concern and fan counts; every accessor reads or writes its field unchanged.
 */
package com.braderex.app.community.model.entity;

import java.io.Serializable;

/**
 * All field types are String or int, so instances serialize with default Java serialization and no
 * further setup.
 */
public class PersonMessageEntity implements Serializable {
    private  String userId;
    private  String userName;
    private  String userImage;
    /**
     * Both levels are kept as Strings, so they compare as text, e.g. "10" sorts before "9".
     */
    private  String costLevel;
    private  String userLevel;
    private  String companyName;
    /**
     * Counts are ints that stay 0 until set; the setters accept any int, including negatives.
     */
    private  int    concernTimes;
    private  int    fanTimes;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getCostLevel() {
        return costLevel;
    }

    public void setCostLevel(String costLevel) {
        this.costLevel = costLevel;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getConcernTimes() {
        return concernTimes;
    }

    public void setConcernTimes(int concernTimes) {
        this.concernTimes = concernTimes;
    }

    public int getFanTimes() {
        return fanTimes;
    }

    public void setFanTimes(int fanTimes) {
        this.fanTimes = fanTimes;
    }
}
