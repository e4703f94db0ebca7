package com.braderex.app.lib.common.module.mine.bean;

import java.util.List;

public class SiXinBean {
    private int count;
    private List<SysMessagePosBean> sysMessagePos;

    public int getCount() {
        return count;
    }

    public List<SysMessagePosBean> getSysMessagePos() {
        return sysMessagePos;
    }

    public static class SysMessagePosBean {
    }
}
