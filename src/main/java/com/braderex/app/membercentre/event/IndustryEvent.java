/*
 * Carries an industry choice in one of three shapes: a single industry string, a
 * CategoryBean.DataBean, or three level ids (parentId, secondId, thirdlyId). Each constructor
 * fills only its own group, and every other field stays null until it is set. The parent and
 * second names and fourthlyIds can be filled only through setters. A reader must therefore know
 * which constructor built the event before reading its fields.
 */
package com.braderex.app.membercentre.event;

import com.braderex.app.membercentre.bean.CategoryBean;

import java.io.Serializable;

/**
 * 行业类型的事件
 */
public class IndustryEvent implements Serializable {
    private String industry;
    private String parent;
    private String second;
    private CategoryBean.DataBean bean;
    public CategoryBean.DataBean getBean() {
        return bean;
    }

    public void setBean(CategoryBean.DataBean bean) {
        this.bean = bean;
    }



    public IndustryEvent(CategoryBean.DataBean bean) {
        this.bean = bean;
    }

    public String getParent() {
        return parent;
    }

    public String getSecond() {
        return second;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    /**
     * Leaves every field null, so all values must come from setters.
     */
    public IndustryEvent() {

    }

    public IndustryEvent(String industry) {
        this.industry = industry;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    private String parentId;
    private String secondId;
    private String thirdlyId;
    private String fourthlyIds;

    /**
     * Sets only the three level ids. Industry, bean, the parent and second names, and fourthlyIds
     * all stay null.
     */
    public IndustryEvent(String parentId, String secondId, String thirdlyId) {
        this.parentId = parentId;
        this.secondId = secondId;
        this.thirdlyId = thirdlyId;
    }

    public String getParentId() {
        return parentId;
    }

    public String getSecondId() {
        return secondId;
    }

    public String getThirdlyId() {
        return thirdlyId;
    }

    public String getFourthlyIds() {
        return fourthlyIds;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setSecondId(String secondId) {
        this.secondId = secondId;
    }

    public void setThirdlyId(String thirdlyId) {
        this.thirdlyId = thirdlyId;
    }

    public void setFourthlyIds(String fourthlyIds) {
        this.fourthlyIds = fourthlyIds;
    }
}
