/*
 * Plain data holder for one advertisement: an id, display name, image URL, description text,
 * position-type name and an attached ActionBean. Each field is read and written through a getter
 * and setter pair with no checks or conversion.
 */
package com.braderex.app.model;

import java.io.Serializable;

public class AdvBean implements Serializable {

    /**
     * advId : 1FC262459B81286F3E9F8D8C2DD73513
     * advName : 备孕
     */

    private String advId;
    private String advName;
    private String imageUrl;
    private String des;						// 广告介绍描述
    private String posTypeName;				// 广告类型名称
    /**
     * Because the class is Serializable, Java serialization of an AdvBean also serializes this
     * object, and it fails with NotSerializableException if a non-null ActionBean is not itself
     * serializable.
     */
    private ActionBean action;

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getPosTypeName() {
        return posTypeName;
    }

    public void setPosTypeName(String posTypeName) {
        this.posTypeName = posTypeName;
    }

    public ActionBean getAction() {
        return action;
    }

    public void setAction(ActionBean action) {
        this.action = action;
    }

    public String getAdvId() {
        return advId;
    }

    public void setAdvId(String advId) {
        this.advId = advId;
    }

    public String getAdvName() {
        return advName;
    }

    public void setAdvName(String advName) {
        this.advName = advName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

}
