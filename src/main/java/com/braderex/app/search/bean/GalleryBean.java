/*
 * Holds one gallery row: a description on top of the base type's pictures.
 */
package com.braderex.app.search.bean;

/**
 * 图库
 */
public class GalleryBean extends SearchBaseBean {

    /** 描述 */
    private String content;

    public String getContent() {
        return content;
    }
}
