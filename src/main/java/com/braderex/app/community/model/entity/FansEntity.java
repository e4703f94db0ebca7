package com.braderex.app.community.model.entity;

import java.io.Serializable;

/**
 * One user of a follow or fans list (infoapi/fans): name, account, avatar, company, VIP icon URLs
 * (comma separated) and focus, 0 when the logged-in user follows this user, 1 when not.
 */
public class FansEntity implements Serializable {
    private String id;
    private String name;
    private String account;
    private String image;
    private String company;
    private String userIcos;
    private int focus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getUserIcos() {
        return userIcos;
    }

    public void setUserIcos(String userIcos) {
        this.userIcos = userIcos;
    }

    public int getFocus() {
        return focus;
    }

    public void setFocus(int focus) {
        this.focus = focus;
    }
}
