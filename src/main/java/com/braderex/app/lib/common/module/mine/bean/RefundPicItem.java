/*
 * Describes one cell of a picture list, either the add placeholder or an image with a local file
 * path and a server URL, with itemType telling the two apart.
 */
package com.braderex.app.lib.common.module.mine.bean;

public class RefundPicItem {
    public static final int ADD_ICON = 0;//添加item
    public static final int IMAGE = 1;

    private int itemType;
    private String filePath;
    private String serviceUrl;

    /**
     * itemType is stored as given and is not checked against ADD_ICON or IMAGE.
     */
    public RefundPicItem(int itemType, String filePath, String serviceUrl) {
        this.itemType = itemType;
        this.filePath = filePath;
        this.serviceUrl = serviceUrl;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }
}
