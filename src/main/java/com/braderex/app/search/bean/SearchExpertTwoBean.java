/*
 * Holds one expert result as a standalone class: unlike ExpertBean it does not extend
 * SearchBaseBean, so it has no searchType and uses imgPath for its picture.
 */
package com.braderex.app.search.bean;

/**
 * 搜索结果：专家
 **/
public class SearchExpertTwoBean {

    private String imgPath;
    private String name;
    //职位
    private String jobInfo;
    private String companyName;
    //简介
    private String personalDesc;

    public String getImgPath() {
        return imgPath;
    }

    public String getName() {
        return name;
    }

    public String getJobInfo() {
        return jobInfo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getPersonalDesc() {
        return personalDesc;
    }
}
