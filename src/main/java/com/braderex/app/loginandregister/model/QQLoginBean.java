/*
 * Holds a QQ user's open ID and profile values, with a setter only for openId and read-only
 * getters for everything else. Nothing in this class assigns the other fields, so they stay null,
 * or 0 for the two int fields, unless something fills them reflectively, such as a JSON mapper
 * matching the underscore field names.
 */
package com.braderex.app.loginandregister.model;

public class QQLoginBean {
    /**
     * openId is the only field with a setter, so it can be filled after construction apart from
     * the profile fields.
     */
    private String openId;

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getOpenId() {
        return openId;
    }

    /**
     * ret and is_lost are primitive ints, so a missing value reads as 0 and cannot be told apart
     * from an explicit 0.
     */
    private int ret;
    private String msg;
    private String nickname;
    private String figureurl;
    private String figureurl_1;
    private String figureurl_2;
    private String figureurl_qq_1;
    private String figureurl_qq_2;
    private String gender;
    private String is_yellow_vip;
    private String vip;
    private String yellow_vip_level;
    private String level;
    private String is_yellow_year_vip;
    private int is_lost;
    private String city;
    private String province;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public String getNickname() {
        return nickname;
    }

    public String getFigureurl() {
        return figureurl;
    }

    public String getFigureurl_1() {
        return figureurl_1;
    }

    public String getFigureurl_2() {
        return figureurl_2;
    }

    public String getFigureurl_qq_1() {
        return figureurl_qq_1;
    }

    public String getFigureurl_qq_2() {
        return figureurl_qq_2;
    }

    public String getGender() {
        return gender;
    }

    public String getIs_yellow_vip() {
        return is_yellow_vip;
    }

    public String getVip() {
        return vip;
    }

    public String getYellow_vip_level() {
        return yellow_vip_level;
    }

    public String getLevel() {
        return level;
    }

    public String getIs_yellow_year_vip() {
        return is_yellow_year_vip;
    }

    public int getIs_lost() {
        return is_lost;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }
}
