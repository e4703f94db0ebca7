/*
 * Wraps a page of recharge records: data holds an item count and the list of RechargeNotesBean
 * entries.
 */
package com.braderex.app.mine.bean;

import com.braderex.app.model.BaseBean;

import java.util.ArrayList;

public class RechargeNotesRootBean extends BaseBean {
    private RechargeNotesNumBean data;

    public RechargeNotesNumBean getData() {
        return data;
    }

    public void setData(RechargeNotesNumBean data) {
        this.data = data;
    }

    public class RechargeNotesNumBean {
        /**
         * This field is read and written through getAmount and setAmount, which map to it despite
         * the differing name; it defaults to 0.
         */
        private int itemAmount;
        private ArrayList<RechargeNotesBean> item;

        public int getAmount() {
            return itemAmount;
        }

        public void setAmount(int amount) {
            this.itemAmount = amount;
        }

        public ArrayList<RechargeNotesBean> getItem() {
            return item;
        }

        public void setItem(ArrayList<RechargeNotesBean> item) {
            this.item = item;
        }
    }
}
