package com.braderex.app.model;

/**
 * A goods entry of the member rights page (a bought or sold order): the order's id and picture.
 */
public class MemberGoodsBean {

    private String id;
    private String img;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
