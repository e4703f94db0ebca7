/*
 * Pairs a name with a list of strings, set together in the constructor. The list reference is kept
 * as given, and setMlist_Combo replaces the list that getList_Combo returns.
 */
package com.braderex.app.servicemall.bean;

import java.util.List;

public class ShopComboLinerWord{

    private String comboName;
    private List<String> list_Combo;

    public ShopComboLinerWord(String comboName, List<String> mlist_Combo){
        this.comboName = comboName;
        this.list_Combo = mlist_Combo;
    }

    public String getComboName() {
        return comboName;
    }

    public void setComboName(String comboName) {
        this.comboName = comboName;
    }

    public List<String> getList_Combo() {
        return list_Combo;
    }

    public void setMlist_Combo(List<String> mlist_Combo) {
        this.list_Combo = mlist_Combo;
    }
}
