package com.braderex.app.shopcart.model;

import com.braderex.app.model.BaseBean;

import java.util.List;

/**
 * One way to pay in the payment list (title, description, icon, chosen or not), and the answer of
 * the order-making calls (orderapi/delorder, buyServiceGood): the new orders with their payable
 * amount and the available balance.
 */
public class PaymentModel extends BaseBean {
    private String title;
    private String content;
    private int imageID;
    private boolean checked;
    private List<DataBean> data;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getImageID() {
        return imageID;
    }

    public void setImageID(int imageID) {
        this.imageID = imageID;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String orderId;
        private double amount;
        private double balance;

        public String getOrderId() {
            return orderId;
        }

        public double getAmount() {
            return amount;
        }

        public double getBalance() {
            return balance;
        }
    }
}
