/*
 * Carries one identity submission as five Strings: a name, a mobile number, an id number and two
 * image references. All five are set together by the constructor and can be read or replaced
 * afterwards.
 */
package com.braderex.app.lib.common.module.mine.bean;

import java.io.Serializable;

public class AuthBean implements Serializable {
    private String name;

    private String mobile;

    private String idNumber;

    private String idPositiveImg;

    private String idNegativeImg;

    /**
     * This is the only constructor, so Java code has no no-argument way to build one. It takes all
     * five values in this order and stores each as given, null included, with no validation.
     */
    public AuthBean(String name, String mobile, String idNumber, String idPositiveImg, String idNegativeImg) {
        this.name = name;
        this.mobile = mobile;
        this.idNumber = idNumber;
        this.idPositiveImg = idPositiveImg;
        this.idNegativeImg = idNegativeImg;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getIdPositiveImg() {
        return idPositiveImg;
    }

    public String getIdNegativeImg() {
        return idNegativeImg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setIdPositiveImg(String idPositiveImg) {
        this.idPositiveImg = idPositiveImg;
    }

    public void setIdNegativeImg(String idNegativeImg) {
        this.idNegativeImg = idNegativeImg;
    }
}
