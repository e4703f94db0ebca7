/*
 * Plain holder for one string value, data, exposed through a getter and a setter.
 */
package com.braderex.app.model;

public class JPushBean {

    String data;



    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }


}
