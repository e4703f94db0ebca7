/*
 * Holds one community item: counters, ownership and timing fields, an optional nested ActionEntity
 * and several int-coded flags, all exposed through plain getters and setters with no checks.
 * Unlike the wrapper types beside it, it does not extend BaseBean and has no data wrapper or list
 * of its own. It implements Serializable, so it can be written with Java serialization.
 */
package com.braderex.app.community.model.resp;

import com.braderex.app.community.model.entity.ActionEntity;

import java.io.Serializable;

public class CommunityBean implements Serializable{

    /**
     * Java serialization of this object only succeeds when this is null or ActionEntity is itself
     * Serializable, since a non-serializable field value makes writeObject throw
     * NotSerializableException.
     */
    private ActionEntity action;
    private int comTimes;
    /**
     * Both createDate and topDate are raw long values with no conversion or time zone applied
     * here, and an unset value reads as 0.
     */
    private long createDate;
    private String createUserId;
    private String id;
    private String imgUrl;
    /**
     * These flags are plain ints, so any value given to the setter is stored as is, and an unset
     * flag reads as 0.
     */
    private int isActivity;
    private int isEssence;
    private int isOfficial;
    private int replyTimes;
    private int scannedTimes;
    private String title;
    private long topDate;
    private int topType;
    /**
     * A free-form String rather than InfoEnum, so nothing here ties it to that enum's codes.
     */
    private String type;
    private int zanTimes;

    public ActionEntity getAction() {
        return action;
    }

    public void setAction(ActionEntity action) {
        this.action = action;
    }

    public int getComTimes() {
        return comTimes;
    }

    public void setComTimes(int comTimes) {
        this.comTimes = comTimes;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getIsActivity() {
        return isActivity;
    }

    public void setIsActivity(int isActivity) {
        this.isActivity = isActivity;
    }

    public int getIsEssence() {
        return isEssence;
    }

    public void setIsEssence(int isEssence) {
        this.isEssence = isEssence;
    }

    public int getIsOfficial() {
        return isOfficial;
    }

    public void setIsOfficial(int isOfficial) {
        this.isOfficial = isOfficial;
    }

    public int getReplyTimes() {
        return replyTimes;
    }

    public void setReplyTimes(int replyTimes) {
        this.replyTimes = replyTimes;
    }

    public int getScannedTimes() {
        return scannedTimes;
    }

    public void setScannedTimes(int scannedTimes) {
        this.scannedTimes = scannedTimes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getTopDate() {
        return topDate;
    }

    public void setTopDate(long topDate) {
        this.topDate = topDate;
    }

    public int getTopType() {
        return topType;
    }

    public void setTopType(int topType) {
        this.topType = topType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getZanTimes() {
        return zanTimes;
    }

    public void setZanTimes(int zanTimes) {
        this.zanTimes = zanTimes;
    }
}
