/*
 * Mutable event holding one picture URL, which stays null until setPictureUrl is called.
 */
package com.braderex.app.mall.event;

/**
 * 发票页上传的营业执照等图片的地址：InvoiceActivity 上传成功后发出，SpecialInvoiceFragment 接收。
 */
public class PictureUrlEvent {

    private String pictureUrl;

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }
}
