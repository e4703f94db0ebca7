/*
 * Holds six company profile values, all as Strings, each set and read through a matching setter
 * and getter with no checks.
 */
package com.braderex.app.lib.common.module.mine.bean;

public class CompanyInformationBean {
    private String descritpion;
    /**
     * id and memberid are Strings, not numbers, so ordering them compares text: 10 sorts before 9.
     */
    private String id;
    private String industry;
    private String industrytype;
    private String memberid;
    private String people;

    public String getDescritpion() {
        return descritpion;
    }

    public void setDescritpion(String descritpion) {
        this.descritpion = descritpion;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getIndustrytype() {
        return industrytype;
    }

    public void setIndustrytype(String industrytype) {
        this.industrytype = industrytype;
    }

    public String getMemberid() {
        return memberid;
    }

    public void setMemberid(String memberid) {
        this.memberid = memberid;
    }

    public String getPeople() {
        return people;
    }

    public void setPeople(String people) {
        this.people = people;
    }
}
