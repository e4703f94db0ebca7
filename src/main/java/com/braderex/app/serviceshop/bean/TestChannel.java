package com.braderex.app.serviceshop.bean;

import java.util.ArrayList;
import java.util.Map;

/**
 * Sample channel block of ShopChannelFragment's test data: a title and its rows of pictures
 * (slot index to picture name).
 */
public class TestChannel {

    private String title;
    private ArrayList<Map<Integer, String>> list;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setList(ArrayList<Map<Integer, String>> list) {
        this.list = list;
    }
}
