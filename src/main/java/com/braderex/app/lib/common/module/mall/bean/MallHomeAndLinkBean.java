/*
 * Holds a mall's id, name and url, a page id and name, a member id, a self flag and two lists,
 * each field with only a plain getter and setter. isself and mallid are ints that read 0 when
 * unset, while pageid and memberid are Strings, and the list getters hand back the stored list
 * itself rather than a copy. Java serialization of an instance also serializes every non-null
 * element of navigalist and moudlelist, so those element types must be serializable as well.
 */
package com.braderex.app.lib.common.module.mall.bean;

import java.io.Serializable;
import java.util.List;

public class MallHomeAndLinkBean implements Serializable {

    private int isself;
    private int mallid;
    private String mallname;
    private String mallurl;
    private String pageid;
    private String pagename;
    private String memberid;
    private List<NavigalistBean> navigalist;
    private List<MoudlelistBean> moudlelist;

    public int getIsself() {
        return isself;
    }

    public void setIsself(int isself) {
        this.isself = isself;
    }

    public String getMallname() {
        return mallname;
    }

    public void setMallname(String mallname) {
        this.mallname = mallname;
    }

    public int getMallid() {
        return mallid;
    }

    public void setMallid(int mallid) {
        this.mallid = mallid;
    }

    public String getMallurl() {
        return mallurl;
    }

    public void setMallurl(String mallurl) {
        this.mallurl = mallurl;
    }

    public String getPageid() {
        return pageid;
    }

    public void setPageid(String pageid) {
        this.pageid = pageid;
    }

    public String getPagename() {
        return pagename;
    }

    public void setPagename(String pagename) {
        this.pagename = pagename;
    }

    public String getMemberid() {
        return memberid;
    }

    public void setMemberid(String memberid) {
        this.memberid = memberid;
    }

    public List<NavigalistBean> getNavigalist() {
        return navigalist;
    }

    public void setNavigalist(List<NavigalistBean> navigalist) {
        this.navigalist = navigalist;
    }

    public List<MoudlelistBean> getMoudlelist() {
        return moudlelist;
    }

    public void setMoudlelist(List<MoudlelistBean> moudlelist) {
        this.moudlelist = moudlelist;
    }


}
