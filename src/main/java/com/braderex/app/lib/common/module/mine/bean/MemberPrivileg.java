/*
 * Both values are fixed by the constructor. No method changes them afterwards, so each instance
 * stays as it was built.
 */
package com.braderex.app.lib.common.module.mine.bean;

/**
 * 会员特权项: 名称和图标资源
 */
public class MemberPrivileg {

    private String name;
    private int ivIcon;

    public MemberPrivileg(String name, int ivIcon) {
        this.name = name;
        this.ivIcon = ivIcon;
    }

    public String getName() {
        return name;
    }

    public int getIvIcon() {
        return ivIcon;
    }
}
