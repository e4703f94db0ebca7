/*
 * Holds a single name string, read through getName and null until assigned.
 */
package com.braderex.app.lib.common.module.mine.bean;

public class NewHangYeBean {
    private String name;

    public String getName() {
        return name;
    }
}
