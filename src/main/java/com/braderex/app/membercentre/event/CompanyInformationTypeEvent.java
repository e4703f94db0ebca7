/*
 * Carries two strings, an industry and an industry type. Only the default constructor exists, so
 * each stays null until its setter is called.
 */
package com.braderex.app.membercentre.event;

public class CompanyInformationTypeEvent {
    private String industry;
    private String industrytype;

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
}
