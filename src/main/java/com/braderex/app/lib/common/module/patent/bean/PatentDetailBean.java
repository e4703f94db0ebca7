/*
 * Holds one patent's detail, the type that getPatentDetail in PatentModuleApi returns: names,
 * numbers, dates, parties and a list of legal-state history entries, each field with one getter
 * and one setter. No method does more than read or write one field, so nothing is checked, parsed
 * or copied. Dates stay as the strings received, and lists are kept by reference. A new instance
 * has every String and List field null and every int field at 0.
 */
package com.braderex.app.lib.common.module.patent.bean;

import java.util.List;

public class PatentDetailBean {

    /**
     * 申请人
     */
    private List<String> applicant;


    /**
     * 发明人
     */
    private List<String> inventor;
    /**
     * 代理人
     */
    private List<String> agent;
    /**
     * 分类号
     */
    private List<String> cateNum;

    /**
     * 专利名称
     */
    private String patentName;

    /**
     * 摘要
     */
    private String summary;
    /**
     * 审查人
     */
    private String checkPerson;
    /**
     * 专利代理机构
     */
    private String patentProxyOrg;
    /**
     * 公告日
     */
    private String certDate;
    /**
     * 国省代码
     */
    private String countryProvinceCode;
    /**
     * 申请号
     */
    private String applyNum;

    /**
     * 优先权
     */
    private String priority;
    /**
     * 进入国家日期
     */
    private String enterCountryDate;
    /**
     * 专利类型
     */
    private String patentType;

    /**
     * 国际申请
     */
    private String interNationApply;
    /**
     * 公开号
     */
    private String pubNum;

    /**
     * sourceType is a primitive, so a detail where it was never set reads 0, not null. A 0 here
     * cannot tell an absent value from a real 0.
     */
    private int sourceType;

    /**
     * 国际公布
     */
    private String interNationPublish;

    /**
     * 分类
     */
    private String cateClassification;

    /**
     * Kept as a String, the same type that navigatePatentQueryDetail in PatentModuleManager takes
     * for its id extra.
     */
    private String id;

    /**
     * 申请日
     */
    private String applyDate;

    /**
     * 申请公布日期
     */
    private String pubDate;

    /**
     * 法律状态
     */
    private String currentLegalState;

    /**
     * 法律信息
     */
    private List<LegalStateHistoryBean> legalStateHistory;

    /**
     * Returns the stored list itself rather than a copy, so adding to or clearing the result
     * changes this bean. It is null until a list is set.
     */
    public List<String> getApplicant() {
        return applicant;
    }

    /**
     * Keeps the caller's list by reference, so a later change to that list shows through
     * getApplicant.
     */
    public void setApplicant(List<String> applicant) {
        this.applicant = applicant;
    }

    public List<String> getInventor() {
        return inventor;
    }

    public void setInventor(List<String> inventor) {
        this.inventor = inventor;
    }

    public List<String> getAgent() {
        return agent;
    }

    public void setAgent(List<String> agent) {
        this.agent = agent;
    }

    public List<String> getCateNum() {
        return cateNum;
    }

    public void setCateNum(List<String> cateNum) {
        this.cateNum = cateNum;
    }

    public String getPatentName() {
        return patentName;
    }

    public void setPatentName(String patentName) {
        this.patentName = patentName;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * A single text value kept apart from legalStateHistory; nothing in this class keeps the two
     * in step.
     */
    public String getCurrentLegalState() {
        return currentLegalState;
    }

    public void setCurrentLegalState(String currentLegalState) {
        this.currentLegalState = currentLegalState;
    }

    /**
     * Reads address, which is declared after all the accessors; field order has no effect on
     * access inside the class.
     */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCheckPerson() {
        return checkPerson;
    }

    public void setCheckPerson(String checkPerson) {
        this.checkPerson = checkPerson;
    }

    public String getPatentProxyOrg() {
        return patentProxyOrg;
    }

    public void setPatentProxyOrg(String patentProxyOrg) {
        this.patentProxyOrg = patentProxyOrg;
    }

    public String getCertDate() {
        return certDate;
    }

    public void setCertDate(String certDate) {
        this.certDate = certDate;
    }

    public String getCountryProvinceCode() {
        return countryProvinceCode;
    }

    public void setCountryProvinceCode(String countryProvinceCode) {
        this.countryProvinceCode = countryProvinceCode;
    }

    public String getApplyNum() {
        return applyNum;
    }

    public void setApplyNum(String applyNum) {
        this.applyNum = applyNum;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getEnterCountryDate() {
        return enterCountryDate;
    }

    public void setEnterCountryDate(String enterCountryDate) {
        this.enterCountryDate = enterCountryDate;
    }

    public String getPubDate() {
        return pubDate;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public String getPatentType() {
        return patentType;
    }

    public void setPatentType(String patentType) {
        this.patentType = patentType;
    }

    public String getInterNationApply() {
        return interNationApply;
    }

    public void setInterNationApply(String interNationApply) {
        this.interNationApply = interNationApply;
    }

    public String getPubNum() {
        return pubNum;
    }

    public void setPubNum(String pubNum) {
        this.pubNum = pubNum;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getInterNationPublish() {
        return interNationPublish;
    }

    public void setInterNationPublish(String interNationPublish) {
        this.interNationPublish = interNationPublish;
    }

    public String getCateClassification() {
        return cateClassification;
    }

    public void setCateClassification(String cateClassification) {
        this.cateClassification = cateClassification;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    /**
     * Follows the same reference rule as the other lists: the returned list is the stored one and
     * may be null.
     */
    public List<LegalStateHistoryBean> getLegalStateHistory() {
        return legalStateHistory;
    }

    public void setLegalStateHistory(List<LegalStateHistoryBean> legalStateHistory) {
        this.legalStateHistory = legalStateHistory;
    }

    /**
     * address has no label comment, and as a private field it is read and written only through
     * getAddress and setAddress.
     */
    private String address;


    /**
     * 法律状态历史记录
     */
    public static class LegalStateHistoryBean {

        /**
         * Each history entry repeats applyNum and has its own id, legalState text and
         * legalStatePubDate, all as strings. Nothing links an entry back to its parent bean other
         * than these values.
         */
        private String applyNum;
        private String id;
        private String legalState;
        private String legalStatePubDate;
        /**
         * status is an int with no mapping in this class, and it reads 0 when unset.
         */
        private int status;

        public String getApplyNum() {
            return applyNum;
        }

        public void setApplyNum(String applyNum) {
            this.applyNum = applyNum;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLegalState() {
            return legalState;
        }

        public void setLegalState(String legalState) {
            this.legalState = legalState;
        }

        public String getLegalStatePubDate() {
            return legalStatePubDate;
        }

        public void setLegalStatePubDate(String legalStatePubDate) {
            this.legalStatePubDate = legalStatePubDate;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }


}
