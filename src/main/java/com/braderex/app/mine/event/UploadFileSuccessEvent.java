/*
 * Event object that carries an uploaded image's URL together with a code in come, which tells
 * receivers which upload produced it.
 */
package com.braderex.app.mine.event;

/**
 * 描述：上传文件成功的回调
 */

public class UploadFileSuccessEvent {

    /**
     * Values intended for come: 1, 2 and 3.
     */
    public final static int PERCERTIFICATIONIMG=0x01;
    public final static int RESOURCESCERTIFICATIONIMG=0x02;
    public  final static int COMCERTIFICATIONIMG=0x03;


    private String imgUrl;

    /**
     * come is not checked, so any int is accepted, not only the three constants.
     */
    public UploadFileSuccessEvent(String imgUrl,int come) {
        this.imgUrl = imgUrl;
        this.come=come;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    private int come;

    public int getCome() {
        return come;
    }

    public void setCome(int come) {
        this.come = come;
    }
}
