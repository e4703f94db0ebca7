package com.braderex.app.mine.bean;

import java.io.Serializable;

/**
 * One bound bank card of the legacy wallet screens: the bank's name and logo, the last digits of
 * the card (bank_card_no) and whether it is the default card. Serializable: ChooseBankCardActivity
 * returns it under "bank_card".
 */
public class BankCardBean implements Serializable {
    private String id;
    private String bank_name;
    private String bank_card_no;
    private String logo;
    private boolean isDefault;

    public String getId() {
        return id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_card_no() {
        return bank_card_no;
    }

    public String getLogo() {
        return logo;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
