/*
 * Holds the app config reply: an accessId string and two booleans, isHiddenRealname and
 * isHiddenCommunity, which read false when unset.
 */
package com.braderex.app.lib.common.module.im.bean;

public class AccessIdBean {

    boolean isHiddenRealname;

    boolean isHiddenCommunity;

    public void setHiddenRealname(boolean hiddenRealname) {
        isHiddenRealname = hiddenRealname;
    }

    public void setHiddenCommunity(boolean hiddenCommunity) {
        isHiddenCommunity = hiddenCommunity;
    }

    public boolean isHiddenRealname() {
        return isHiddenRealname;
    }

    public boolean isHiddenCommunity() {
        return isHiddenCommunity;
    }


    /**
     * Package-private like the flags, so code in the same package can read it without the getter.
     */
    String accessId;


    public String getAccessId() {
        return accessId;
    }

    public void setAccessId(String accessId) {
        this.accessId = accessId;
    }
}
