/*
 * Wraps a page of withdrawal records: data holds an int amount and the list of
 * ExtractCashNotesBean items.
 */
package com.braderex.app.mine.bean;

import com.braderex.app.model.BaseBean;

import java.util.ArrayList;

public class ExtractCashNotesRootBean extends BaseBean {
    private RechargeNotesNumBean data;

    public RechargeNotesNumBean getData() {
        return data;
    }

    public void setData(RechargeNotesNumBean data) {
        this.data = data;
    }

    /**
     * This is a non-static inner class, so each instance is tied to an enclosing
     * ExtractCashNotesRootBean. Amount defaults to 0, and item stays null until it is set.
     */
    public class RechargeNotesNumBean {
        private int amount;
        private ArrayList<ExtractCashNotesBean> item;

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public ArrayList<ExtractCashNotesBean> getItem() {
            return item;
        }

        public void setItem(ArrayList<ExtractCashNotesBean> item) {
            this.item = item;
        }
    }
}
