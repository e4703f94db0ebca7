/*
 * A read-only store result with an id, name and picture, a list of industry names, and a list of
 * badge entries each holding one appBadge string.
 */
package com.braderex.app.lib.common.module.search.bean;

import java.util.List;

/**
 * description:店铺搜索结果
 */
public class SearchMallBean {

    private String mallId;
    private String storeName;
    private String storePic;
    //行业
    private List<String> industry;
    //会员服务标识
    private List<MemberServiceJsonBean> memberServiceJson;

    public String getMallId() {
        return mallId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStorePic() {
        return storePic;
    }

    public List<String> getIndustry() {
        return industry;
    }

    public List<MemberServiceJsonBean> getMemberServiceJson() {
        return memberServiceJson;
    }

    public static class MemberServiceJsonBean {
        //标识图片
        private String appBadge;

        public String getAppBadge() {
            return appBadge;
        }
    }
}
