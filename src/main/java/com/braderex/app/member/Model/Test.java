/*
 * Plain holder for one work entry: company name, job name, start and end time and years worked,
 * each with a getter and setter. Every field is a String, including the times and the year count,
 * so callers must parse them before doing any date or number work.
 */
package com.braderex.app.member.Model;

public class Test{
    private String expertCompanyName;
    private String expertEndTime;
    private String expertJobName;
    private String expertStartTime;
    private String expertWorkYears;

    public String getExpertCompanyName() {
        return expertCompanyName;
    }
    public void setExpertCompanyName(String expertCompanyName) {
        this.expertCompanyName = expertCompanyName;
    }
    public String getExpertEndTime() {
        return expertEndTime;
    }
    public void setExpertEndTime(String expertEndTime) {
        this.expertEndTime = expertEndTime;
    }

    public String getExpertJobName() {
        return expertJobName;
    }
    public void setExpertJobName(String expertJobName) {
        this.expertJobName = expertJobName;
    }
    public String getExpertStartTime() {
        return expertStartTime;
    }
    public void setExpertStartTime(String expertStartTime) {
        this.expertStartTime = expertStartTime;
    }
    public String getExpertWorkYears() {
        return expertWorkYears;
    }
    public void setExpertWorkYears(String expertWorkYears) {
        this.expertWorkYears = expertWorkYears;
    }

}
