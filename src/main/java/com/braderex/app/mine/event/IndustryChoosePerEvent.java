/*
 * Same two fields as IndustryChooseEvent; being a separate class lets a listener tell this result
 * apart by its event type.
 */
package com.braderex.app.mine.event;

/**
 * 行业选择结果：名称和编码，多选时逗号分隔
 */
public class IndustryChoosePerEvent {

    private String industry;
    private String dict_code;

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setDict_code(String dict_code) {
        this.dict_code = dict_code;
    }
}
