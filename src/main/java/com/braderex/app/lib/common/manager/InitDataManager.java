/*
 * Keeps one AccessIdBean in a static field mirrored as JSON in shared preferences under userInit.
 * Setting writes both. Getting loads from preferences on first use and falls back to an empty
 * bean, so the access-id and visibility-flag getters always have an object to read.
 */
package com.braderex.app.lib.common.manager;

import com.braderex.app.lib.common.module.im.bean.AccessIdBean;
import com.braderex.app.lib.pub.utils.SimpleGson;
import com.braderex.common.basic.util.SharedPreUtils;

public class InitDataManager {


    private static final String userInitKey = "userInit";
    private static InitDataManager instance=new InitDataManager();
    private static AccessIdBean accessIdBean;

    public static InitDataManager getInstance(){
        return instance;
    }


    public synchronized void setAccessIdBean(AccessIdBean accessIdBean) {
        this.accessIdBean = accessIdBean;
        SharedPreUtils.putParam(userInitKey, SimpleGson.toJson(accessIdBean));
    }

    public synchronized AccessIdBean getAccessIdBean() {
        if (accessIdBean == null) {
            // A missing or unparsable entry yields null, so an empty bean stands in; it is cached
            // but not written back.
            accessIdBean = SimpleGson.fromJson((String) SharedPreUtils.getParam(userInitKey, ""),
                    AccessIdBean.class);
            if (accessIdBean == null) {
                accessIdBean = new AccessIdBean();
            }
        }
        return accessIdBean;
    }
    public String getAccessId(){
        return getAccessIdBean().getAccessId();
    }

    public  boolean isCommunityHidden(){
        return getAccessIdBean().isHiddenCommunity();
    }

    public  boolean isRealnameHidden(){
        return getAccessIdBean().isHiddenRealname();
    }
}
